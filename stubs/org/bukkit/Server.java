// Bukkit API stand-in: the server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

  PluginManager getPluginManager();

  ServicesManager getServicesManager();
}

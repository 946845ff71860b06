// Bukkit API stand-in: the plug-ins.
package org.bukkit.plugin;

public interface PluginManager {

  Plugin getPlugin(String name);

  void enablePlugin(Plugin plugin);

  void disablePlugin(Plugin plugin);
}

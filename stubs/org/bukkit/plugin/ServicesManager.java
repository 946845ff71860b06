// Bukkit API stand-in: the services.
package org.bukkit.plugin;

public interface ServicesManager {

  <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}

// Bukkit API stand-in: a config section.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

  Set<String> getKeys(boolean deep);
}

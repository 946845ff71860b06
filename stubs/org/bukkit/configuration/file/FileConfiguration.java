// Bukkit API stand-in: a YAML config.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration implements ConfigurationSection {

  private final Map<String, Object> values;

  public FileConfiguration(Map<String, Object> values) {
    this.values = values;
  }

  private Object get(String path) {
    Object value = values;
    for (String key : path.split("\\.")) {
      value = ((Map<?, ?>) value).get(key);
    }
    return value;
  }

  public String getString(String path) {
    return Objects.toString(get(path), null);
  }

  @SuppressWarnings("unchecked")
  public List<String> getStringList(String path) {
    return (List<String>) get(path);
  }

  @SuppressWarnings("unchecked")
  public ConfigurationSection getConfigurationSection(String path) {
    return new FileConfiguration((Map<String, Object>) get(path));
  }

  public Set<String> getKeys(boolean deep) {
    // Ignores deep and gives only top-level keys; Bukkit also lists nested paths when deep is
    // true.
    return values.keySet();
  }
}

// Bukkit API stand-in: a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

  String name;
  boolean enabled;
  StandInServer server;
  private FileConfiguration config;

  public void onEnable() {
  }

  public void onDisable() {
  }

  public boolean isEnabled() {
    return enabled;
  }

  public Server getServer() {
    return server;
  }

  public Logger getLogger() {
    return Logger.getLogger(name);
  }

  public PluginCommand getCommand(String name) {
    return server.commands.get(name);
  }

  public void saveDefaultConfig() {
    File file = new File("plugins/" + name, "config.yml");
    try {
      if (!file.exists()) {
        file.getParentFile().mkdirs();
        Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void reloadConfig() {
    // A missing or unreadable file throws here; Bukkit instead gives an empty configuration and
    // logs the error.
    try (FileInputStream in = new FileInputStream("plugins/" + name + "/config.yml")) {
      config = new FileConfiguration(new Yaml().load(in));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }
}

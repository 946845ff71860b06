// Stand-in for the Minecraft server: loads plugin.yml, runs commands.
package org.bukkit.plugin.java;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager {

  private final Map<String, JavaPlugin> plugins = new HashMap<>();
  final Map<String, PluginCommand> commands = new HashMap<>();
  private final Map<Class<?>, Object> services = new HashMap<>();
  private final Console console = new Console();

  public JavaPlugin add(String name, JavaPlugin plugin) {
    plugin.name = name;
    plugin.server = this;
    plugins.put(name, plugin);
    return plugin;
  }

  public JavaPlugin load() throws Exception {
    Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
      commands.put((String) command, new PluginCommand());
    }
    return add((String) description.get("name"),
        (JavaPlugin) Class.forName((String) description.get("main")).newInstance());
  }

  public <T> void register(Class<T> service, T provider) {
    services.put(service, provider);
  }

  public Plugin getPlugin(String name) {
    return plugins.get(name);
  }

  /**
   * Runs onEnable even for a plugin already enabled, whereas Bukkit skips plugins that are
   * enabled.
   */
  public void enablePlugin(Plugin plugin) {
    ((JavaPlugin) plugin).enabled = true;
    ((JavaPlugin) plugin).onEnable();
  }

  /**
   * Runs onDisable even for a plugin already disabled; Bukkit skips those.
   */
  public void disablePlugin(Plugin plugin) {
    ((JavaPlugin) plugin).enabled = false;
    ((JavaPlugin) plugin).onDisable();
  }

  public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
    // A service that was never registered gives a provider holding null here; Bukkit returns null
    // itself.
    return new RegisteredServiceProvider<>(service.cast(services.get(service)));
  }

  public PluginManager getPluginManager() {
    return this;
  }

  public ServicesManager getServicesManager() {
    return this;
  }

  public ConsoleCommandSender getConsoleSender() {
    return console;
  }

  public boolean dispatchCommand(CommandSender sender, String commandLine) {
    String[] words = commandLine.split(" ");
    PluginCommand command = commands.get(words[0]);
    if (command == null) {
      sender.sendMessage("Unknown command: /" + commandLine);
    } else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
      sender.sendMessage("/" + words[0]);
    }
    return command != null;
  }

  public static class Sender implements CommandSender {

    private final String name;
    private final boolean op;

    public Sender(String name, boolean op) {
      this.name = name;
      this.op = op;
    }

    public void sendMessage(String message) {
      System.out.println("[" + name + "] " + message);
    }

    public boolean isOp() {
      return op;
    }

    public String getName() {
      return name;
    }
  }

  static class Console extends Sender implements ConsoleCommandSender {

    Console() {
      super("CONSOLE", true);
    }
  }

  public static class OnlinePlayer extends Sender implements Player {

    public OnlinePlayer(String name, boolean op) {
      super(name, op);
    }

    public Location getLocation() {
      return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
      // Prints a chat line instead of playing the sound as Bukkit does.
      sendMessage("hears " + sound);
    }
  }
}

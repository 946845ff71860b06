// Bukkit API stand-in: the door to the server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.StandInServer;

public final class Bukkit {

  private static StandInServer server;

  public static void setServer(StandInServer server) {
    // Replacing the server is allowed here; Bukkit throws when one is already set.
    Bukkit.server = server;
  }

  public static PluginManager getPluginManager() {
    return server;
  }

  public static ConsoleCommandSender getConsoleSender() {
    return server.getConsoleSender();
  }

  public static boolean dispatchCommand(CommandSender sender, String commandLine) {
    return server.dispatchCommand(sender, commandLine);
  }
}

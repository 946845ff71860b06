// The example, the start: plays the server's part (README).
package example;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInServer;

public class Example {

  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer();
    Bukkit.setServer(server);
    Economy economy = new Economy.InMemory();
    server.register(Economy.class, economy);
    server.enablePlugin(server.add("Vault", new JavaPlugin() {}));
    server.enablePlugin(server.add("PermissionsPlus", new JavaPlugin() {}));
    server.enablePlugin(server.load());

    Map<String, CommandSender> senders = new HashMap<>();
    senders.put("console", server.getConsoleSender());
    for (String arg : args) {
      String[] player = arg.split(":");
      senders.put(player[0], new StandInServer.OnlinePlayer(player[0], player.length > 2));
      economy.depositPlayer(player[0], Double.parseDouble(player[1]));
    }
    for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
      String[] words = in.nextLine().split(" ", 2);
      server.dispatchCommand(senders.get(words[0]), words[1]);
    }
  }
}

/*
 * Reloads the config and restarts this plugin by disabling and re-enabling it, then sends the
 * reloaded message. Console senders are always served. Players must be operators, and they also
 * hear a sound.
 */
package commandexecutor;

import info.quarano.rankup.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ReloadExecutor implements CommandExecutor {

  private Main plugin = Main.getInstance();
  private FileConfiguration config = Main.getInstance().getConfig();

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (!(sender instanceof Player)) {
      plugin.reloadConfig();
      // Disabling and enabling reruns onDisable and onEnable, which builds new executors that read
      // the reloaded config.
      plugin.getServer().getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("RankupP"));
      plugin.getServer().getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin("RankupP"));
      Bukkit.getConsoleSender().sendMessage(config.getString("messages.reloaded").replace("&", "§") + " §amade by Example Dev");
      return true;
    } else if (!sender.isOp()) {
      return false;
    }
    Player p = (Player) sender;
    plugin.reloadConfig();
    plugin.getServer().getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("RankupP"));
    plugin.getServer().getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin("RankupP"));
    p.sendMessage(config.getString("messages.reloaded").replace("&", "§") + " §amade by Example Dev");
    // Played only for the player who ran the command, at that player's location.
    p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 10.0F, 5.0F);

    return true;
  }
}

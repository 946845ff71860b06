/*
 * Answers the ranks command for players by sending the configured header and then every rank of
 * the configured ladder in order, in green, appending the your_rank text to the player's own rank.
 */
package commandexecutor;

import info.quarano.rankup.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import utils.PermissionsPlusManager;

public class RanksExecutor implements CommandExecutor {

  /**
   * Captured once when the executor is built, so it holds the config that was loaded at that
   * enable.
   */
  private FileConfiguration config = Main.getInstance().getConfig();

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    // Console senders get false, which makes Bukkit show the command's usage.
    if (!(sender instanceof Player)) {
      return false;
    }
    Player p = (Player) sender;
    PermissionsPlusManager user = new PermissionsPlusManager(p);

    p.sendMessage(config.getString("messages.ranklist").replace("&", "§"));
    for (int i = 0; i < PermissionsPlusManager.getRanks().size(); i++) {
      // getRankPlayer gives null when the player has several groups, and then no line is marked.
      if (PermissionsPlusManager.getRanks().get(i).equals(user.getRankPlayer())) {
        p.sendMessage("§a" + PermissionsPlusManager.getRanks().get(i)
            + config.getString("messages.your_rank").replace("&", "§"));
        continue;
      }
      p.sendMessage("§a" + PermissionsPlusManager.getRanks().get(i));
    }

    return true;
  }
}

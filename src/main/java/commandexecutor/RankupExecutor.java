/*
 * Handles the rankup command: it loads the player's current group, checks that a later rank exists
 * in the configured ladder, charges the price stored for the current rank through Vault and, only
 * after the charge succeeds, moves the player to the next group and runs the reward commands. Each
 * failure sends the prefix plus a configured message and still returns true.
 */
package commandexecutor;

import info.quarano.rankup.EconomySetup;
import info.quarano.rankup.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import utils.PermissionsPlusManager;

public class RankupExecutor implements CommandExecutor {

  private FileConfiguration config = Main.getInstance().getConfig();

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (!(sender instanceof Player)) {
      return false;
    }
    Player p = (Player) sender;
    PermissionsPlusManager perm = new PermissionsPlusManager(p);

    // The manager starts with only a player, so the rank must be loaded before hasNext, nextRank
    // or getPrice read it.
    perm.setRank(perm.getRankPlayer());

    // Null means the player holds two or more groups.
    if (perm.getRank() != null) {
      if (perm.hasNext()) {
        // hasNext only rules out the last key, so a rank that is not a configured key reaches here
        // and yields null.
        if (perm.nextRank() != null) {
          // The price comes from the current rank's key: with ranks A: 100 and B: 200, a player in
          // A pays 100 to reach B.
          EconomySetup economy = new EconomySetup(p, perm.getPrice());
          if (!economy.removeMoney()) {
            p.sendMessage(
                config.getString("messages.prefix").replace("&", "§") + config.getString("messages.nomoney").replace("&", "§"));
            return true;
          }
          // Runs only after the money is taken, so a failed charge leaves groups and rewards
          // untouched.
          perm.setNewRank(perm.nextRank());
          p.sendMessage(
              config.getString("messages.prefix").replace("&", "§") + config.getString("messages.rankup").replace("&", "§"));
        } else {
          p.sendMessage(
              config.getString("messages.prefix").replace("&", "§") + config.getString("messages.norank").replace("&", "§"));
        }
      } else {
        p.sendMessage(
            config.getString("messages.prefix").replace("&", "§") + config.getString("messages.norank").replace("&", "§"));
      }
    } else {
      p.sendMessage(config.getString("messages.prefix").replace("&", "§") + config.getString("messages.norank").replace("&", "§"));
    }

    return true;
  }
}

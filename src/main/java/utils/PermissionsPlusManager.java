/*
 * Links a player and a rank name to PermissionsPlus groups and to the rank ladder, which is kept
 * as the keys of the config's ranks section with prices as values. The ladder helpers compare the
 * rank field against that list, so callers set rank, usually from getRankPlayer, before calling
 * them.
 */
package utils;

import PermissionsPlus.manager.GroupPlus;
import PermissionsPlus.manager.UserPlus;

import info.quarano.rankup.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PermissionsPlusManager {

  private FileConfiguration config = Main.getInstance().getConfig();

  private String rank;
  private Player player;

  /**
   * With this constructor player is null, so only hasNext, prevRank, nextRank, getPrice and
   * getRank can be used.
   */
  public PermissionsPlusManager(String rank) {
    this.rank = rank;
    this.player = null;
  }

  public PermissionsPlusManager(Player player) {
    this.player = player;
    this.rank = null;
  }

  public PermissionsPlusManager(String rank, Player player) {
    this.player = player;
    this.rank = rank;
  }

  public void setNewRank(String name) {
    UserPlus plus = new UserPlus(player.getName());
    plus.setGroup(new GroupPlus(name));
    // Removes the group named by the rank field, so the field must still hold the old rank when
    // this runs.
    plus.removeGroup(new GroupPlus(rank));
    // Each rewards entry runs as a console command with %player% replaced by the player's name.
    for (int i = 0; i < config.getStringList("rewards").size(); i++) {
      Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
          config.getStringList("rewards").get(i).replace("%player%", player.getName()));
    }
  }


  public void setRank(String rank) {
    this.rank = rank;
  }

  public void setPlayer(Player player) {
    this.player = player;
  }

  public boolean isInThisRank() {
    UserPlus user = new UserPlus(player.getName());
    return user.getGroups().contains(rank);
  }

  public boolean hasNext() {
    if (getRanks().isEmpty()) {
      return false;
    }
    // A rank missing from the list counts as having a next rank.
    if (rank.equals(getRanks().get(getRanks().size() - 1))) {
      return false;
    } else {
      return true;
    }
  }

  public String prevRank() {
    String previous = null;
    if (rank.equals(getRanks().get(0))) {
      return null;
    } else {
      for (int i = 0; i < getRanks().size(); i++) {
        if (getRanks().get(i).equals(rank)) {
          // The first key returned null above, so a match always has i - 1 >= 0. A rank that is
          // not in the list leaves previous null.
          previous = getRanks().get(i - 1);
        }
      }
      return previous;
    }
  }

  public String nextRank() {
    String next = null;
    if (rank.equals(getRanks().get(getRanks().size() - 1))) {
      return null;
    } else {
      for (int i = 0; i < getRanks().size(); i++) {
        // The last key returned null above, so i + 1 stays in range. RankupExecutor checks hasNext
        // first, so the list is not empty here.
        if (getRanks().get(i).equals(rank)) {
          next = getRanks().get(i + 1);
        }
      }
      return next;
    }
  }

  public String getRankPlayer() {
    UserPlus user = new UserPlus(player.getName());
    // No groups maps to the PermissionsPlus default group and exactly one group maps to that
    // group. Two or more give null.
    if (user.getGroups().isEmpty()) {
      return GroupPlus.getDefault();
    } else if (user.getGroups().size() == 1) {
      return user.getGroups().get(0);
    } else {
      return null;
    }
  }

  public static List<String> getRanks() {
    // Rebuilds the list on every call from the section's top-level keys, and their order is the
    // ladder order.
    return new ArrayList<String>(Main.getInstance().getConfig().getConfigurationSection("ranks").getKeys(false));
  }

  public double getPrice() {
    // The value is read as text and parsed, so ranks.Member: 500 gives 500.0. A value that is not
    // a number throws NumberFormatException.
    return Double.parseDouble(config.getString("ranks." + rank));
  }

  public String getRank() {
    return this.rank;
  }
}

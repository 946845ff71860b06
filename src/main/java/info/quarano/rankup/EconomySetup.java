/*
 * Wraps a Vault economy for one player and one fixed amount, looking up the registered provider
 * again on every call and addressing the account by player name.
 */
package info.quarano.rankup;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class EconomySetup {

  private Player player;
  private double money;
  private Main plugin = Main.getInstance();

  public EconomySetup(Player player, double money) {
    this.player = player;
    this.money = money;
  }

  public double getMoney() {
    RegisteredServiceProvider<Economy> rsp = plugin.getServer().getServicesManager()
        .getRegistration(Economy.class);
    Economy econ = rsp.getProvider();
    return econ.getBalance(player.getName());
  }

  public boolean removeMoney() {
    RegisteredServiceProvider<Economy> rsp = plugin.getServer().getServicesManager()
        .getRegistration(Economy.class);
    Economy econ = rsp.getProvider();
    // Withdraws only when the balance covers the whole amount, and an exact balance is enough: a
    // balance of 100 against a price of 100 gives 0, which passes and leaves 0.
    if (econ.getBalance(player.getName()) - money >= 0) {
      econ.withdrawPlayer(player.getName(), money);
      return true;
    } else {
      return false;
    }
  }

}

// Stand-in for Vault: the economy, with balances in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public interface Economy {

  double getBalance(String playerName);

  EconomyResponse withdrawPlayer(String playerName, double amount);

  EconomyResponse depositPlayer(String playerName, double amount);

  class InMemory implements Economy {

    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(String playerName) {
      return balances.getOrDefault(playerName, 0.0);
    }

    public EconomyResponse withdrawPlayer(String playerName, double amount) {
      return depositPlayer(playerName, -amount);
    }

    public EconomyResponse depositPlayer(String playerName, double amount) {
      balances.put(playerName, getBalance(playerName) + amount);
      // This response carries no success flag, unlike Vault's EconomyResponse and its
      // transactionSuccess().
      return new EconomyResponse();
    }
  }
}

/*
 * Runs the rankup plugin end to end through Example.main, which builds a fresh StandInServer,
 * enables Vault, PermissionsPlus and the plugin, funds each player, then runs one "sender command"
 * line from standard input at a time. Each test compares the captured standard output with exact
 * text. After run returns, Bukkit still points at that server, so later dispatchCommand, balance
 * and UserPlus calls act on the same state.
 */
package info.quarano.rankup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import PermissionsPlus.manager.GroupPlus;
import PermissionsPlus.manager.UserPlus;

import example.Example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.StandInServer.OnlinePlayer;
import org.junit.Test;

public class RankupTest {

  private static final String CONFIG = "plugins/RankupP/config.yml";
  private static final String NORANK = "§8[§6Rankup§8] §cNo rank above yours.\n";
  /**
   * JUnit makes a new instance per test, so each test starts with an empty buffer; System.out
   * keeps writing here after run returns.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  private String run(String players, String lines) throws Exception {
    // Without deleting it, saveDefaultConfig would keep the file from an earlier test, such as the
    // Hero line the preload test appends.
    new File(CONFIG).delete();
    System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
    System.setOut(new PrintStream(out, true, "UTF-8"));
    // Each player is "name:balance"; a third colon field would make the player op, so every player
    // here is not op.
    Example.main(players.split(" "));
    return out.toString("UTF-8");
  }

  private double balance(String player) {
    return new EconomySetup(new OnlinePlayer(player, false), 0).getMoney();
  }

  @Test
  public void enableWritesConfigBindsCommandsAndStopsWithoutDependency() throws Exception {
    // Not a single "Unknown" line, so ranks, rankup and preload are all registered.
    assertFalse(run("Alex:0", "Alex ranks\nAlex rankup\nAlex preload\n").contains("Unknown"));
    assertTrue(new File(CONFIG).exists());
    PluginManager plugins = Bukkit.getPluginManager();
    plugins.disablePlugin(plugins.getPlugin("Vault"));
    plugins.disablePlugin(plugins.getPlugin("RankupP"));
    plugins.enablePlugin(plugins.getPlugin("RankupP"));
    assertFalse(plugins.getPlugin("RankupP").isEnabled());
  }

  @Test
  public void ranksMarksThePlayersRankAndRefusesTheConsole() throws Exception {
    assertEquals("[Rita] §6Ranks:\n[Rita] §aGuest §7<- your rank\n[Rita] §aMember\n[Rita] §aElite\n"
        + "[CONSOLE] /ranks\n", run("Rita:0", "Rita ranks\nconsole ranks\n"));
  }

  @Test
  public void rankupPaysMovesTheGroupAndRunsTheRewards() throws Exception {
    assertEquals("[CONSOLE] Unknown command: /say Ray ranked up\n[Ray] §8[§6Rankup§8] §aYou ranked up!\n",
        run("Ray:300", "Ray rankup\n"));
    assertEquals(200, balance("Ray"), 0);
    assertEquals("[Member]", new UserPlus("Ray").getGroups().toString());
  }

  @Test
  public void rankupRefusesWithoutMoneyAtTheTopAndInSeveralGroups() throws Exception {
    // UserPlus keeps groups in a static map, so these survive into run; Sam ends up in two groups.
    new UserPlus("Tia").setGroup(new GroupPlus("Elite"));
    new UserPlus("Sam").setGroup(new GroupPlus("Guest"));
    new UserPlus("Sam").setGroup(new GroupPlus("Member"));
    assertEquals("[Nia] §8[§6Rankup§8] §cNot enough money.\n[Tia] " + NORANK + "[Sam] " + NORANK,
        run("Nia:99 Tia:999 Sam:999", "Nia rankup\nTia rankup\nSam rankup\n"));
    assertEquals(99, balance("Nia"), 0);
    assertTrue(new UserPlus("Nia").getGroups().isEmpty());
  }

  @Test
  public void preloadTakesTheEditedConfigAndRefusesPlayersWhoAreNotOp() throws Exception {
    // Pia is not op, so preload returns false and the server prints its label.
    assertTrue(run("Pia:0", "Pia ranks\nPia preload\n").endsWith("[Pia] /preload\n"));
    try (FileWriter config = new FileWriter(CONFIG, true)) {
      // The two-space indent puts Hero under the last mapping in the file, and the expected output
      // shows it after Elite.
      config.write("  Hero: 0\n");
    }
    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "preload");
    Bukkit.dispatchCommand(new OnlinePlayer("Pia", false), "ranks");
    assertTrue(out.toString("UTF-8").endsWith("[Pia] §aElite\n[Pia] §aHero\n"));
  }
}

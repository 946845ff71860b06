package info.quarano.rankup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import example.Example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.junit.Test;

public class RankupTest {

  private static final String CONFIG = "plugins/RankupP/config.yml";
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  private String run(String players, String lines) throws Exception {
    new File(CONFIG).delete();
    System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
    System.setOut(new PrintStream(out, true, "UTF-8"));
    Example.main(players.split(" "));
    return out.toString("UTF-8");
  }

  @Test
  public void enableWritesConfigBindsCommandsAndStopsWithoutDependency() throws Exception {
    assertFalse(run("Alex:0", "Alex ranks\nAlex rankup\nAlex preload\n").contains("Unknown"));
    assertTrue(new File(CONFIG).exists());
    PluginManager plugins = Bukkit.getPluginManager();
    plugins.disablePlugin(plugins.getPlugin("Vault"));
    plugins.disablePlugin(plugins.getPlugin("RankupP"));
    plugins.enablePlugin(plugins.getPlugin("RankupP"));
    assertFalse(plugins.getPlugin("RankupP").isEnabled());
  }
}
/*
 * Plugin entry point: on enable it publishes the static instance, writes the default config if
 * none exists, disables itself when PermissionsPlus or Vault is not enabled, and otherwise binds
 * the rankup, preload and ranks commands.
 */
package info.quarano.rankup;

import commandexecutor.RanksExecutor;
import commandexecutor.RankupExecutor;
import commandexecutor.ReloadExecutor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class which extends {@link JavaPlugin}.
 * <p>
 * In this class are invoked all methods for the correct plugin execution.
 */
public class Main extends JavaPlugin {

    private static Main instance;

    @Override
    public void onEnable() {
        // Must come first, because every executor and PermissionsPlusManager reads
        // Main.getInstance().getConfig() in its field initializers.
        instance = this;

        this.saveDefaultConfig();

        if (!Bukkit.getPluginManager().getPlugin("PermissionsPlus").isEnabled() || !Bukkit.getPluginManager().getPlugin("Vault").isEnabled()) {
            getLogger().severe("§cOne of the dependencies is missing:§a Vault, PermissionsPlus");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        setupCommands();
    }

    public void onDisable() {
        instance = null;
    }

    /**
     * Runs after the dependency check, so the commands get executors only while both dependencies
     * are enabled.
     */
    private void setupCommands() {
        getCommand("rankup").setExecutor(new RankupExecutor());
        getCommand("preload").setExecutor(new ReloadExecutor());
        getCommand("ranks").setExecutor(new RanksExecutor());
    }

    public static Main getInstance() {
        return instance;
    }

}

/*
 * Entry point of the plugin. On enable it stores itself in a static field so other classes can
 * reach its config, and optionally logs a banner. It then loads settings through Config and
 * registers the ping and join listeners and the zmotd command executor. Config.reloadConfig runs
 * before the listeners are registered, since they read the static fields it fills.
 */
package ru.obriro.zmotd;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.obriro.zmotd.commands.ReloadCommand;
import ru.obriro.zmotd.events.PlayerJoin;
import ru.obriro.zmotd.events.ServerListPing;
import ru.obriro.zmotd.utils.Config;

public final class Main extends JavaPlugin {

    /**
     * Set in onEnable and read through getInstance; it stays null until the server enables the
     * plugin, so Config and the listeners depend on onEnable having run.
     */
    private static Main instance;

    /**
     * Banner lines written to the server log one call per entry, in array order, when Logo.Enabled
     * is true; the first and last entries are blank spacer lines.
     */
    String[] LOGO = {
            "",
            "\u00a7b\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u00a79\u2557\u00a7b\u2588\u2588\u2588\u00a79\u2557\u00a7b   \u2588\u2588\u2588\u00a79\u2557\u00a7b \u2588\u2588\u2588\u2588\u2588\u2588\u00a79\u2557\u00a7b \u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u00a79\u2557\u00a7b\u2588\u2588\u2588\u2588\u2588\u2588\u00a79\u2557\u00a7b ",
            "\u00a79\u255a\u2550\u2550\u00a7b\u2588\u2588\u2588\u00a79\u2554\u255d\u00a7b\u2588\u2588\u2588\u2588\u00a79\u2557\u00a7b \u2588\u2588\u2588\u2588\u00a79\u2551\u00a7b\u2588\u2588\u00a79\u2554\u2550\u2550\u2550\u00a7b\u2588\u2588\u00a79\u2557\u255a\u2550\u2550\u00a7b\u2588\u2588\u00a79\u2554\u2550\u2550\u255d\u00a7b\u2588\u2588\u00a79\u2554\u2550\u2550\u00a7b\u2588\u2588\u00a79\u2557",
            "\u00a7b  \u2588\u2588\u2588\u00a79\u2554\u255d\u00a7b \u2588\u2588\u00a79\u2554\u00a7b\u2588\u2588\u2588\u2588\u00a79\u2554\u00a7b\u2588\u2588\u00a79\u2551\u00a7b\u2588\u2588\u00a79\u2551\u00a7b   \u2588\u2588\u00a79\u2551\u00a7b   \u2588\u2588\u00a79\u2551\u00a7b   \u2588\u2588\u00a79\u2551\u00a7b  \u2588\u2588\u00a79\u2551",
            "\u00a7b \u2588\u2588\u2588\u00a79\u2554\u255d\u00a7b  \u2588\u2588\u00a79\u2551\u255a\u00a7b\u2588\u2588\u00a79\u2554\u255d\u00a7b\u2588\u2588\u00a79\u2551\u00a7b\u2588\u2588\u00a79\u2551\u00a7b   \u2588\u2588\u00a79\u2551\u00a7b   \u2588\u2588\u00a79\u2551\u00a7b   \u2588\u2588\u00a79\u2551\u00a7b  \u2588\u2588\u00a79\u2551",
            "\u00a7b\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u00a79\u2557\u00a7b\u2588\u2588\u00a79\u2551 \u255a\u2550\u255d \u00a7b\u2588\u2588\u00a79\u2551\u255a\u00a7b\u2588\u2588\u2588\u2588\u2588\u2588\u00a79\u2554\u255d\u00a7b   \u2588\u2588\u00a79\u2551\u00a7b   \u2588\u2588\u2588\u2588\u2588\u2588\u00a79\u2554\u255d",
            "\u00a79\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u255d\u255a\u2550\u255d     \u255a\u2550\u255d \u255a\u2550\u2550\u2550\u2550\u2550\u255d    \u255a\u2550\u255d   \u255a\u2550\u2550\u2550\u2550\u2550\u255d ",
            "                                             "
    };

    @Override
    public void onEnable() {
        // Must come first, because Config.reloadConfig below reaches the plugin only through
        // getInstance.
        instance = this;
        // Read before Config.reloadConfig runs, so this flag reflects the config as first loaded
        // by the plugin, not after a default file is saved or reread.
        if (getConfig().getBoolean("Logo.Enabled")) {
            for (String str : LOGO) {
                Bukkit.getLogger().info(str);
            }
            Bukkit.getLogger().info("");
            Bukkit.getLogger().info("§9z§1MO§3TD §r| §ePlugin Enabled!");
            Bukkit.getLogger().info("§9z§1MO§3TD §r| §eBy ExampleDev§8#0000");
            Bukkit.getLogger().info("");
        }
        // Fills Config's static fields and writes the default config.yml if missing; done before
        // registration so the listeners never see unset values.
        Config.reloadConfig();
        Bukkit.getPluginManager().registerEvents(new ServerListPing(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
        // One ReloadCommand object handles both execution and tab completion for the command
        // declared by this plugin.
        getCommand("zmotd").setExecutor(new ReloadCommand());
    }

    @Override
    public void onDisable() {

    }

    public static Main getInstance() {
        return instance;
    }
}

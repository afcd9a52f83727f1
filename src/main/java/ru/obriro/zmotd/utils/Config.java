/*
 * Holds settings from config.yml in static fields. reloadConfig must run before any getter,
 * because each getter dereferences a field that stays null until then. The getters substitute
 * %player% and translate '&' color codes.
 */
package ru.obriro.zmotd.utils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

import ru.obriro.zmotd.Main;

public class Config {

    private static String SUCCESS_RELOAD_MESSAGE;
    private static String NO_MOTD_MESSAGE;
    private static String JOIN_MOTD_MESSAGE;
    
    public static boolean MOTD_IS_ENABLED;
    public static boolean JOIN_MOTD_IS_ENABLED;
    
    /**
     * Copy of Motd.List taken at reload.
     */
    public static String[] MOTDS;
    
    public static void reloadConfig() {
        Main.getInstance().getConfig();
        // Looks for config.yml in the plugin's data folder and writes the bundled default only
        // when it is absent, so existing edits are kept.
        File file = new File(Main.getInstance().getDataFolder() + File.separator + "config.yml");
        if (!file.exists()) {
            Main.getInstance().saveDefaultConfig();
        }
        // Rereads the file from disk so edits made since startup take effect.
        Main.getInstance().reloadConfig();
        FileConfiguration config = Main.getInstance().getConfig();
        MOTDS = config.getStringList("Motd.List").toArray(new String[0]);
        SUCCESS_RELOAD_MESSAGE = config.getString("Messages.Successfully_Reload");
        MOTD_IS_ENABLED = config.getBoolean("Motd.Enabled");
        NO_MOTD_MESSAGE = config.getString("Messages.No_Motd");
        JOIN_MOTD_MESSAGE = config.getString("Join_Motd.Message");
        JOIN_MOTD_IS_ENABLED = config.getBoolean("Join_Motd.Enabled");
    }
    
    /**
     * Example: "&aReloaded by %player%" sent from the console becomes "Reloaded by CONSOLE" in
     * green; a missing Messages.Successfully_Reload key leaves the field null and replace throws.
     */
    public static String getSuccessReloadMessage(String playerName) {
        return Other.color(SUCCESS_RELOAD_MESSAGE.replace("%player%", playerName));
    }
  
    public static String getNoMotdMessage() {
        return Other.color(NO_MOTD_MESSAGE);
    }
    public static String getJoinMotdMessage(String playerName) {
        return Other.color(JOIN_MOTD_MESSAGE.replace("%player%", playerName));
    }
}

/*
 * Translates '&'-prefixed color codes into Minecraft's section-sign form.
 */
package ru.obriro.zmotd.utils;

import net.md_5.bungee.api.ChatColor;

public class Other {

    public static String color(String message) { return ChatColor.translateAlternateColorCodes('&', message); }

}

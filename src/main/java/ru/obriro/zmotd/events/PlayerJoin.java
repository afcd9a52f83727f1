/*
 * Sends each joining player the configured join message with %player% replaced by their name,
 * while Join_Motd.Enabled was true at the last reload.
 */
package ru.obriro.zmotd.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.obriro.zmotd.utils.Config;

public class PlayerJoin implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (Config.JOIN_MOTD_IS_ENABLED) {
            e.getPlayer().sendMessage(Config.getJoinMotdMessage(e.getPlayer().getName()));
        }
    }
}

// Stand-in for the Bukkit server API: a player joining.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class PlayerJoinEvent {

    private final CommandSender player;

    public PlayerJoinEvent(CommandSender player) {
        this.player = player;
    }

    public CommandSender getPlayer() {
        return player;
    }
}

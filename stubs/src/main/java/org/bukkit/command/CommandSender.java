// Stand-in for the Bukkit server API: the console (every permission) or a player (none).
package org.bukkit.command;

public class CommandSender {

    private final String name;
    private final boolean console;

    public CommandSender(String name, boolean console) {
        this.name = name;
        this.console = console;
    }

    public String getName() {
        return name;
    }

    /**
     * The permission name is ignored, unlike in Bukkit.
     */
    public boolean hasPermission(String permission) {
        return console;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}

// Stand-in for the Bukkit server API: a command declared in plugin.yml, run through its executor.
package org.bukkit.command;

import java.util.List;

public class Command {

    private final String permission;
    private TabExecutor executor;

    public Command(String permission) {
        this.permission = permission;
    }

    public void setExecutor(TabExecutor executor) {
        this.executor = executor;
    }

    /**
     * Unlike Bukkit, no plugin.yml permission-message is used, and no usage message is sent when
     * onCommand returns false.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        if (permission != null && !sender.hasPermission(permission)) {
            sender.sendMessage("You do not have permission to use this command.");
        } else {
            executor.onCommand(sender, this, label, args);
        }
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return executor.onTabComplete(sender, this, alias, args);
    }
}

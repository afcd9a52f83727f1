/*
 * Handles the zmotd command: any invocation reloads the config and replies with the reload
 * message, whatever the arguments. Tab completion offers one placeholder word, chosen by whether
 * the sender has zmotd.reload.
 */
package ru.obriro.zmotd.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

import ru.obriro.zmotd.utils.Config;

public class ReloadCommand implements TabExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Reloads before building the reply, so the message text itself comes from the freshly
        // read file.
        Config.reloadConfig();
        sender.sendMessage(Config.getSuccessReloadMessage(sender.getName()));
        // Returning true means Bukkit never shows the usage text.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> argList = new ArrayList<>();
        if (sender.hasPermission("zmotd.reload")) {
            argList.clear();
            argList.add("RELOAD_COMMAND");
        } else {
            argList.clear();
            argList.add("NO_PERMS");
        }
        return argList;
    }
}

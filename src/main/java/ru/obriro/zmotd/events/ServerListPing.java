package ru.obriro.zmotd.events;

import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

import ru.obriro.zmotd.Main;
import ru.obriro.zmotd.utils.Config;

public class ServerListPing implements Listener {

    Random random = new Random();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onServerPing(ServerListPingEvent e) {
        if (Config.MOTD_IS_ENABLED) {
            try {
                // Reads the live config each ping rather than Config.MOTDS. An empty list makes
                // nextInt(0) throw, which the catch below turns into the No_Motd message.
                List<String> list = Main.getInstance().getConfig().getStringList("Motd.List");
                // Double quotes are stripped after coloring.
                e.setMotd(color(list.get(random.nextInt(list.size()))).replace("\"", ""));
            } catch (Exception ex) {
                e.setMotd(color(Config.getNoMotdMessage() + "\nzMotd by ExampleDev"));
            }
        }
    }

    // Turns written "\n" sequences into real line breaks before applying '&' color codes
    private static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message.replace("\\\\n", "\n").replace("\\n", "\n"));
    }
}

// Stand-in for the Bukkit server: enables plugins, hands on events and commands, and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();

    public Server() {
        Bukkit.server = this;
    }

    public void enable(ClassLoader loader, File pluginsFolder) throws Exception {
        Configuration yml = ConfigurationProvider.getProvider(YamlConfiguration.class).load(loader.getResourceAsStream("plugin.yml"));
        Configuration declared = yml.getSection("commands");
        for (String name : declared.getKeys()) {
            commands.put(name, new Command(declared.getString(name + ".permission", null)));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.enable(new File(pluginsFolder, yml.getString("name")));
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * The plugin argument is ignored here, whereas Bukkit ties handlers to it and refuses
     * registration from a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Handlers run in registration order and EventPriority is ignored here, unlike Bukkit, which
     * orders them by priority. A handler's exception surfaces here wrapped in
     * InvocationTargetException, where Bukkit logs it and carries on.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        Command command = commands.get(words[0]);
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File plugins = new File("plugins");
        for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
        }
        CommandSender console = new CommandSender("CONSOLE", true);
        Map<String, CommandSender> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            CommandSender sender = console;
            int colon = line.indexOf(": ");
            if (colon > 0 && players.containsKey(line.substring(0, colon))) {
                sender = players.get(line.substring(0, colon));
                line = line.substring(colon + 2);
            }
            if (line.equals("ping")) {
                ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
                server.callEvent(event);
                System.out.println(event.getMotd());
            } else if (line.startsWith("join ")) {
                CommandSender player = new CommandSender(line.substring(5), false);
                players.put(player.getName(), player);
                server.callEvent(new PlayerJoinEvent(player));
            } else if (line.startsWith("tab ")) {
                System.out.println(server.tabComplete(sender, line.substring(4)));
            } else {
                server.dispatch(sender, line);
            }
        }
    }
}

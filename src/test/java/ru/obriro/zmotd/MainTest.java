/*
 * Runs the zMOTD plugin end to end on the stub Bukkit server. Each test enables the plugin into a
 * fresh temporary plugins folder, using the test classpath's plugin.yml. It then drives the plugin
 * with server-list pings, joins, command lines and tab requests. Every message sent to either
 * sender is logged into said, prefixed with that sender's name. reloadWith rewrites config.yml and
 * reloads through the console, so each of its calls adds a "[CONSOLE] ok" line to said.
 */
package ru.obriro.zmotd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest {

    @TempDir
    File plugins;

    Server server;
    Path config;
    /**
     * JUnit builds a new instance for each test method, so said starts empty in every test and
     * keeps messages in the order they were sent.
     */
    List<String> said = new ArrayList<>();
    /**
     * The flag makes hasPermission answer true for any node, so the console passes every
     * permission check and Alex fails them all.
     */
    CommandSender console = sender("CONSOLE", true);
    CommandSender alex = sender("Alex", false);

    @BeforeEach
    void enable() throws Exception {
        server = new Server();
        server.enable(getClass().getClassLoader(), plugins);
        // The zMOTD folder comes from the name key in plugin.yml, which Server.enable uses to
        // build the data folder.
        config = plugins.toPath().resolve("zMOTD/config.yml");
    }

    private CommandSender sender(String name, boolean console) {
        return new CommandSender(name, console) {
            @Override
            public void sendMessage(String message) {
                said.add("[" + name + "] " + message);
            }
        };
    }

    private String ping() throws Exception {
        ServerListPingEvent event = new ServerListPingEvent("server");
        server.callEvent(event);
        return event.getMotd();
    }

    private void reloadWith(String yaml) throws Exception {
        // The appended Messages block fixes the reload reply to "ok" and the No_Motd text to
        // "&cNone", so the assertions can name them.
        Files.writeString(config, yaml + "\nMessages:\n  Successfully_Reload: ok\n  No_Motd: '&cNone'\n");
        server.dispatch(console, "zmotd");
    }

    private String defaults() throws Exception {
        return new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
    }

    @Test
    void startWritesDefaultConfigAndRegistersListenersAndCommand() throws Exception {
        assertEquals(defaults(), Files.readString(config));
        // The default config enables the MOTD, so the listener must replace the event's own
        // "server" text.
        assertNotEquals("server", ping());
        // dispatch strips one leading slash, so "/zmotd" reaches the same command as "zmotd".
        server.dispatch(console, "/zmotd");
        assertEquals(List.of("[CONSOLE] §aConfig reloaded by CONSOLE"), said);
    }

    @Test
    void pingShowsAColouredListLineTheNoMotdMessageOrTheServersOwn() throws Exception {
        // Single quotes keep the backslash and n literal in YAML, giving &b"Hi"\n&7there. The
        // expected result shows the double quotes dropped, the literal \n turned into a newline
        // and each & code turned into §.
        reloadWith("Motd:\n  Enabled: true\n  List:\n    - '&b\"Hi\"\\n&7there'");
        assertEquals("§bHi\n§7there", ping());
        reloadWith("Motd:\n  Enabled: true\n  List: []");
        // An empty list falls back to the No_Motd text, followed by a fixed second line.
        assertEquals("§cNone\nzMotd by ExampleDev", ping());
        reloadWith("Motd:\n  Enabled: false\n  List:\n    - x");
        assertEquals("server", ping());
    }

    @Test
    void joinSendsTheMessageOnlyWhenEnabled() throws Exception {
        reloadWith("Join_Motd:\n  Enabled: true\n  Message: '&eHi %player%'");
        server.callEvent(new PlayerJoinEvent(alex));
        reloadWith("Join_Motd:\n  Enabled: false\n  Message: x");
        server.callEvent(new PlayerJoinEvent(alex));
        // The disabled second join sends nothing, so only one greeting sits between the two reload
        // replies, with %player% replaced by Alex.
        assertEquals(List.of("[CONSOLE] ok", "[Alex] §eHi Alex", "[CONSOLE] ok"), said);
    }

    @Test
    void reloadRereadsTheFileOnlyForSendersWithThePermission() throws Exception {
        // Every "Enabled: true" becomes false on disk, but the plugin keeps its loaded values
        // until a reload succeeds.
        Files.writeString(config, defaults().replace("Enabled: true", "Enabled: false"));
        server.dispatch(alex, "zmotd");
        assertEquals(List.of("[Alex] You do not have permission to use this command."), said);
        // The unchanged MOTD shows that the refused command did not reread the file.
        assertNotEquals("server", ping());
        server.dispatch(console, "zmotd");
        assertEquals("[CONSOLE] §aConfig reloaded by CONSOLE", said.get(1));
        assertEquals("server", ping());
        Files.delete(config);
        server.dispatch(console, "zmotd");
        // Reloading after the delete recreates the file from the bundled defaults.
        assertEquals(defaults(), Files.readString(config));
    }

    @Test
    void tabOffersReloadOnlyWithThePermission() {
        // The stub hands tab requests straight to the executor, so the split between
        // RELOAD_COMMAND and NO_PERMS comes from the plugin itself.
        assertEquals(List.of("RELOAD_COMMAND"), server.tabComplete(console, "zmotd "));
        assertEquals(List.of("NO_PERMS"), server.tabComplete(alex, "zmotd "));
    }
}

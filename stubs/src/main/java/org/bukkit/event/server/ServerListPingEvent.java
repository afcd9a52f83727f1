// Stand-in for the Bukkit server API: a server-list ping, whose MOTD listeners may set.
package org.bukkit.event.server;

public class ServerListPingEvent {

    private String motd;

    public ServerListPingEvent(String motd) {
        this.motd = motd;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }
}

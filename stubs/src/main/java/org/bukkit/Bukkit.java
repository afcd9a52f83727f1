// Stand-in for the Bukkit server API: reaches the running stand-in server and its logger.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    static Server server;

    /**
     * Returns the Server here, not a PluginManager as in Bukkit.
     */
    public static Server getPluginManager() {
        return server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}

// Stand-in for the Bukkit server API: a YAML file read through bungeecord-config, empty when absent.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class FileConfiguration {

    private final Configuration yaml;

    public FileConfiguration(File file) throws IOException {
        // Malformed YAML throws here, whereas Bukkit's loadConfiguration logs the error and yields
        // an empty configuration.
        yaml = file.exists() ? ConfigurationProvider.getProvider(YamlConfiguration.class).load(file) : new Configuration();
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public String getString(String path) {
        return yaml.getString(path, null);
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    // Like a file on disk, what was saved outlives a restart.
    private static FileConfiguration saved = new FileConfiguration();
    public final Map<String, Command> commands = new HashMap<>();
    private final FileConfiguration config = new FileConfiguration();

    public void onEnable() {}

    public void onDisable() {}

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        if (saved.isEmpty()) {
            saved.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        }
    }

    public FileConfiguration getConfig() {
        if (config.isEmpty()) {
            config.putAll(saved);
        }
        return config;
    }

    public void saveConfig() {
        saved = (FileConfiguration) getConfig().clone();
    }

    public static class FileConfiguration extends HashMap<String, Object> {

        /**
         * Paths are plain top-level keys in this stub, while Bukkit reads dotted paths as nested
         * sections.
         */
        public List<String> getStringList(String path) {
            return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
        }

        public void set(String path, Object value) {
            put(path, value);
        }
    }
}

// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
    private YamlConfiguration config;

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public Logger getLogger() { return Logger.getLogger((String) description.get("name")); }

    public Command getCommand(String name) {
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        return (Command) commands.computeIfPresent(name, (key, value) -> value instanceof Command ? value : new Command());
    }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        if (!configFile.exists()) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()));
    }

    public YamlConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Bukkit also sets the jar's config.yml as defaults; this stub reads only the file on disk.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

    /**
     * Bukkit logs a failed save, while this stub throws it wrapped in a RuntimeException.
     */
    public void saveConfig() { io(() -> { config.save(configFile); return null; }); }

    private static void io(Callable<?> action) {
        try {
            action.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

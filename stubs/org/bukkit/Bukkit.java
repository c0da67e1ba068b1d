// Bukkit API and server console stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final List<Listener> listeners = new ArrayList<>();
    private static final Set<Player> whitelisted = new HashSet<>();
    private static boolean whitelist;
    private static JavaPlugin plugin;

    /**
     * Real Bukkit returns a shared PluginManager; here a new Bukkit is returned, and its
     * registerEvents ignores the plugin argument.
     */
    public static Bukkit getPluginManager() { return new Bukkit(); }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public static boolean hasWhitelist() { return whitelist; }

    public static Set<Player> getWhitelistedPlayers() { return whitelisted; }

    public static void main(String[] args) throws Exception {
        enable();
        for (var in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(run(true, in.nextLine()));
    }

    public static void enable() throws Exception {
        listeners.clear();
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    // Answers a console line from a sender with all or no permissions.
    public static String run(boolean op, String line) throws Exception {
        CommandSender sender = permission -> op;
        String[] words = line.split(" ", -1);
        int at = words[0].equals("tab") ? 1 : 0;
        Command command = plugin.getCommand(words[at]);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        var event = new PlayerLoginEvent(() -> UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[words.length - 1]).getBytes()));
        if (line.startsWith("whitelist add ")) whitelisted.add(event.getPlayer());
        else if (words[0].equals("whitelist")) whitelist = args[0].equals("on");
        else if (words[0].equals("login")) {
            for (Listener listener : listeners)
                for (var method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
            return event.getResult() + " " + event.getKickMessage();
        } else if (at == 1) return "" + command.tabCompleter.onTabComplete(sender, command, words[1], args);
        else if (command == null) return "Unknown command: " + words[0];
        else plugin.onCommand(sender, command, words[0], args);
        return "";
    }
}

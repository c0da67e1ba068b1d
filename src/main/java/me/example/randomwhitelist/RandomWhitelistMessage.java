/*
 * Gives players who are not on the server whitelist a randomly chosen kick message from
 * config.yml, but only while the plugin's own switch is on. onEnable loads the message list, falls
 * back to one default line when the list is empty, and registers this class as its own login
 * listener. The login handler reads the whitelist-enabled flag fresh on each login. The /rwl
 * command flips that flag or reloads the config, and it shares the messages field with the
 * handler.
 */
package me.example.randomwhitelist;

import java.util.List;
import java.util.Random;

import me.example.randomwhitelist.Tab.CommandTabCompletor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomWhitelistMessage extends JavaPlugin implements Listener {

    private final Random random = new Random();
    private List<String> messages;

    @Override
    public void onEnable() {
        saveDefaultConfig(); // Create config.yml if missing
        messages = getConfig().getStringList("messages"); // Load messages list
        getCommand("rwl").setTabCompleter(new CommandTabCompletor());

        if (messages.isEmpty()) {
            getLogger().warning("No messages found in config.yml under 'messages'!");
            messages.add("You are not whitelisted on this server.");
        }

        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info("RandomWhitelistMessage enabled with " + messages.size() + " messages.");
    }

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        // The flag is read on every login rather than cached, so /rwl enable or disable applies at
        // once; a missing key counts as off.
        boolean enabled = getConfig().getBoolean("whitelist-enabled", false);
        if (!enabled) return; // skip if disabled
        if (Bukkit.hasWhitelist()) {
            // Matches by UUID, not by name or object identity.
            boolean isWhitelisted = Bukkit.getWhitelistedPlayers().stream()
                    .anyMatch(p -> p.getUniqueId().equals(event.getPlayer().getUniqueId()));

            if (!isWhitelisted) {
                // nextInt(size) yields 0 to size-1, so with three messages the index is 0, 1 or 2;
                // the fallback line keeps size above zero.
                String msg = messages.get(random.nextInt(messages.size()));
                event.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, msg);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("randomwhitelist.manage")) {
            sender.sendMessage("§cYou do not have permission to use this command!");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage("§eUsage: /rwl <enable|disable|reload>");
            return true;
        }

        // Lowercasing makes subcommands case-insensitive, so ENABLE and Enable both match.
        switch (args[0].toLowerCase()) {
            case "enable":
                getConfig().set("whitelist-enabled", true);
                saveConfig();
                sender.sendMessage("§aRandom whitelist enabled!");
                break;
            case "disable":
                getConfig().set("whitelist-enabled", false);
                saveConfig();
                sender.sendMessage("§cRandom whitelist disabled!");
                break;
            case "reload":
                reloadConfig();
                // Replaces the list from the freshly loaded file and repeats the onEnable
                // fallback, so a later login never draws from an empty list.
                messages = getConfig().getStringList("messages");
                if (messages.isEmpty()) {
                    messages.add("You are not whitelisted on this server.");
                }
                sender.sendMessage("§bRandomWhitelist config reloaded!");
                break;
            default:
                sender.sendMessage("§eUsage: /rwl <enable|disable|reload>");
        }
        return true;
    }
}

/*
 * Kicks a player who is logging in with the single configured kick-message when whitelist-enabled
 * is true and the player is not in the server's whitelisted set. It reads the config through the
 * plugin it is given.
 */
package me.example.randomwhitelist.listeners;

import me.example.randomwhitelist.RandomWhitelistMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener {
    private final RandomWhitelistMessage plugin;

    public JoinListener(RandomWhitelistMessage plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        // No default is given, so a missing key reads as false and nothing is blocked.
        boolean enabled = plugin.getConfig().getBoolean("whitelist-enabled");
        if (!enabled) return;
        Player player = event.getPlayer();

        // If player is not whitelisted, kick with message
        if (!Bukkit.getWhitelistedPlayers().contains(player)) {
            String msg = plugin.getConfig().getString("kick-message", "You are not whitelisted!");
            event.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, msg);
        }
    }
}

// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
    public enum Result { ALLOWED, KICK_WHITELIST }

    private final Player player;
    private Result result = Result.ALLOWED;
    private String kickMessage = "";

    /**
     * Bukkit's constructor also takes a hostname and an address.
     */
    public PlayerLoginEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }

    public Result getResult() { return result; }

    public String getKickMessage() { return kickMessage; }

    public void disallow(Result result, String message) { this.result = result; kickMessage = message; }
}

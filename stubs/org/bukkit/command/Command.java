// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
    public TabCompleter tabCompleter;

    /**
     * Real Bukkit puts setTabCompleter on PluginCommand.
     */
    public void setTabCompleter(TabCompleter completer) { tabCompleter = completer; }
}

/*
 * Offers subcommand completions for the first argument only, lowercasing what was typed before
 * matching; at any other argument position it returns an empty list.
 */
package me.example.randomwhitelist.Tab;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/** Completes /rwl's first argument with the subcommands that start with it. */
public class CommandTabCompletor implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        List<String> completions = new ArrayList<>();
        for (String subcommand : List.of("enable", "disable", "reload")) {
            // Example: typed "Re" becomes "re", so only "reload" is added; an empty first argument
            // matches all three.
            if (args.length == 1 && subcommand.startsWith(args[0].toLowerCase())) completions.add(subcommand);
        }
        return completions;
    }
}

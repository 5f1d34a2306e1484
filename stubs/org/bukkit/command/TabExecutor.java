// Stand-in for Bukkit's TabExecutor.
package org.bukkit.command;

import java.util.List;

/**
 * Declares command handling and tab completion without extending CommandExecutor and TabCompleter,
 * unlike Bukkit's TabExecutor.
 */
public interface TabExecutor {

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args);
}

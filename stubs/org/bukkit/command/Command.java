// Stand-in for Bukkit's Command.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract, and setExecutor and setTabCompleter belong to its PluginCommand
 * subclass.
 */
public class Command {

    public String usage;
    public TabExecutor executor;
    public TabExecutor completer;

    public void setExecutor(TabExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabExecutor completer) {
        this.completer = completer;
    }
}

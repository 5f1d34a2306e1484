// Stand-in for the Bukkit server; main loads plugin.yml's plugin, then runs typed lines:
// join NAME [PERMISSION...] | NAME /LABEL [ARG...] [?] (NAME or console; ? is Tab) | restart
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    /**
     * Real Bukkit has no such map: here it holds each online player with a location string, and
     * Player's isOnline, getLocation and teleport read and write it.
     */
    public static final Map<Player, String> online = new HashMap<>();
    private static JavaPlugin plugin;

    public static Player getPlayer(UUID id) {
        return online.keySet().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public static void main(String[] args) throws Exception {
        enable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if (words[0].equals("join")) {
                online.put(new Player(words[1], List.of(words).subList(2, words.length)), "where " + words[1] + " joined");
            } else if (words[0].equals("restart")) {
                plugin.onDisable();
                online.clear();
                enable();
            } else {
                CommandSender sender = words[0].equals("console") ? message -> System.out.println("console: " + message)
                    : getPlayer(new Player(words[0], List.of()).getUniqueId());
                String label = words[1].substring(1);
                Command command = plugin.getCommand(label);
                String[] commandArgs = Arrays.copyOfRange(words, 2, words.length);
                if (words[words.length - 1].equals("?")) {
                    commandArgs[commandArgs.length - 1] = "";
                    // This uses only the completer set by setTabCompleter, while Bukkit falls back
                    // to an executor that can also tab-complete.
                    sender.sendMessage(command.completer.onTabComplete(sender, command, label, commandArgs).toString());
                } else if (!command.executor.onCommand(sender, command, label, commandArgs)) {
                    sender.sendMessage(command.usage.replace("<command>", label));
                }
            }
        }
        plugin.onDisable();
    }

    private static void enable() throws Exception {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, declared) -> {
            Command command = new Command();
            command.usage = declared.get("usage");
            plugin.commands.put(name, command);
        });
        plugin.onEnable();
    }
}

/*
 * Keeps a set of player UUIDs who have opted in to event teleports, loading it from the config
 * when the plugin starts and writing it back when it stops. Between those points the set lives
 * only in memory. A single dalvetix command lets players turn their own entry on or off or check
 * it. Admins can use it to pull every online opted-in player to their own location. Tab completion
 * offers the same subcommands, adding tpall only for senders with the admin permission.
 */
package dev.dalvetix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DalveTixPlugin extends JavaPlugin implements TabExecutor {

    // Who is opted-in
    private Set<UUID> optedIn;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only if none exists yet, so the opted-in list can be read
        // below.
        saveDefaultConfig();

        this.optedIn = new HashSet<>();
        for (String s : getConfig().getStringList("opted-in")) {
            try {
                // Strings that are not valid UUIDs are skipped here and disappear from the config
                // at the next save.
                optedIn.add(UUID.fromString(s));
            } catch (IllegalArgumentException ignored) {}
        }

        // This fails plugin enable if plugin.yml does not declare the dalvetix command.
        Objects.requireNonNull(getCommand("dalvetix")).setExecutor(this);
        Objects.requireNonNull(getCommand("dalvetix")).setTabCompleter(this);
    }

    @Override
    public void onDisable() {
        // Replaces the whole stored list, in HashSet iteration order rather than the previous
        // order.
        getConfig().set("opted-in",
            optedIn.stream().map(UUID::toString).collect(Collectors.toList()));
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            return false; // shows usage
        }

        // Lowercasing with Locale.ROOT lets "ON" or "Status" match the cases below, whatever the
        // server locale.
        String sub = args[0].toLowerCase(Locale.ROOT);

        // This is handled before the player-only toggle checks, so it needs only the admin
        // permission, not dalvetix.use.
        if (sub.equals("tpall")) {
            // must be a player (for location)
            if (!(sender instanceof Player admin)) {
                sender.sendMessage("This command can only be run by a player.");
                return true;
            }
            if (!admin.hasPermission("dalvetix.admin")) {
                admin.sendMessage("You do not have permission to do that.");
                return true;
            }

            int count = 0;
            for (UUID id : optedIn) {
                Player p = Bukkit.getPlayer(id);
                // Offline members are skipped but stay opted in; for example, three members with
                // one offline gives a reported count of 2.
                if (p != null && p.isOnline()) {
                    p.teleport(admin.getLocation());
                    count++;
                }
            }
            admin.sendMessage("Teleported " + count + " opted-in player(s).");
            return true;
        }

        // Player-only toggle commands
        if (!(sender instanceof Player player)) {
            sender.sendMessage("This command can only be run by a player.");
            return true;
        }

        if (!player.hasPermission("dalvetix.use")) {
            player.sendMessage("You do not have permission to do that.");
            return true;
        }

        switch (sub) {
            case "on" -> {
                // Adding an existing UUID changes nothing, so repeating on is harmless.
                optedIn.add(player.getUniqueId());
                player.sendMessage("Event teleports: ON");
                return true;
            }
            case "off" -> {
                optedIn.remove(player.getUniqueId());
                player.sendMessage("Event teleports: OFF");
                return true;
            }
            case "status" -> {
                boolean in = optedIn.contains(player.getUniqueId());
                player.sendMessage("Event teleports: " + (in ? "ON" : "OFF"));
                return true;
            }
            // Returning false makes Bukkit show the command's usage text.
            default -> { return false; }
        }
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        // Only the first argument is completed, and the full list is returned whatever has been
        // typed so far.
        if (args.length == 1) {
            List<String> base = new ArrayList<>(List.of("on", "off", "status"));
            if (sender.hasPermission("dalvetix.admin")) {
                base.add("tpall");
            }
            return base;
        }
        return Collections.emptyList();
    }
}

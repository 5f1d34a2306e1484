// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions) implements CommandSender {

    /**
     * This stub derives the id from the name alone, unlike a real account's UUID.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean isOnline() {
        return Bukkit.online.containsKey(this);
    }

    public String getLocation() {
        return Bukkit.online.get(this);
    }

    public void teleport(String location) {
        Bukkit.online.put(this, location);
        sendMessage("You now stand " + location);
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}

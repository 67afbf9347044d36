/*
 * Removes blacklisted materials from players' inventories when they join, click an inventory, pick
 * up an item or interact, by passing each player to Utils.RemoveBlacklisted, which skips holders
 * of blacklist.admin. An admin's command containing "blacklist" sweeps every online player, before
 * the command itself runs.
 */
package wihy.blacklistitems.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

import wihy.blacklistitems.Utils;

public class RemoveItems implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Utils.RemoveBlacklisted(event.getPlayer());
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Utils.RemoveBlacklisted((Player) event.getWhoClicked());
    }

    @EventHandler
    public void onPickUp(PlayerPickupItemEvent event) {
        Utils.RemoveBlacklisted(event.getPlayer());
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        // Only the sender's permission is checked here; each swept player's own bypass is checked
        // inside RemoveBlacklisted.
        if (!event.getPlayer().hasPermission("blacklist.admin")) return;
        // Matches anywhere in the text, so "/help-blacklist" also triggers the sweep.
        if (event.getMessage().contains("blacklist")) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                Utils.RemoveBlacklisted(player);
            }
        }
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        Utils.RemoveBlacklisted(event.getPlayer());
    }
}

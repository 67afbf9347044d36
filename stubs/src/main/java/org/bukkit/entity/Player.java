// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {
    private final String name;
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private InventoryView view = new InventoryView(new Inventory(this, 0, "Crafting"), this);
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /**
     * Ignores the name and returns op status; Bukkit checks the named permission, which ops hold
     * only by default.
     */
    public boolean hasPermission(String name) {
        return op;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public void openInventory(Inventory inventory) {
        view = new InventoryView(inventory, this);
    }

    public void closeInventory() {
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
        openInventory(new Inventory(this, 0, "Crafting"));
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}

package wihy.blacklistitems.listeners;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

import wihy.blacklistitems.BlacklistItems;
import wihy.blacklistitems.Utils;

public class MainMenuClick implements Listener { //Make a class implement the Listener interface
    @EventHandler //Remember to put @EventHandler else it wont work.
    public void onInventoryClose(InventoryCloseEvent event) {
        // Closing the menu saves it: slots 0-44 become the new blacklist. Old item files are
        // deleted first, so anything taken out of the menu stops being blacklisted.
        if (event.getView().getTitle().contains("Blacklisted Items") && event.getView().getTopInventory().getHolder() == null) {
            for (File file : Objects.requireNonNull(BlacklistItems.getPlugin().getDataFolder().listFiles())) { // Go through every file in data folder.
                if (!(file.getName().equalsIgnoreCase("config.yml"))) { // If file isnt config file.
                    file.delete();
                }
            }
            // Each non-empty slot becomes MATERIAL.yml. Two stacks of one type map to a single
            // file, since createNewFile leaves an existing file as it is.
            for (int i = 0; i < 45; i++) {
                if (event.getInventory().getItem(i) != null) { //Is slot i not empty.
                    File file = new File(BlacklistItems.getPlugin().getDataFolder(), Objects.requireNonNull(event.getInventory().getItem(i)).getType() + ".yml"); //Create a new file called for example CHEST.yml
                    file.getParentFile().mkdirs(); //Make sure the data folder exists.
                    try {
                        file.createNewFile(); //Creates a new file for every item
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                }
            }
        }
    }


    @EventHandler //Remember to put @EventHandler else it wont work.
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getWhoClicked().getOpenInventory().getTitle().contains("Blacklisted Items") && event.getView().getTopInventory().getHolder() == null) { // A way to check if the inventory we clicked is the MainMenu.java inventory.
            // Raw slots number the 54 menu slots first, so the player's own inventory starts at 54
            // and never counts as border.
            if (Utils.isBetween(event.getRawSlot(), 44, 54)) { // If the slot is in the bottom border row (45-53).
                event.setCancelled(true); // Cancel the click.
                if (event.getRawSlot() == 49) { //Check if it is barrier.
                    event.getWhoClicked().closeInventory(); //Close the inventory first, as closing saves the menu's items.
                    // The files are deleted after that save; config.yml is always kept.
                    for (File file : Objects.requireNonNull(BlacklistItems.getPlugin().getDataFolder().listFiles())) { //Go through every single file.
                        if (!(file.getName().equalsIgnoreCase("config.yml"))) { //If the file isnt config.
                            file.delete(); //Delete all items.
                        }
                    }
                    Utils.send((Player) event.getWhoClicked(), "&b&lBLACKLIST &cNo items are now blacklisted.");
                }
            } else {
                // Clicking a stack in one's own inventory copies a single item of its type into
                // the menu instead of moving the stack.
                StringBuilder items = new StringBuilder();
                if (event.getWhoClicked().getInventory() == event.getClickedInventory()) { //If clicked inventory equals player
                    if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) return; // An empty slot has nothing to add.
                    for (int i = 0; i < 45; i++) {
                        if (event.getWhoClicked().getOpenInventory().getItem(i) != null) {
                            items.append(' ').append(event.getWhoClicked().getOpenInventory().getItem(i).getType()).append(' ');
                        }
                    }
                    // The duplicate check looks for the whole material name among the menu items' types.
                    if (!(String.valueOf(items).contains(" " + event.getCurrentItem().getType() + " "))) {
                        event.getInventory().addItem(Utils.mat(String.valueOf(event.getCurrentItem().getType())));
                    } else {
                        Utils.send((Player) event.getWhoClicked(), "&b&lBLACKLIST &cThis item is already blacklisted.");
                    }
                    // Always cancelled so the player's own stack never moves.
                    event.setCancelled(true);
                } else  {
                    if (Objects.equals(String.valueOf(event.getCurrentItem()), "")) return;
                    // Clicking a menu item empties its slot, which drops it from the blacklist
                    // when the menu closes.
                    event.getWhoClicked().getOpenInventory().setItem(event.getRawSlot(), Utils.mat("AIR"));
                }
            }
        }
    }

}

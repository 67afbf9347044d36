package wihy.blacklistitems;

import java.io.File;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {

    /**
     * Players with blacklist.admin are never swept, so admins can keep and handle blacklisted
     * items.
     */
    public static void RemoveBlacklisted(Player player) { //Remove every blacklisted item from the player's inventory.
        if (player.hasPermission("blacklist.admin")) { //If player has bypass permission then end
            return;
        }
        // getItems() always returns 45 entries, so this loop runs 45 times. Entries past the last
        // item file are null, Material.valueOf(null) throws NullPointerException, and the catch
        // below skips them.
        for (int i = 0; i < Utils.getItems().length; i++) { //Make a loop to check for items that we want to remove from the inventory [BLACKLIST 0-45]
            try{
                if (player.getInventory().contains(Material.valueOf(Utils.getItems()[i]))) { //If the inventory contains the item (e.g Observer)
                    // remove(Material) clears every stack of that type, whatever its amount.
                    player.getInventory().remove(Material.valueOf(Utils.getItems()[i])); //Remove the Observer from the inventory.
                    Utils.send(player, "&b&lBLACKLIST&c You had a blacklisted item removed from your inventory!"); // Send message that you had it removed.
                }
            }
            catch(NullPointerException ignored){}
        }
    }
    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
    public static void send(Player player, String message) {
        player.sendMessage(colorize(message));
    }
    /**
     * A null name gives AIR instead of throwing. A name that is no Material constant still throws
     * IllegalArgumentException.
     */
    public static ItemStack mat(String material) {
        try {
            return new ItemStack(Material.valueOf(material));
        } catch (NullPointerException ignored) {
            return new ItemStack(Material.AIR);
        }
    }
    public static void setSlots(Player player, Integer[] slots, ItemStack itemStack) {
        for (Integer slot : slots) {
            player.getOpenInventory().setItem(slot, itemStack);
        }
    }
    public static void setSlot(Player player, Integer slot, String material, String name) {
        player.getOpenInventory().setItem(slot, Utils.rename(Utils.mat(material.toUpperCase()), name));
    }

    /**
     * Both bounds are exclusive: isBetween(45, 44, 54) is true, while 44 and 54 are false.
     */
    public static Boolean isBetween(int number, int pos1, int pos2) {
        return number > pos1 && number < pos2;
    }
    /**
     * One name per data-folder file except config.yml, in listFiles order, so CHEST.yml gives
     * CHEST. The array holds at most 45 names, one per menu slot, and unused entries stay null.
     */
    public static String[] getItems() {
        String[] names = new String[45];
        int i = 0;
        for (File file : Objects.requireNonNull(BlacklistItems.getPlugin().getDataFolder().listFiles())) {
            if (!file.getName().equals("config.yml")) {
                names[i] = file.getName().replace(".yml", "");
                i++;
            }
        }
        return names;
    }
    /**
     * The given stack is changed in place and returned.
     */
    public static ItemStack rename(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(colorize(name));
        item.setItemMeta(meta);
        return item;
    }
}

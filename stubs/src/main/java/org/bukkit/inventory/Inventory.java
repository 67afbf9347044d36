// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
    private final Object holder;
    private final String title;
    private final ItemStack[] slots;

    public Inventory(Object holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        slots = new ItemStack[size];
    }

    public Object getHolder() {
        return holder;
    }

    String getTitle() {
        return title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /**
     * Fills only the first empty slot and drops the item when full; Bukkit merges into like stacks
     * and returns leftovers.
     */
    public void addItem(ItemStack item) {
        int index = Arrays.asList(slots).indexOf(null);
        if (index >= 0) {
            slots[index] = item;
        }
    }

    public boolean contains(Material material) {
        return Arrays.stream(slots).anyMatch(item -> item != null && item.getType() == material);
    }

    public void remove(Material material) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getType() == material) {
                slots[i] = null;
            }
        }
    }
}

// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, BARRIER, LIGHT_BLUE_STAINED_GLASS_PANE, STONE, DIRT, CHEST, OBSERVER, TNT, DIAMOND, BEDROCK, REDSTONE
}

package wihy.blacklistitems.commands;

import java.io.File;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import wihy.blacklistitems.BlacklistItems;
import wihy.blacklistitems.Utils;

public class MainMenu implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        if (!(sender instanceof Player)) { // If sender is not a player: (e.g console)
            return true;
        }
        Player player = (Player) sender;
        if (command.getName().equalsIgnoreCase("blacklist")) { //Check if we actual are running main menu blacklist using get name.
            if (player.hasPermission("blacklist.admin")) {
                Integer[] slots = {45, 46, 47, 48, 50, 51, 52, 53}; // Bottom row slots, except the middle one, that we fill with a border item
                // MainMenuClick recognises the menu only by this title and the null holder, so
                // keep the two in step. The menu must be open before filling, because setSlot
                // writes into the player's open view.
                player.openInventory(Bukkit.createInventory(null, 54, Utils.colorize("&bBlacklisted Items")));
                Utils.setSlots(player, slots, Utils.rename(Utils.mat("LIGHT_BLUE_STAINED_GLASS_PANE"), "&b"));
                // Slot 49 is the slot MainMenuClick treats as clear-all.
                Utils.setSlot(player, 49, "BARRIER", "&bClear all"); //Set our middle item which is set to a barrier which removes all items.
                int i = 0; //Number used to increase the slots so we set one item each slot.
                // Items fill slots 0-44 in listFiles order, the same order getItems() uses.
                for (File file : Objects.requireNonNull(BlacklistItems.getPlugin().getDataFolder().listFiles())) {
                    if (!file.getName().equals("config.yml")) {
                        // The file name without .yml is the Material name, and setSlot upper-cases
                        // it.
                        Utils.setSlot(player, i, file.getName().replace(".yml",""), "&bClick to remove.");
                        i++; //Add one to the slots
                    }
                }
            } else {
                Utils.send(player, "&b&lBLACKLIST&c You don't have permission to do that!");
            }
        }
        return true;
    }

}

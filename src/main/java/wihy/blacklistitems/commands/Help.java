package wihy.blacklistitems.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import wihy.blacklistitems.Utils;

public class Help implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        // Console gets no reply; returning true keeps Bukkit from printing usage.
        if (!(sender instanceof Player)) { // If sender is not a player: (e.g console)
            return true;
        }
        Player player = (Player) sender;
        if (command.getName().equalsIgnoreCase("help-blacklist")) { //Check if we actual are running help blacklist using get name.
        // Each \n starts a new chat line, and the &a&m runs of spaces draw green struck-through
        // dividers.
        Utils.send(player,  "&a&m                   \n&r \n&b/blacklist &7- Menu with all blacklisted items\n&b/help-blacklist &7- Shows this message\n \n&a&lPERMISSION \n \n&bblacklist.admin &7- Bypass everything, /blacklist access \n \n&a&m                   ");
        }
        return true;
    }
}

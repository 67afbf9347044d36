/*
 * Enables the plugin: it stores itself in a static field that getPlugin returns, creates its data
 * folder, attaches executors to the blacklist and help-blacklist commands and registers two event
 * listeners.
 */
package wihy.blacklistitems;

import java.util.Objects;

import org.bukkit.plugin.java.JavaPlugin;

import wihy.blacklistitems.commands.Help;
import wihy.blacklistitems.commands.MainMenu;
import wihy.blacklistitems.listeners.MainMenuClick;
import wihy.blacklistitems.listeners.RemoveItems;

public final class BlacklistItems extends JavaPlugin {
    private static BlacklistItems plugin;

    @Override
    public void onEnable() {
        plugin = this;
        getDataFolder().mkdirs(); //Utils and MainMenu list the data folder at once, so it must exist.
        // getCommand gives null for a command that plugin.yml does not declare, so requireNonNull
        // makes enabling fail here rather than at the first use.
        Objects.requireNonNull(getCommand("blacklist")).setExecutor(new MainMenu());
        Objects.requireNonNull(getCommand("help-blacklist")).setExecutor(new Help());
        getServer().getPluginManager().registerEvents(new MainMenuClick(), this);
        getServer().getPluginManager().registerEvents(new RemoveItems(), this);
    }

    public static BlacklistItems getPlugin() {
        return plugin;
    }
}

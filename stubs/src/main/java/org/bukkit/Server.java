// Stand-in for a Bukkit server that loads one plug-in, with a console that plays players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final CommandSender console = message -> System.out.println("[console] " + message);

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Joined players never leave this map, since nothing removes them; on a real server a player
     * who quits is no longer online.
     */
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) description.get("commands");
        entries.forEach((name, entry) -> commands.put(name, new PluginCommand(name, (String) entry.getOrDefault("usage", "/" + name))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands);
        // Only onEnable runs; Bukkit calls onLoad before it.
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name"));
    }

    public void console(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join" -> {
                    Player player = players.computeIfAbsent(words[1], Player::new);
                    // Op is reset on every join, so a join without "op" revokes it; a real server
                    // keeps op across sessions.
                    player.setOp(words.length > 2 && words[2].equals("op"));
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                }
                case "give" -> player(words[1]).getInventory().addItem(stack(words));
                case "click" -> {
                    InventoryClickEvent event = new InventoryClickEvent(player(words[1]).getOpenInventory(), Integer.parseInt(words[2]));
                    pluginManager.callEvent(event);
                    if (event.isCancelled()) {
                        System.out.println("(click cancelled)");
                    }
                }
                case "close" -> player(words[1]).closeInventory();
                case "pickup" -> {
                    Player player = player(words[1]);
                    // The item is added whatever handlers do; in Bukkit a cancelled pickup leaves
                    // the item on the ground.
                    pluginManager.callEvent(new PlayerPickupItemEvent(player));
                    player.getInventory().addItem(stack(words));
                }
                case "interact" -> pluginManager.callEvent(new PlayerInteractEvent(player(words[1])));
                case "show" -> {
                    InventoryView view = player(words[1]).getOpenInventory();
                    System.out.println(view.getTitle());
                    for (int slot = 0; slot < view.getTopInventory().getSize() + view.getPlayer().getInventory().getSize(); slot++) {
                        if (view.getItem(slot) != null) {
                            System.out.println(slot + ": " + view.getItem(slot));
                        }
                    }
                }
                default -> {
                    if (words[0].startsWith("/")) {
                        // Console commands fire no event here; Bukkit fires ServerCommandEvent
                        // first.
                        command(console, words);
                    } else {
                        Player player = player(words[0]);
                        pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line.trim().substring(words[0].length()).trim()));
                        command(player, Arrays.copyOfRange(words, 1, words.length));
                    }
                }
            }
        } catch (RuntimeException e) {
            System.out.println("Can't run \"" + line + "\": " + e);
        }
    }

    private Player player(String name) {
        return Objects.requireNonNull(players.get(name), name + " has not joined");
    }

    private static ItemStack stack(String[] words) {
        return new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1);
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1).toLowerCase();
        Objects.requireNonNull(commands.get(label), "Unknown command").execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    /** The console: the argument names the plug-in jar. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                server.console(line);
            }
        }
    }
}

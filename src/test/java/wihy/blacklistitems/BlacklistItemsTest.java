/*
 * Drives the plugin through the stub server's console and checks what it prints and what it leaves
 * in its data folder. Each test gets a fresh server over its own temporary folder, loaded from the
 * plugin.yml that the test class's loader finds. run captures standard output while console lines
 * play joins, gives, clicks, pickups and commands. blacklist creates an empty file named after
 * each type, which the plugin reads as a blacklisted material. Nested groups cover the two
 * commands, the menu's clicks, close and clear-all, and the sweeps that strip blacklisted items
 * from players.
 */
package wihy.blacklistitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlacklistItemsTest {
    /**
     * Text a player gets when a sweep removes blacklisted items; the sweep tests count its copies.
     */
    static final String REMOVED = "§b§lBLACKLIST§c You had a blacklisted item removed from your inventory!";
    @TempDir
    File folder;
    /**
     * Must match the folder that Server.load builds from the plugin's name in plugin.yml, or the
     * file checks look in the wrong place.
     */
    File data;
    Server server;

    @BeforeEach
    void start() throws Exception {
        // The constructor sets Bukkit.server, so each new server replaces the previous test's one
        // for static Bukkit calls.
        server = new Server(folder);
        server.load(getClass().getClassLoader());
        data = new File(folder, "plugins/BlacklistItems");
    }

    /**
     * Swaps standard output for a buffer while the lines run and returns only what they printed;
     * console catches runtime errors and prints them, so a failing line shows up in this text
     * instead of throwing.
     */
    String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        for (String line : lines) {
            server.console(line);
        }
        System.setOut(out);
        return printed.toString();
    }

    void blacklist(String... types) throws IOException {
        for (String type : types) {
            // createNewFile returns false when the file exists, so naming one type twice in a test
            // fails here.
            assertTrue(new File(data, type + ".yml").createNewFile());
        }
    }

    @Nested
    class Commands {
        @Test
        void startMakesTheDataFolderAndBothCommandsAnswer() {
            assertTrue(data.isDirectory());
            // "Unknown command" is the message of the exception Server.command prints when a label
            // has no PluginCommand.
            assertFalse(run("join Ann op", "Ann /help-blacklist", "Ann /blacklist").contains("Unknown command"));
        }

        @Test
        void helpGoesToPlayersAndNotToTheConsole() {
            String printed = run("join Bob", "Bob /help-blacklist");
            assertTrue(printed.contains("§b/blacklist §7- Menu with all blacklisted items\n"));
            // The console gets no help text: the executor sends nothing to a sender that is not a
            // player.
            assertEquals("", run("/help-blacklist"));
        }

        @Test
        void menuShowsTheBlacklistToAdminsOnly() throws IOException {
            blacklist("CHEST", "config");
            String menu = run("join Ann op", "Ann /blacklist", "show Ann");
            // config.yml is in the folder but yields no menu item; CHEST sits in slot 0 with the
            // removal hint, and slots 1 to 44 are empty.
            assertTrue(menu.contains("§bBlacklisted Items\n0: ItemStack{CHEST x 1, name=§bClick to remove.}\n45: "));
            assertTrue(menu.contains("48: ItemStack{LIGHT_BLUE_STAINED_GLASS_PANE x 1, name=§b}\n49: ItemStack{BARRIER x 1, name=§bClear all}\n50: "));
            // A non-admin gets only the permission message, and their view stays the 0-slot
            // Crafting one, so show prints just its title.
            assertEquals("[Bob] §b§lBLACKLIST§c You don't have permission to do that!\nCrafting\n",
                    run("join Bob", "Bob /blacklist", "show Bob"));
            assertEquals("", run("/blacklist"));
        }
    }

    @Nested
    class Menu {
        @BeforeEach
        void open() throws IOException {
            blacklist("REDSTONE", "config");
            // With a 54-slot menu on top, raw slots 54 and 55 are Ann's own slots 0 and 1, holding
            // STONE x5 and REDSTONE x2.
            run("join Ann op", "give Ann STONE 5", "give Ann REDSTONE 2", "Ann /blacklist");
        }

        @Test
        void ownStacksAreCopiedOnceAndMenuItemsRemoved() {
            // Clicking 54 copies one STONE into the first free menu slot, 1. Clicking 55 hits
            // REDSTONE, which is already listed. Clicking 45, a pane, changes nothing. Clicking 0
            // removes REDSTONE. Ann's own stacks stay whole.
            String printed = run("click Ann 54", "click Ann 55", "click Ann 45", "click Ann 0", "show Ann");
            assertTrue(printed.contains("This item is already blacklisted."));
            assertTrue(printed.contains("Items\n1: ItemStack{STONE x 1}\n45: ItemStack{LIGHT_BLUE_STAINED_GLASS_PANE"));
            assertTrue(printed.endsWith("\n54: ItemStack{STONE x 5}\n55: ItemStack{REDSTONE x 2}\n"));
        }

        @Test
        void closingSavesTheMenu() {
            // Removing REDSTONE frees slot 0, so STONE lands there. Closing then rewrites the
            // files: REDSTONE.yml goes, STONE.yml appears and config.yml is kept.
            run("click Ann 0", "click Ann 54", "close Ann");
            assertEquals(Set.of("STONE.yml", "config.yml"), Set.of(data.list()));
            assertTrue(run("Ann /blacklist", "show Ann").contains("Items\n0: ItemStack{STONE x 1, name=§bClick to remove.}\n45: "));
        }

        @Test
        void clearAllClosesTheMenuAndLeavesNoItemFile() {
            // Slot 49 is the Clear all barrier; it deletes every item file but config.yml and
            // closes the menu, which leaves Ann in the Crafting view.
            assertTrue(run("click Ann 54", "click Ann 49").contains("No items are now blacklisted."));
            assertEquals(Set.of("config.yml"), Set.of(data.list()));
            assertTrue(run("show Ann").startsWith("Crafting\n"));
        }
    }

    @Nested
    class Sweeps {
        @BeforeEach
        void blacklistTwoTypes() throws IOException {
            blacklist("TNT", "OBSERVER");
            run("join Ann op", "join Bob");
        }

        @Test
        void everyTriggerSweepsANonAdmin() {
            // Gives fire no event and print nothing. Three stacks of two blacklisted types yield
            // two messages, so the sweep reports once per type, not once per stack.
            String printed = run("give Bob TNT 3", "give Bob OBSERVER", "give Bob STONE", "give Bob TNT", "interact Bob");
            assertEquals("[Bob] " + REMOVED + "\n[Bob] " + REMOVED + "\n", printed);
            // Each trigger is checked alone, with a fresh TNT given first, so each must sweep by
            // itself.
            for (String trigger : new String[] {"click Bob 9", "pickup Bob DIRT", "join Bob"}) {
                assertTrue(run("give Bob TNT", trigger).contains(REMOVED), trigger);
            }
            // DIRT sits in slot 0 because the pickup event fires before the stub adds the item,
            // and that sweep had just cleared TNT from slot 0.
            assertEquals("Crafting\n0: ItemStack{DIRT x 1}\n2: ItemStack{STONE x 1}\n", run("show Bob"));
            // Cy holds nothing blacklisted, so his join sweep sends no message.
            assertEquals("", run("join Cy"));
        }

        @Test
        void adminsKeepBlacklistedItems() {
            assertEquals("Crafting\n0: ItemStack{TNT x 1}\n1: ItemStack{DIRT x 1}\n",
                    run("give Ann TNT", "interact Ann", "click Ann 5", "pickup Ann DIRT", "join Ann op", "show Ann"));
        }

        @Test
        void anAdminsBlacklistCommandSweepsEveryOnlinePlayer() {
            run("join Cy", "give Bob TNT", "give Cy OBSERVER");
            // Bob's own command prints only the permission line, so a non-admin's command sweeps
            // no one, not even Bob.
            assertEquals("", run("Bob /blacklist").replaceAll(".*permission.*\n", ""));
            String printed = run("Ann /help-blacklist");
            // Ann's /help-blacklist then strips blacklisted items from both Bob and Cy.
            assertTrue(printed.contains("[Bob] " + REMOVED) && printed.contains("[Cy] " + REMOVED));
        }
    }
}

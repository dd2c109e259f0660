/*
 * Runs the plugin end to end: each test may write a config.yml into a fresh temporary folder,
 * starts the server on the compiled classes, types lines and compares what the server prints.
 * Player and console messages, the logger and the hand printout all go into one buffer, and type
 * clears it before each line. Lines without a slash (give, op, deop, perm) set up the player. A
 * slash line runs as the player's command and is followed by the hand printout.
 */
package net.mirotix.ParagonWool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Each test starts the stand-in server on this part's classes, found through its plugin.yml. */
class ParagonWoolTest
{
    /**
     * The server sends this usage text from plugin.yml when onCommand returns false, with
     * <command> replaced by the typed label.
     */
    private static final String USAGE = "[Steve] /wool <colour|list>\n";
    /**
     * Starts each recolour reply; §c and §7 are the codes ChatColor gives RED and GRAY.
     */
    private static final String HEADER = "[Steve] §c------------------ §7ParagonWool§c ---------------------\n";

    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;
    private ParagonWool plugin;

    private File configFile()
    {
        return new File(folder, "plugins/ParagonWool/config.yml");
    }

    /** Starts the server, over the given config.yml when it is not null. */
    private void start(String config) throws Exception
    {
        // With null no file exists, so the plugin sees only the jar's config.yml as defaults.
        if (config != null)
        {
            configFile().getParentFile().mkdirs();
            Files.writeString(configFile().toPath(), config);
        }
        server = new StandInServer(folder, new PrintStream(out, true));
        // Needs target/classes already built with plugin.yml, whose main must name ParagonWool for
        // the cast to hold.
        plugin = (ParagonWool) server.enable(new File("target/classes"));
    }

    /** What the server prints for one typed line. */
    private String type(String line)
    {
        out.reset();
        server.handle(line);
        return out.toString();
    }

    private static String hand(int amount, int data)
    {
        return "[Steve's hand] WOOL x" + amount + " data " + data + "\n";
    }

    @Test
    void enablingWritesTheDefaultConfigRegistersTheListenerAndLogs() throws Exception
    {
        start(null);
        // start does not reset the buffer, so the enable log is still in it here.
        assertTrue(out.toString().contains("ParagonWool version 1.0 is now enabled.\n"));
        // No file existed, so the saved file holds the default true.
        assertEquals("usepermissions: true\n", Files.readString(configFile().toPath()));
        assertEquals(List.of(plugin.playerListener), server.getPluginManager().getListeners(plugin));
        server.disable();
        assertTrue(out.toString().endsWith("ParagonWool is now disabled\n"));
    }

    @Test
    void enablingKeepsFalseFromAnExistingConfig() throws Exception
    {
        start("usepermissions: false\n");
        assertEquals("usepermissions: false\n", Files.readString(configFile().toPath()));
        // getBoolean reads the loaded value before the default, so false wins over the jar's true.
        assertFalse(plugin.getConfig().getBoolean("usepermissions"));
    }

    @Test
    void listAndRecolourKeepTheAmount() throws Exception
    {
        start(null);
        type("give WOOL 32");
        type("op");
        assertTrue(type("/wool list").contains("§eYellow §aLime_Green\n" + hand(32, 0)));
        // Red gives data 14, and the amount 32 is kept.
        assertEquals(HEADER + "[Steve]    §6You got 32 Red wool\n" + hand(32, 14), type("/wool Red"));
        // A lowercase name is accepted, and white returns the data to 0.
        assertEquals(HEADER + "[Steve]    §6You got 32 White wool\n" + hand(32, 0), type("/wool white"));
    }

    @Test
    void opsAndNodeHoldersMayWhenPermissionsAreOnEveryoneWhenOff() throws Exception
    {
        start(null);
        type("give WOOL 32");
        // Neither op nor a node, so the usage is sent and the hand stays as it was.
        assertEquals(USAGE + hand(32, 0), type("/wool list"));
        type("op");
        assertTrue(type("/wool blue").endsWith(hand(32, 11)));
        type("deop");
        type("perm paragonwool.use");
        assertTrue(type("/wool list").contains("Lime_Green"));
        // paragonwool.use allows list but not Red; that colour needs its own node.
        assertEquals(USAGE + hand(32, 11), type("/wool Red"));
        type("perm paragonwool.red");
        assertTrue(type("/wool Red").endsWith(hand(32, 14)));

        // A new server replaces the old one in the same folder, with an empty hand, so the wool is
        // given again.
        start("usepermissions: false\n");
        type("give WOOL 32");
        assertTrue(type("/wool blue").endsWith(hand(32, 11)));
    }

    @Test
    void noWoolNoArgumentAnUnknownNameOrTheConsoleChangeNothing() throws Exception
    {
        start(null);
        type("op");
        type("give STONE 5");
        // Even an op is refused when the hand holds no wool.
        assertEquals(USAGE + "[Steve's hand] STONE x5 data 0\n", type("/wool red"));
        type("give WOOL 32");
        assertEquals(USAGE + hand(32, 0), type("/wool"));
        assertEquals(USAGE + hand(32, 0), type("/wool rainbow"));
        // Without a slash, wool is not a setup word, so it runs as the console: the usage carries
        // the console prefix and no hand is printed.
        assertEquals("[CONSOLE] /wool <colour|list>\n", type("wool list"));
    }
}

// Stand-in for a Minecraft server (not the real thing): loads one plug-in jar the way a server
// does, enables it, lets one player and the console type commands, and disables it on stop.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server
{
    /** The one player, who types lines that start with a slash. */
    public class StandInPlayer implements Player
    {
        private final PlayerInventory inventory = new PlayerInventory();
        private final Set<String> permissions = new HashSet<>();
        private boolean op;

        @Override
        public void sendMessage(String message)
        {
            out.println("[Steve] " + message);
        }

        @Override
        public ItemStack getItemInHand()
        {
            return inventory.getItemInHand();
        }

        @Override
        public PlayerInventory getInventory()
        {
            return inventory;
        }

        @Override
        public boolean isOp()
        {
            return op;
        }

        @Override
        public boolean hasPermission(String name)
        {
            // Only nodes added with perm count, and op grants none here, unlike Bukkit, where an
            // op holds by default any node that is not registered.
            return permissions.contains(name.toLowerCase());
        }
    }

    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Logger log = Logger.getLogger("Minecraft");
    private final CommandSender console = message -> println("[CONSOLE] " + message);
    public final StandInPlayer player = new StandInPlayer();
    private JavaPlugin plugin;

    /** The plug-in's folder is plugins/<name> under the given folder; all output goes to out. */
    public StandInServer(File folder, PrintStream out)
    {
        this.folder = folder;
        this.out = out;
        // Lines logged to the "Minecraft" logger show as they are.
        log.setUseParentHandlers(false);
        for (Handler handler : log.getHandlers())
            log.removeHandler(handler);
        log.addHandler(new Handler()
        {
            @Override
            public void publish(LogRecord record)
            {
                println(record.getMessage());
            }

            @Override
            public void flush()
            {
            }

            @Override
            public void close()
            {
            }
        });
    }

    private void println(String line)
    {
        out.println(line);
    }

    @Override
    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    /** Loads the plug-in from a jar or a classes folder, creates the main class plugin.yml names and enables it. */
    public JavaPlugin enable(File jar) throws Exception
    {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream())
        {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
        return plugin;
    }

    public void disable()
    {
        plugin.onDisable();
    }

    /** Runs one typed line; false once the line is stop. */
    public boolean handle(String line)
    {
        boolean chat = line.startsWith("/");
        String[] words = (chat ? line.substring(1) : line).trim().split("\\s+");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!chat)
        {
            switch (words[0])
            {
                case "":
                    return true;
                case "stop":
                    return false;
                case "give":
                    // This give names no player and replaces the stack in hand, unlike the game's
                    // give command, which names a player and adds the items to the inventory.
                    player.inventory.setItemInHand(new ItemStack(Material.valueOf(args[0].toUpperCase()), Integer.parseInt(args[1]), (short) 0, (byte) 0));
                    printHand();
                    return true;
                case "op":
                case "deop":
                    player.op = words[0].equals("op");
                    return true;
                case "perm":
                    player.permissions.add(args[0].toLowerCase());
                    return true;
                default:
            }
        }
        dispatch(chat ? player : console, words[0], args);
        if (chat)
            printHand();
        return true;
    }

    private void dispatch(CommandSender sender, String label, String[] args)
    {
        String name = label.toLowerCase();
        Map<String, Object> command = plugin.getDescription().getCommands().get(name);
        if (command == null)
        {
            sender.sendMessage("Unknown command: " + label);
            return;
        }
        try
        {
            if (!plugin.onCommand(sender, new Command(name), label, args) && command.get("usage") != null)
                sender.sendMessage(command.get("usage").toString().replace("<command>", label));
        }
        catch (RuntimeException e)
        {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace(out);
        }
    }

    private void printHand()
    {
        ItemStack hand = player.getItemInHand();
        println("[Steve's hand] " + hand.getType() + " x" + hand.getAmount() + " data " + hand.getDataValue());
    }

    /** java -jar stubs.jar plugin.jar: the plug-in's folder is under the current folder. */
    public static void main(String[] args) throws Exception
    {
        StandInServer server = new StandInServer(new File("."), System.out);
        server.enable(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        boolean running = true;
        while (running && (line = in.readLine()) != null)
        {
            try
            {
                running = server.handle(line);
            }
            catch (RuntimeException e)
            {
                System.out.println("Cannot run that line: " + e);
            }
        }
        server.disable();
    }
}

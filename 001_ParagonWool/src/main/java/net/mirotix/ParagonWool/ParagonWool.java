/*
 * Lets a player recolour the wool stack in their hand with /wool <colour>, or print the colour
 * names with /wool list. onEnable registers the listener with the server and writes the default
 * configuration to disk. onCommand runs on each command: it accepts only players, then requires
 * the held item to be wool and the "paragonwool.use" check to pass, and it needs at least one
 * argument. A colour branch then runs a second check against a node built from that argument.
 * checkPermission is shared by both checks and reads the "usepermissions" setting on every call.
 */
package net.mirotix.ParagonWool;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ParagonWool extends JavaPlugin
{
    /**
     * Uses the shared logger named "Minecraft", so the enable and disable lines appear in the
     * server log rather than under a plugin-specific logger.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * Built with a reference back to this plugin while the plugin object is being constructed; it
     * only gets events once onEnable registers it.
     */
    public final PlayerListener playerListener = new PlayerListener(this);

    @Override
    public void onDisable()
    {
        // The name comes from the plugin description, so the message follows whatever name the
        // plugin is loaded under.
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " is now disabled");
    }

    @Override
    public void onEnable()
    {
        PluginManager pm = this.getServer().getPluginManager();
        // Registration is tied to this plugin, so Bukkit drops the listener when the plugin is
        // disabled.
        pm.registerEvents(this.playerListener, this);
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " version " + pdfFile.getVersion() + " is now enabled.");
        // copyDefaults(true) merges the bundled default values into the live config, and
        // saveConfig then writes them to the config file. A missing "usepermissions" key therefore
        // gets its default written on first start.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    
    // Everyone is allowed when "usepermissions" is off; otherwise ops or holders of the node.
    private boolean checkPermission(Player p, String perm)
    {
	// A null player is refused outright; the check never reaches the config lookup. onCommand only
	// passes a player cast from the sender, so that caller never hits this case.
	if (p != null)
	{
            // The setting is reread on every check, so a reloaded config takes effect without
            // re-enabling. getBoolean yields false for a missing key, which lets everyone through.
            boolean usePermission = getConfig().getBoolean("usepermissions");
            if (!usePermission)
                return true;

            // Ops pass before the node is looked at, so they can use every colour even without the
            // nodes.
            if (p.isOp())
                return true;
            if (p.hasPermission(perm))
                return true;
	}

        return false;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args)
    {
        // The console and command blocks are not players: they get the usage instead of a failed cast.
        if (!(sender instanceof Player))
            return false;
        Player p = (Player) sender;
        // The && chain stops at the first false test, in this order: command name, held wool, the
        // general node, and an argument count above zero. A player holding anything but wool, or
        // typing /wool with no arguments, falls through to the final return false. The permission
        // check is never reached when the held item is not wool, and even "list" requires wool in
        // hand.
        if(cmd.getName().equalsIgnoreCase("wool") && p.getItemInHand().getType().equals(Material.WOOL) && checkPermission(p, "paragonwool.use") && args.length > 0)
        {
            // "list" needs only the general node; it changes nothing in the inventory.
            if(args[0].equalsIgnoreCase("list"))
            {
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage(ChatColor.YELLOW + "Please add the indicated color you want below when holding wool.");
                p.sendMessage(ChatColor.DARK_AQUA + "Cyan " + ChatColor.WHITE + "Brown " + ChatColor.DARK_BLUE + "Blue " + ChatColor.DARK_PURPLE + "Purple " + ChatColor.WHITE + "Pink " + ChatColor.AQUA + "aqua " + ChatColor.LIGHT_PURPLE + "Magenta " + ChatColor.GRAY + "Light_Gray " + ChatColor.GRAY + "Gray " + ChatColor.BLACK + "BLACK " + ChatColor.RED + "Red " + ChatColor.GOLD + "Orange " + ChatColor.YELLOW + "Yellow " + ChatColor.GREEN + "Lime_Green");
            }
            
            else if(args[0].equalsIgnoreCase("white") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                // Only the amount of the old stack carries over. Example: 40 red wool in hand,
                // "/wool white" gives a new stack of 40 wool with data 0, and the message reads
                // "You got 40 White wool".
                int amt = p.getInventory().getItemInHand().getAmount();
                // The held stack is replaced by a new ItemStack built from material, amount,
                // durability 0 and this branch's data byte. No other property of the old stack is
                // passed to the constructor. The same replace-then-report pattern repeats in every
                // colour branch, differing only in the data byte and the colour word.
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)0));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                // The count printed is the amount read before the replacement, which equals the
                // new stack's size.
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " White wool");
            }
            
            else if(args[0].equalsIgnoreCase("orange") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                // Orange uses data 1; each branch pairs one data value with the colour word in its
                // message, from 0 for white up to 15 for black.
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)1));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Orange wool");
            }
            
            else if(args[0].equalsIgnoreCase("magenta") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)2));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Magenta wool");
            }
            
            else if(args[0].equalsIgnoreCase("aqua") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)3));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Aqua wool");
            }
            
            else if(args[0].equalsIgnoreCase("yellow") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)4));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Yellow wool");

            }
            else if(args[0].equalsIgnoreCase("lime_green") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)5));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Lime Green wool");

            }
            
            else if(args[0].equalsIgnoreCase("pink") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)6));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Pink wool");

            }
            
            else if(args[0].equalsIgnoreCase("gray") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)7));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Gray wool");

            }
            
            else if(args[0].equalsIgnoreCase("light_gray") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)8));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Light Gray wool");

            }
            
            else if(args[0].equalsIgnoreCase("cyan") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)9));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Cyan wool");

            }
            
            else if(args[0].equalsIgnoreCase("purple") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)10));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Purple wool");

            }
            
            else if(args[0].equalsIgnoreCase("blue") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)11));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Blue wool");

            }
            
            else if(args[0].equalsIgnoreCase("brown") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)12));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Brown wool");

            }
            
            else if(args[0].equalsIgnoreCase("green") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)13));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Green wool");

            }
            
            else if(args[0].equalsIgnoreCase("red") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)14));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Red wool");

            }
            
            else if(args[0].equalsIgnoreCase("black") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)15));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Black wool");

            }
            
            else if(args[0].equalsIgnoreCase("divined") && checkPermission(p, "paragonwool." + args[0]))
            {
                if(p.getItemInHand().getType().equals(Material.WOOL)){}
                
                int amt = p.getInventory().getItemInHand().getAmount();
                // Data value 16 lies outside the regular wool colours 0-15.
                p.getInventory().setItemInHand(new ItemStack(Material.WOOL ,amt, (short)0,(byte)16));
                p.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + "ParagonWool" + ChatColor.RED + " ---------------------");
                // The message is fixed text; it reports the requested name and the pre-replacement
                // amount, not anything read back from the new stack.
                p.sendMessage("   " + ChatColor.GOLD + "You got " + amt + " Divined (special ordinary White) wool");

            }
 
            else
                return false;
            // The list or a colour was handled, so Bukkit sends no usage.
            return true;
        }
        // Every other path returns false. Bukkit treats false as wrong usage and sends the usage text
        // for the command, when one is defined.
        return false;
    }
    
}

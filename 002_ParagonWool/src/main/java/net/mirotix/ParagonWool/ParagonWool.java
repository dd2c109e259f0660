/*
 * Lets a player recolour the wool stack in their hand with a "/wool <colour>" command on a Bukkit
 * server. On enable, the plugin registers its player listener and writes the default config to
 * disk, and it logs its name on enable and disable. Each command first passes a chain of gates:
 * the sender must be a player, the command must be "wool", the held item must be wool, and the
 * permission check must pass. After that, "list" prints the colour names, and a colour name swaps
 * the held stack for a new wool stack of the same size with that colour's data byte. Any input
 * that doesn't match returns false.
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

public class ParagonWool extends JavaPlugin{
    /**
     * The shared server logger, used here only for the enable and disable messages.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * Built once with a reference to this plugin; it receives no events until onEnable registers
     * it.
     */
    public final PlayerListener playerListener = new PlayerListener(this);
    
    @Override
    public void onDisable(){
        // Reads the name from the plugin's description so the log line follows whatever the plugin
        // is named.
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " is now disabled");
    }

    @Override
    public void onEnable(){
        PluginManager pm = this.getServer().getPluginManager();
        // From this call on, the server delivers events to the listener, so it must run on each
        // enable.
        pm.registerEvents(playerListener, this);

	PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " version "+ pdfFile.getVersion() +
        " is now enabled.");
        // Copies any missing default keys into the loaded config, and saveConfig then writes the
        // merged result to disk. This is how an admin gets a file containing the usepermissions
        // key to edit.
        this.getConfig().options().copyDefaults(true);
       this.saveConfig();
    }
  /**
   * Checks run in a fixed order: the config flag, then op status, then the permission node.
   * Turning usepermissions off therefore lets every player through, including non-ops. A null
   * player always gets false. getBoolean gives false when the key is absent, so a missing key also
   * disables checking. Example: with usepermissions true, a non-op without paragonwool.use gets
   * false.
   */
  private boolean checkPermission(Player player, String permission) {
    if (player != null) {
        boolean usePermission = this.getConfig().getBoolean("usepermissions");
        if (!usePermission) {
    // if not using permissions, just do it.
            return true;
        }
        if (player.isOp()) {
    // always allow an op.
            return true;
        }
        if (player.hasPermission(permission)) {
    // otherwise defer to bukkit permissions.
            return true;
        }
    }
    return false;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
        // Holds the size of the held stack, read just before it is replaced so the new stack keeps
        // the same count.
        int amt;
                // Console and command-block senders have no hand to read, so they are turned away
                // before the cast below.
                if (!(sender instanceof Player)) {
                    return false;
                }
                Player player = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("wool")) {
            // The held item is tested before permissions. A player holding anything other than
            // wool gets no reply from this code and falls through to the final return false.
            if (player.getItemInHand().getType().equals(Material.WOOL)){
                // Only the "paragonwool.use" node is checked, and the same node covers both
                // listing and recolouring.
                if (this.checkPermission(player, "paragonwool.use")){
                // A bare "/wool" with no argument skips every branch and ends at the final return
                // false.
                if (args.length > 0) {

                    // Matching ignores case, so "LIST" or "Red" work the same as the lower-case
                    // names.
                    if(args[0].equalsIgnoreCase("list"))
                    {
                        // Only prints text; the held stack is left as it was.
                        player.sendMessage(ChatColor.BLUE + "  ~~~~~~~~~~~~" + ChatColor.YELLOW + "ParagonWool" + ChatColor.BLUE + "~~~~~~~~~~~~");
                        player.sendMessage(ChatColor.YELLOW + "Please add the indicated color you want below when holding wool.");
                        player.sendMessage(ChatColor.DARK_AQUA + "Cyan " + ChatColor.WHITE + "Brown " + ChatColor.DARK_BLUE + "Blue " + ChatColor.DARK_PURPLE + "Purple "+ ChatColor.WHITE +"Pink "+ ChatColor.AQUA +"aqua "+ ChatColor.LIGHT_PURPLE +"Magenta "+ ChatColor.GRAY +"Light_Gray "+ ChatColor.GRAY +"Gray "+ ChatColor.BLACK +"BLACK "+ ChatColor.RED +"Red "+ ChatColor.GOLD +"Orange "+ ChatColor.YELLOW + "Yellow " + ChatColor.GREEN + "Lime_Green");
                    }
                    else if(args[0].equalsIgnoreCase("white"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }

                        // Example: holding 32 orange wool and typing "/wool white" reads 32 here,
                        // places a new stack of 32 wool with data byte 0, and sends "You got 32
                        // White wool".
                        amt = player.getInventory().getItemInHand().getAmount();
                        // The new stack is built only from material, amount, durability 0 and the
                        // data byte, which selects the colour. Nothing else on the old stack is
                        // copied across.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 0));
                        player.sendMessage("You got " + amt + " White wool");
                    }

                    else if(args[0].equalsIgnoreCase("orange"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                       amt = player.getInventory().getItemInHand().getAmount();
                        // Orange maps to data byte 1, the next value after white in the table at
                        // the end.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 1));
                        player.sendMessage("You got " + amt + " Orange wool");
                    }

                    else if(args[0].equalsIgnoreCase("magenta"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                       amt = player.getInventory().getItemInHand().getAmount();
                        // Magenta maps to byte 2.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 2));
                        player.sendMessage("You got " + amt + " Magenta wool");
                    }

                    else if(args[0].equalsIgnoreCase("aqua"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        // The name "aqua" selects byte 3, the value the table at the end lists as
                        // Light blue.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 3));
                        player.sendMessage("You got " + amt + " Aqua wool");
                    }

                    else if(args[0].equalsIgnoreCase("yellow"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                       amt = player.getInventory().getItemInHand().getAmount();
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 4));
                        player.sendMessage("You got " + amt + " Yellow wool");
                    }

                    else if(args[0].equalsIgnoreCase("lime_green"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                       amt = player.getInventory().getItemInHand().getAmount();
                        // The underscore is part of the name, so the player must type "lime_green"
                        // as the list shows; this selects byte 5.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 5));
                        player.sendMessage("You got " + amt + " Lime Green wool");
                    }

                    else if(args[0].equalsIgnoreCase("pink"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                       amt = player.getInventory().getItemInHand().getAmount();
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 6));
                        player.sendMessage("You got " + amt + " Pink wool");
                    }

                    else if(args[0].equalsIgnoreCase("gray"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        // Gray is byte 7 and light_gray is byte 8, so the two names are told apart
                        // only by the "light_" prefix.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 7));
                        player.sendMessage("You got " + amt + " Gray wool");
                    }

                    else if(args[0].equalsIgnoreCase("light_gray"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 8));
                        player.sendMessage("You got " + amt + " Light Gray wool");
                    }

                    else if(args[0].equalsIgnoreCase("cyan"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        // Cyan maps to byte 9, just after light gray.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 9));
                        player.sendMessage("You got " + amt + " Cyan wool");
                    }

                    else if(args[0].equalsIgnoreCase("purple"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 10));
                        player.sendMessage("You got " + amt + " Purple wool");
                    }
                    else if(args[0].equalsIgnoreCase("blue"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        // Blue maps to byte 11.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 11));
                        player.sendMessage("You got " + amt + " Blue wool");
                    }
                    else if(args[0].equalsIgnoreCase("brown"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 12));
                        player.sendMessage("You got " + amt + " Brown wool");
                    }
                    else if(args[0].equalsIgnoreCase("green"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        // Green maps to byte 13, which is separate from lime_green's byte 5.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 13));
                        player.sendMessage("You got " + amt + " Green wool");
                    }
                     else if(args[0].equalsIgnoreCase("red"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 14));
                        player.sendMessage("You got " + amt + " Red wool");
                    }
                     else if(args[0].equalsIgnoreCase("black"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        // Black is byte 15, the last of the sixteen colours named in the table.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 15));
                        player.sendMessage("You got " + amt + " Black wool");
                    }
                     else if(args[0].equalsIgnoreCase("divined"))
                    {
                        if (player.getItemInHand().getType().equals(Material.WOOL)){
                        }
                        amt = player.getInventory().getItemInHand().getAmount();
                        // Byte 16 is the value the table at the end lists as "Divined (special
                        // ordinary White)"; the message repeats that label.
                        player.getInventory().setItemInHand(new ItemStack(Material.WOOL, amt, (short) 0, (byte) 16));
                        player.sendMessage("You got " + amt + " Divined (special ordinary White) wool");
                    }
                    else {
                        // An argument that names neither list nor a colour returns false here, so
                        // the held stack is left as it was.
                        return false;
                    }
                    // The list or a colour was handled, so Bukkit sends no usage.
                    return true;
                     }
                }
                }
                
            }        
        
        // Reached when the command is not "wool", the item in hand is not wool, the permission
        // check fails, or no argument was given.
        return false;
    }
}
/*
 * 
    
DecimalValue    Color
        0 	White
        1 	Orange
	2 	Magenta
	3 	Light blue
	4 	Yellow
	5 	Lime
	6 	Pink
	7 	Gray
	8 	Light gray
	9 	Cyan
	10 	Purple
	11 	Blue
	12 	Brown
	13 	Green
	14 	Red
	15 	Black
	16 	Divined (special ordinary White)

 
 */

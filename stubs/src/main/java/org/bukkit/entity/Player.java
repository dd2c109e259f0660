// Stand-in for the Bukkit API (not the real thing): a player, as a command sender.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender
{
    /** The stack in hand, the same one the inventory holds; an empty hand is an AIR stack. */
    ItemStack getItemInHand();

    PlayerInventory getInventory();

    boolean isOp();

    /** Permission nodes compare case-insensitively. */
    boolean hasPermission(String name);
}

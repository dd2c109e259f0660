// Stand-in for the Bukkit API (not the real thing): a player's inventory, reduced to the hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
    private ItemStack hand = new ItemStack(Material.AIR, 0, (short) 0, (byte) 0);

    public ItemStack getItemInHand()
    {
        return hand;
    }

    public void setItemInHand(ItemStack stack)
    {
        hand = stack;
    }
}

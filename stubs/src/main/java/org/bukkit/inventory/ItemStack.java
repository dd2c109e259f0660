// Stand-in for the Bukkit API (not the real thing): a stack of one material with a data value.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
    private final Material type;
    private final int amount;
    private final Byte data;

    /** The damage value is not modelled; the data value picks a wool colour. */
    public ItemStack(Material type, int amount, short damage, Byte data)
    {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public Material getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }

    public Byte getDataValue()
    {
        return data;
    }
}

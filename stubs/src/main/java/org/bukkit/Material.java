// Stand-in for the Bukkit API (not the real thing): wool, an empty hand and one other material.
package org.bukkit;

public enum Material
{
    AIR, STONE, WOOL
}

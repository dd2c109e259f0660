// Stand-in for the Bukkit API (not the real thing): the chat colours ParagonWool uses.
package org.bukkit;

public enum ChatColor
{
    BLACK('0'), DARK_BLUE('1'), DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'),
    GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    /** Prints as the chat colour code, the section sign and the colour's character. */
    @Override
    public String toString()
    {
        return "\u00A7" + code;
    }
}

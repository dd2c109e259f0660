// Stand-in for the Bukkit API (not the real thing): a plug-in, as the server knows it.
package org.bukkit.plugin;

public interface Plugin
{
}

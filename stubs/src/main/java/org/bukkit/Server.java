// Stand-in for the Bukkit API (not the real thing): the server a plug-in runs in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server
{
    PluginManager getPluginManager();
}

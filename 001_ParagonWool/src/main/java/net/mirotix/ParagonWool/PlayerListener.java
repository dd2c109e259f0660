package net.mirotix.ParagonWool;

import org.bukkit.event.Listener;

/**
 * The plugin's event listener, built with the plugin and registered in onEnable. The plugin names
 * no handler for it, so it has none.
 */
public class PlayerListener implements Listener
{
    private final ParagonWool plugin;

    public PlayerListener(ParagonWool plugin)
    {
        this.plugin = plugin;
    }
}

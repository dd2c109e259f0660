// Stand-in for the Bukkit API (not the real thing): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before it enables it. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder)
    {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }

    public Server getServer()
    {
        return server;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    /** config.yml in the data folder, loaded once, with the jar's config.yml as its defaults. */
    public FileConfiguration getConfig()
    {
        try
        {
            if (config == null)
                config = new FileConfiguration(configFile(), getClass().getClassLoader().getResource("config.yml"));
            return config;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig()
    {
        try
        {
            getConfig().save(configFile());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile()
    {
        return new File(dataFolder, "config.yml");
    }
}

// Stand-in for the Bukkit API (not the real thing): how a configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions
{
    private boolean copyDefaults;

    /** With true, saving writes the defaults' keys that the values lack. */
    public FileConfigurationOptions copyDefaults(boolean value)
    {
        copyDefaults = value;
        return this;
    }

    public boolean copyDefaults()
    {
        return copyDefaults;
    }
}

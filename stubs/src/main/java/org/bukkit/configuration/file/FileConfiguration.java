// Stand-in for the Bukkit API (not the real thing): a YAML file's top-level keys over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    /** Loads the file when it exists, and the defaults from the given resource when there is one. */
    public FileConfiguration(File file, URL defaultsResource) throws IOException
    {
        read(file.exists() ? file.toURI().toURL() : null, values);
        read(defaultsResource, defaults);
    }

    private static void read(URL url, Map<String, Object> into) throws IOException
    {
        if (url == null)
            return;
        try (InputStream in = url.openStream())
        {
            Map<String, Object> yaml = new Yaml().load(in);
            if (yaml != null)
                into.putAll(yaml);
        }
    }

    public FileConfigurationOptions options()
    {
        return options;
    }

    /** The loaded value, else the default, else false. */
    public boolean getBoolean(String path)
    {
        Object value = values.get(path);
        if (!(value instanceof Boolean))
            value = defaults.get(path);
        return Boolean.TRUE.equals(value);
    }

    /** Writes the values, creating the folder; with copyDefaults, missing keys come from the defaults. */
    public void save(File file) throws IOException
    {
        Map<String, Object> out = new LinkedHashMap<>();
        if (options.copyDefaults())
            out.putAll(defaults);
        out.putAll(values);
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(style).dump(out));
    }
}

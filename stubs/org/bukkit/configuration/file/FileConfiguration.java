package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration: values and defaults under dotted paths. */
public class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();
    protected Map<String, Object> defaults = new LinkedHashMap<>();
    protected boolean copyDefaults;

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    /** A null default sets nothing */
    public void addDefault(String path, Object value) {
        if (value != null) {
            defaults.put(path, value);
        }
    }

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) {
        // Only set values are searched here, whereas Bukkit also returns a section that exists
        // only in the defaults.
        Object value = find(values, path);
        if (!(value instanceof Map)) {
            return null;
        }
        FileConfiguration section = new FileConfiguration();
        section.values = (Map<String, Object>) value;
        return section;
    }

    public Set<String> getKeys(boolean deep) {
        // deep is ignored and only the top-level keys come back, whereas Bukkit with deep true
        // also lists nested paths.
        return values.keySet();
    }

    public void load(File file) {
        // A missing file loads as empty here, whereas Bukkit's load(File) throws
        // FileNotFoundException.
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> loaded = new Yaml().load(reader);
            values = loaded != null ? loaded : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the values, and with copyDefaults the defaults that no value replaces */
    public void save(File file) {
        if (copyDefaults) {
            defaults.forEach((path, value) -> {
                if (find(values, path) == null) {
                    put(values, path, value);
                }
            });
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    protected static void put(Map<String, Object> map, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = map.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                map.put(keys[i], child);
            }
            map = (Map<String, Object>) child;
        }
        map.put(keys[keys.length - 1], value);
    }
}

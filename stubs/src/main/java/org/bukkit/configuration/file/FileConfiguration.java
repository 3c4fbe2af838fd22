// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: a YAML file's values by dotted path, over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public Object get(String path) {
        Object value = find(root, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        // A non-Boolean value in the file hides the default and gives false here, whereas Bukkit's
        // getBoolean then falls back to the default's value.
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        // A non-number in the file hides the default and gives 0 here; Bukkit's getInt falls back
        // to the default's number instead.
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    /** Reads the file where it exists, and the defaults where given. */
    public void load(File file, InputStream defaultValues) throws IOException {
        Yaml yaml = new Yaml();
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Map<String, Object> values = yaml.load(reader);
                if (values != null) {
                    root.putAll(values);
                }
            }
        }
        if (defaultValues != null) {
            Map<String, Object> values = yaml.load(defaultValues);
            if (values != null) {
                defaults.putAll(values);
            }
        }
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults()) {
            copyMissing(defaults, root);
        }
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        style.setAllowUnicode(true);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(style).dump(root, writer);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object find(Map<String, Object> section, String path) {
        Object value = section;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
        from.forEach((key, value) -> {
            if (value instanceof Map && to.get(key) instanceof Map) {
                copyMissing((Map<String, Object>) value, (Map<String, Object>) to.get(key));
            } else if (!to.containsKey(key)) {
                to.put(key, value instanceof Map ? copy((Map<String, Object>) value) : value);
            }
        });
    }

    private static Map<String, Object> copy(Map<String, Object> section) {
        Map<String, Object> result = new LinkedHashMap<>();
        copyMissing(section, result);
        return result;
    }
}

// Stands in for the server API: a YAML file as nested sections, whose paths split on '.'.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.*;
import org.yaml.snakeyaml.nodes.*;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration {

    private static final Tag ITEM = new Tag("!item");

    private final Map<String, Object> root = new LinkedHashMap<String, Object>();

    // A missing or unreadable file loads as an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        Object loaded = yaml().load(reader);
        if (loaded instanceof Map) {
            config.setAll("", (Map<?, ?>) loaded);
        }
        return config;
    }

    // A dotted key in the file nests, as a dotted path does.
    private void setAll(String prefix, Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String path = prefix + entry.getKey();
            if (entry.getValue() instanceof Map) {
                setAll(path + ".", (Map<?, ?>) entry.getValue());
            } else {
                set(path, entry.getValue());
            }
        }
    }

    /**
     * An empty path looks up the key "" in the root, unlike Bukkit, where it returns the section
     * itself.
     */
    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    // Sets the value, making the sections on the way; null removes what the path holds.
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
    }

    public void save(File file) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            yaml().dump(root, writer);
        }
    }

    // An item is kept as "TYPE xAMOUNT" tagged !item, and an array of them reads back as a list.
    private static Yaml yaml() {
        return new Yaml(new SafeConstructor(new LoaderOptions()) {
            {
                yamlConstructors.put(ITEM, new AbstractConstruct() {
                    public Object construct(Node node) {
                        String[] item = constructScalar((ScalarNode) node).split(" x");
                        return new ItemStack(Material.valueOf(item[0]), Integer.parseInt(item[1]));
                    }
                });
            }
        }, new Representer(new DumperOptions()) {
            {
                // Bukkit instead saves an item as a map whose == key names its class, beside keys
                // for its fields.
                representers.put(ItemStack.class, item -> representScalar(ITEM, item.toString()));
            }
        });
    }
}

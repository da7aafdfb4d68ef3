// Stand-in for the Bukkit API (not served here).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private boolean copyDefaults;

	public FileConfiguration(InputStream defaults, File file) {
		this.file = file;
		try {
			this.defaults = read(defaults);
			this.values = read(file.exists() ? new FileInputStream(file) : null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (InputStream yaml = in) {
			Map<String, Object> map = yaml == null ? null : new Yaml().load(yaml);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	/**
	 * Bukkit returns a separate options object here, but this stub returns the configuration
	 * itself.
	 */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public boolean getBoolean(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return Boolean.TRUE.equals(value);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save() {
		Map<String, Object> out = new LinkedHashMap<>();
		if (copyDefaults) {
			out.putAll(defaults);
		}
		out.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(out, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

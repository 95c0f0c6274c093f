package app.netlify.jinzo.simple_nbt.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps the settings in simple_nbt.json in the game's config folder.
 */
@Environment(EnvType.CLIENT)
public final class SimpleNbtConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * The one instance that the screen and the tooltip share; load() copies into it rather than
	 * replacing it.
	 */
	private final SimpleNbtConfig config = new SimpleNbtConfig();

	public SimpleNbtConfig getConfig() {
		return config;
	}

	/**
	 * Without a file the defaults stay.
	 */
	public void load() {
		Path file = file();
		if (!Files.exists(file)) {
			return;
		}
		try (Reader reader = Files.newBufferedReader(file)) {
			SimpleNbtConfig loaded = GSON.fromJson(reader, SimpleNbtConfig.class);
			// A key missing from the file takes the default of a fresh SimpleNbtConfig, not the
			// value held before.
			config.structure = loaded.structure;
			config.colorMode = loaded.colorMode;
			config.detailed = loaded.detailed;
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public void save() {
		Path file = file();
		try {
			// On the first save the config folder may not exist yet; an existing folder is left as
			// it is.
			Files.createDirectories(file.getParent());
			// This replaces the whole file, and enum settings are written by constant name, e.g.
			// NESTED.
			try (Writer writer = Files.newBufferedWriter(file)) {
				GSON.toJson(config, writer);
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	private static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve("simple_nbt.json");
	}
}

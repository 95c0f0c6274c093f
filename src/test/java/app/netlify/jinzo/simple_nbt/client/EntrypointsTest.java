/*
 * Checks the two entrypoints listed in fabric.mod.json: the Mod Menu screen must write the picked
 * settings to simple_nbt.json through its saving runnable, and the config manager's load() must
 * copy them back into the shared settings object. The data generation entrypoints must create
 * exactly one pack between them. The test writes to config/ under the working directory and
 * deletes the file at the end.
 */
package app.netlify.jinzo.simple_nbt.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.netlify.jinzo.simple_nbt.client.config.SimpleNbtConfig;
import app.netlify.jinzo.simple_nbt.client.config.SimpleNbtConfigManager;
import app.netlify.jinzo.simple_nbt.client.model.TooltipColorMode;
import app.netlify.jinzo.simple_nbt.client.model.TooltipStructure;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

/**
 * The Mod Menu and data generation entrypoints, reached through fabric.mod.json as the loader does.
 */
class EntrypointsTest {
	@Test
	void settingsScreenSavesToTheFileAndLoadBringsThemBack() throws Exception {
		ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		// The parent screen is null because nothing is drawn; the returned screen is cast to the
		// Cloth Config screen to reach its entries.
		ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
		// The indexes assume the factory adds structure, colour mode, then detailed, in that
		// order; pick throws when no option's shown name matches, ignoring case.
		screen.getEntries().get(0).pick("Nested");
		screen.getEntries().get(1).pick("Colored");
		screen.getEntries().get(2).pick("true");
		// Runs every entry's save consumer first, then the saving runnable, which must be what
		// writes the file read below.
		screen.saveAll();

		Path file = FabricLoader.getInstance().getConfigDir().resolve("simple_nbt.json");
		JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		// Gson writes enum fields as their constant names, so the picks show up upper case.
		assertEquals("NESTED", saved.get("structure").getAsString());
		assertEquals("COLORED", saved.get("colorMode").getAsString());
		assertEquals(true, saved.get("detailed").getAsBoolean());

		SimpleNbtConfigManager manager = Simple_nbtClient.getConfigManager();
		SimpleNbtConfig config = manager.getConfig();
		// Set other values first, so the assertions below can only pass if load() overwrote them
		// in this same instance.
		config.structure = TooltipStructure.FLAT;
		config.colorMode = TooltipColorMode.NORMAL;
		config.detailed = false;
		manager.load();
		assertEquals(TooltipStructure.NESTED, config.structure);
		assertEquals(TooltipColorMode.COLORED, config.colorMode);
		assertEquals(true, config.detailed);

		// Without a file, load() leaves the settings as they are.
		Files.delete(file);
		// With the file gone load() returns early, so this false must survive.
		config.detailed = false;
		manager.load();
		assertEquals(false, config.detailed);
	}

	@Test
	void dataGeneratorCreatesOnePack() {
		FabricDataGenerator generator = new FabricDataGenerator();
		FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
				.forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
		// Counts packs across all datagen entrypoints together, so two entrypoints creating one
		// pack each would fail.
		assertEquals(1, generator.getPacks().size());
	}
}

/*
 * Builds the Mod Menu config screen with Cloth Config. Each time the screen opens, the factory
 * reads the shared config object and seeds three entries from its current values. Each entry's
 * save consumer writes into that same object, and the config manager's save is passed as the
 * saving runnable to persist it. The defaults offered here match the field initializers of the
 * config class.
 */
package app.netlify.jinzo.simple_nbt.client.util;

import app.netlify.jinzo.simple_nbt.client.Simple_nbtClient;
import app.netlify.jinzo.simple_nbt.client.config.SimpleNbtConfig;
import app.netlify.jinzo.simple_nbt.client.model.TooltipColorMode;
import app.netlify.jinzo.simple_nbt.client.model.TooltipStructure;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class SimpleNbtModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            // The save consumers below mutate this instance, and the tooltip appender reads the
            // config again on each tooltip.
            SimpleNbtConfig config = Simple_nbtClient.getConfigManager().getConfig();
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Simple NBT"))
                    .setSavingRunnable(Simple_nbtClient.getConfigManager()::save);

            ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43470("Tooltip"));
            ConfigEntryBuilder entries = builder.entryBuilder();

            category.addEntry(entries.startEnumSelector(class_2561.method_43470("Structure"), TooltipStructure.class, config.structure)
                    .setDefaultValue(TooltipStructure.FLAT)
                    .setEnumNameProvider(value -> class_2561.method_43470(switch ((TooltipStructure) value) {
                        case FLAT -> "Flat";
                        case NESTED -> "Nested";
                    }))
                    .setTooltip(
                            class_2561.method_43470("Flat uses dot-paths for every value."),
                            class_2561.method_43470("Nested keeps braces, brackets, and indentation.")
                    )
                    .setSaveConsumer(value -> config.structure = value)
                    .build());

            // Same pattern as the structure selector; the chosen mode decides which palette the
            // appender builds.
            category.addEntry(entries.startEnumSelector(class_2561.method_43470("Color mode"), TooltipColorMode.class, config.colorMode)
                    .setDefaultValue(TooltipColorMode.NORMAL)
                    .setEnumNameProvider(value -> class_2561.method_43470(switch ((TooltipColorMode) value) {
                        case NORMAL -> "Normal";
                        case DARK -> "Dark";
                        case COLORED -> "Colored";
                    }))
                    .setTooltip(
                            class_2561.method_43470("Normal keeps the overview gray."),
                            class_2561.method_43470("Dark uses dark gray."),
                            class_2561.method_43470("Colored uses gold keys, gray punctuation, and pink values.")
                    )
                    .setSaveConsumer(value -> config.colorMode = value)
                    .build());

            // This flag picks the source in buildOverview: off reads only the custom NBT compound,
            // on reads every changed component.
            category.addEntry(entries.startBooleanToggle(class_2561.method_43470("Detailed mode"), config.detailed)
                    .setDefaultValue(false)
                    .setTooltip(
                            class_2561.method_43470("Off: only show manually added custom NBT."),
                            class_2561.method_43470("On: show the full changed component overview, including vanilla lore.")
                    )
                    .setSaveConsumer(value -> config.detailed = value)
                    .build());

            // A new screen is built for each opening, so it always starts from the current config
            // values.
            return builder.build();
        };
    }
}

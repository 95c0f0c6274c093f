/*
 * Client entry point that loads the saved tooltip settings at startup, then routes every item
 * tooltip built by the game through the appender.
 */
package app.netlify.jinzo.simple_nbt.client;

import app.netlify.jinzo.simple_nbt.client.config.SimpleNbtConfigManager;
import app.netlify.jinzo.simple_nbt.client.util.ItemComponentTooltipAppender;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

@Environment(EnvType.CLIENT)
public class Simple_nbtClient implements ClientModInitializer {
	/**
	 * Single shared manager; both the tooltip appender and the config screen reach it through
	 * getConfigManager.
	 */
	private static final SimpleNbtConfigManager CONFIG_MANAGER = new SimpleNbtConfigManager();

    public static SimpleNbtConfigManager getConfigManager() {
        return CONFIG_MANAGER;
    }

    @Override
    public void onInitializeClient() {
        CONFIG_MANAGER.load();
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> ItemComponentTooltipAppender.appendTooltip(stack, lines));
    }
}

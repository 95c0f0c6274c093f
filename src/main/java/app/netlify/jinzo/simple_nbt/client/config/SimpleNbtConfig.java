/*
 * Mutable settings object that the tooltip appender reads on each tooltip and the config screen's
 * save consumers write into. Defaults are flat layout, normal colors, detailed off.
 */
package app.netlify.jinzo.simple_nbt.client.config;

import app.netlify.jinzo.simple_nbt.client.model.TooltipColorMode;
import app.netlify.jinzo.simple_nbt.client.model.TooltipStructure;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class SimpleNbtConfig {
	public TooltipStructure structure = TooltipStructure.FLAT;
	public TooltipColorMode colorMode = TooltipColorMode.NORMAL;
	public boolean detailed = false;
}

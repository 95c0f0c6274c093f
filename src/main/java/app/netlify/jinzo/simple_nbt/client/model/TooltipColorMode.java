/*
 * Color schemes that the tooltip palette maps to key, punctuation and value formatting.
 */
package app.netlify.jinzo.simple_nbt.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum TooltipColorMode {
    NORMAL,
    DARK,
    COLORED
}

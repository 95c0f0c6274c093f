/*
 * Layout choice: dotted-path lines or indented, bracketed blocks.
 */
package app.netlify.jinzo.simple_nbt.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum TooltipStructure {
    FLAT,
    NESTED
}

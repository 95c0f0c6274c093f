package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Replacement for Fabric API's item tooltip event, fired with the lines of an item's tooltip. The
 * game's tooltip context and type are not modelled here, so they are plain objects.
 */
@FunctionalInterface
public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = new Event<>(callbacks -> (stack, context, type, lines) ->
            callbacks.forEach(callback -> callback.getTooltip(stack, context, type, lines)));

    void getTooltip(class_1799 stack, Object context, Object type, List<class_2561> lines);
}

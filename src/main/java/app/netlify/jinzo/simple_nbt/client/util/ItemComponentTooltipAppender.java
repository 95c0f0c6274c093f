/*
 * Renders an item's data as extra tooltip lines. appendTooltip reads the shared config, picks a
 * palette and asks buildOverview for lines. In default mode those lines come from the custom NBT
 * compound only; in detailed mode they come from every component changed on the stack. Values are
 * first converted by toValue and fromNbt into a small tree of scalar, object and array nodes, then
 * written out by appendFlat as dotted paths or by appendNested as indented blocks. Long results
 * are cut to a window that moves with wall-clock time, so an open tooltip cycles through the
 * content.
 */
package app.netlify.jinzo.simple_nbt.client.util;

import app.netlify.jinzo.simple_nbt.client.Simple_nbtClient;
import app.netlify.jinzo.simple_nbt.client.config.SimpleNbtConfig;
import app.netlify.jinzo.simple_nbt.client.model.TooltipColorMode;
import app.netlify.jinzo.simple_nbt.client.model.TooltipStructure;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9282;
import net.minecraft.class_9298;
import net.minecraft.class_9304;
import net.minecraft.class_9326;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public final class ItemComponentTooltipAppender {
    /**
     * Height of the scrolling window; the footer added by applyAutoScroll makes a scrolled block
     * thirteen lines tall.
     */
    private static final int MAX_VISIBLE_LINES = 12;
    /**
     * Milliseconds the window stays on each start position before moving down one line.
     */
    private static final long AUTO_SCROLL_INTERVAL_MS = 1500L;

    private ItemComponentTooltipAppender() {
    }

    /**
     * The config is re-read on every call, so a saved screen change shows the next time the
     * tooltip is built. An empty overview leaves the vanilla lines untouched; otherwise a blank
     * separator and a header, in the same formatting as the DARK palette, come before the
     * overview.
     */
    public static void appendTooltip(class_1799 stack, List<class_2561> lines) {
        SimpleNbtConfig config = Simple_nbtClient.getConfigManager().getConfig();
        Palette palette = Palette.from(config.colorMode);
        List<class_2561> overview = buildOverview(stack, config, palette);
        if (overview.isEmpty()) {
            return;
        }

        lines.add(class_2561.method_43473());
        lines.add(class_2561.method_43470("Simple NBT").method_27692(class_124.field_1063));
        lines.addAll(applyAutoScroll(overview, palette));
    }

    /**
     * Returns an empty list, never null, when there is nothing to show, and appendTooltip relies
     * on that to skip the header. The two modes differ only in their source (the custom NBT
     * compound, or the stack's component changes); both build TooltipValue trees and lay them out
     * by the configured structure.
     */
    private static List<class_2561> buildOverview(class_1799 stack, SimpleNbtConfig config, Palette palette) {
        LinkedHashMap<String, TooltipValue> root = new LinkedHashMap<>();

        if (!config.detailed) {
            class_9279 customData = stack.method_58694(class_9334.field_49628);
            // A missing component and an empty compound both give no lines, so plain items get no
            // header.
            if (customData == null) {
                return List.of();
            }

            class_2487 nbt = customData.method_57461();
            if (nbt.method_33133()) {
                return List.of();
            }

            LinkedHashMap<String, TooltipValue> customRoot = new LinkedHashMap<>();
            // Keys are sorted in case-sensitive String order ("Z" before "a"), so the output does
            // not depend on the compound's own key order.
            nbt.method_10541().stream().sorted().forEach(key -> customRoot.put(key, toValue(nbt.method_10580(key))));

            List<class_2561> built = new ArrayList<>();
            if (config.structure == TooltipStructure.FLAT) {
                customRoot.forEach((key, value) -> appendFlat(key, value, built, palette));
            } else {
                customRoot.forEach((key, value) -> appendNested(key, value, 0, built, palette));
            }
            return built;
        }

        class_9326 changes = stack.method_57380();
        if (changes.method_57848()) {
            return List.of();
        }
        // Entries are sorted by their short id as plain strings, so vanilla and mod components
        // interleave: "lore" comes before "mymod:tag", which comes before "rarity".
        changes.method_57846().stream()
                .sorted(Comparator.comparing(entry -> componentId(entry.getKey())))
                .forEach(entry -> {
                    String key = componentId(entry.getKey());
                    // An empty Optional marks a removed default component; it is shown as
                    // "<removed>" rather than dropped.
                    TooltipValue value = entry.getValue()
                            .map(ItemComponentTooltipAppender::toValue)
                            .orElseGet(() -> new ScalarValue("<removed>"));
                    root.put(key, value);
                });

        if (root.isEmpty()) {
            return List.of();
        }

        List<class_2561> built = new ArrayList<>();
        if (config.structure == TooltipStructure.FLAT) {
            root.forEach((key, value) -> appendFlat(key, value, built, palette));
        } else {
            root.forEach((key, value) -> appendNested(key, value, 0, built, palette));
        }
        return built;
    }

    /**
     * Returns the same list when it fits; otherwise returns a new list holding a slice plus a
     * footer.
     */
    private static List<class_2561> applyAutoScroll(List<class_2561> overview, Palette palette) {
        if (overview.size() <= MAX_VISIBLE_LINES) {
            return overview;
        }

        // The visible window advances one line per interval and wraps around.
        int maxStart = overview.size() - MAX_VISIBLE_LINES;
        int start = (int) ((class_156.method_658() / AUTO_SCROLL_INTERVAL_MS) % (maxStart + 1L));

        // Copied out of subList so that adding the footer cannot write into the overview list.
        List<class_2561> visible = new ArrayList<>(overview.subList(start, start + MAX_VISIBLE_LINES));
        visible.add(singleTone(
                String.format("Auto scroll %d-%d/%d", start + 1, start + MAX_VISIBLE_LINES, overview.size()),
                class_124.field_1063
        ));
        return visible;
    }

    /**
     * One line per leaf: object keys are joined with dots and array indices go in brackets, so
     * {a:{b:1}, l:[x,y]} gives "a.b: 1", "l[0]: x", "l[1]: y". Empty objects and arrays still emit
     * "{}" or "[]", so their key is not lost.
     */
    private static void appendFlat(String path, TooltipValue value, List<class_2561> lines, Palette palette) {
        if (value instanceof ScalarValue scalar) {
            lines.add(keyValueLine(path, scalar.value(), palette));
            return;
        }

        if (value instanceof ObjectValue objectValue) {
            if (objectValue.entries().isEmpty()) {
                lines.add(keyValueLine(path, "{}", palette));
                return;
            }
            objectValue.entries().forEach((key, child) -> {
                String childPath = path.isEmpty() ? key : path + "." + key;
                appendFlat(childPath, child, lines, palette);
            });
            return;
        }

        // This cast cannot fail because TooltipValue permits only these three records.
        ArrayValue arrayValue = (ArrayValue) value;
        if (arrayValue.entries().isEmpty()) {
            lines.add(keyValueLine(path, "[]", palette));
            return;
        }
        for (int i = 0; i < arrayValue.entries().size(); i++) {
            appendFlat(path + "[" + i + "]", arrayValue.entries().get(i), lines, palette);
        }
    }

    /**
     * Containers open with "key: {" or "key: [", children go one level deeper at two spaces per
     * level, and the closing line sits at the parent's indent. For example, key a with {b:1} gives
     * "a: {", "  b: 1", "}". Array children use "[i]" as their key.
     */
    private static void appendNested(String key, TooltipValue value, int indent, List<class_2561> lines, Palette palette) {
        String prefix = "  ".repeat(indent);
        if (value instanceof ScalarValue scalar) {
            lines.add(keyValueLine(prefix, key, scalar.value(), palette));
            return;
        }

        if (value instanceof ObjectValue objectValue) {
            if (objectValue.entries().isEmpty()) {
                lines.add(keyValueLine(prefix, key, "{}", palette));
                return;
            }
            lines.add(openLine(prefix, key, "{", palette));
            objectValue.entries().forEach((childKey, childValue) -> appendNested(childKey, childValue, indent + 1, lines, palette));
            lines.add(singleTone(prefix + "}", palette.punctuation()));
            return;
        }

        ArrayValue arrayValue = (ArrayValue) value;
        if (arrayValue.entries().isEmpty()) {
            lines.add(keyValueLine(prefix, key, "[]", palette));
            return;
        }
        lines.add(openLine(prefix, key, "[", palette));
        for (int i = 0; i < arrayValue.entries().size(); i++) {
            appendNested("[" + i + "]", arrayValue.entries().get(i), indent + 1, lines, palette);
        }
        lines.add(singleTone(prefix + "]", palette.punctuation()));
    }

    /**
     * Case order matters: NBT components unwrap to their compound before the general element case,
     * and known game types get hand-picked fields. After those come maps, collections, arrays,
     * records and enums, with toString as the last resort. The null case is needed because a
     * pattern switch on null would otherwise throw.
     */
    private static TooltipValue toValue(Object raw) {
        return switch (raw) {
            case null -> new ScalarValue("null");
            case class_9279 nbtComponent -> toValue(nbtComponent.method_57461());
            case class_2520 nbtElement -> fromNbt(nbtElement);
            case class_1844 potionContents -> {
                LinkedHashMap<String, TooltipValue> values = new LinkedHashMap<>();
                // Each of potion, custom name and custom color is added only when present, in this
                // fixed order; effects are left out when the list is empty.
                potionContents.comp_2378().ifPresent(potion -> values.put("potion", new ScalarValue(registryEntryId(potion))));
                potionContents.comp_3209().ifPresent(name -> values.put("custom_name", new ScalarValue(name)));
                potionContents.comp_2379().ifPresent(color -> values.put("custom_color", new ScalarValue(hexColor(color))));
                ArrayList<TooltipValue> effects = new ArrayList<>();
                potionContents.method_57397().forEach(effect -> effects.add(toValue(effect)));
                if (!effects.isEmpty()) {
                    values.put("effects", new ArrayValue(effects));
                }
                yield new ObjectValue(values);
            }
            case class_9298 stewEffects -> {
                ArrayList<TooltipValue> effects = new ArrayList<>();
                // Each stew entry becomes a status effect instance via method_53247 and is
                // rendered by the status effect case below.
                stewEffects.comp_2416().forEach(effect -> effects.add(toValue(effect.method_53247())));
                yield new ArrayValue(effects);
            }
            case class_1293 statusEffect -> {
                LinkedHashMap<String, TooltipValue> values = new LinkedHashMap<>();
                // The value from method_5586 is resolved as a translation key, so the name appears
                // in the client's language.
                values.put("effect", new ScalarValue(class_2561.method_43471(statusEffect.method_5586()).getString()));
                values.put("duration", new ScalarValue(formatDuration(statusEffect.method_5584())));
                values.put("amplifier", new ScalarValue(Integer.toString(statusEffect.method_5578())));
                values.put("ambient", new ScalarValue(Boolean.toString(statusEffect.method_5591())));
                values.put("show_particles", new ScalarValue(Boolean.toString(statusEffect.method_5581())));
                values.put("show_icon", new ScalarValue(Boolean.toString(statusEffect.method_5592())));
                yield new ObjectValue(values);
            }
            case class_9304 enchantments -> {
                LinkedHashMap<String, TooltipValue> values = new LinkedHashMap<>();
                enchantments.method_57539().stream()
                        .sorted(Comparator.comparing(entry -> registryEntryId(entry.getKey())))
                        .forEach(entry -> values.put(registryEntryId(entry.getKey()), new ScalarValue(Integer.toString(entry.getIntValue()))));
                yield new ObjectValue(values);
            }
            // The same color is shown twice: as masked hex and as the full int in decimal.
            case class_9282 dyedColor -> new ObjectValue(hexAndRgb(
                    new ScalarValue(hexColor(dyedColor.comp_2384())),
                    new ScalarValue(Integer.toString(dyedColor.comp_2384()))
            ));
            case class_6880<?> entry -> new ScalarValue(registryEntryId(entry));
            case class_5321<?> key -> new ScalarValue(shortId(key.method_29177()));
            case class_2960 identifier -> new ScalarValue(shortId(identifier));
            case class_2561 text -> new ScalarValue(text.getString());
            case Optional<?> optional -> optional.map(ItemComponentTooltipAppender::toValue).orElseGet(() -> new ScalarValue("null"));
            case Map<?, ?> map -> {
                LinkedHashMap<String, TooltipValue> values = new LinkedHashMap<>();
                map.entrySet().stream()
                        .sorted(Comparator.comparing(entry -> String.valueOf(entry.getKey())))
                        .forEach(entry -> values.put(String.valueOf(entry.getKey()), toValue(entry.getValue())));
                yield new ObjectValue(values);
            }
            case Collection<?> collection -> {
                ArrayList<TooltipValue> values = new ArrayList<>(collection.size());
                collection.forEach(value -> values.add(toValue(value)));
                yield new ArrayValue(values);
            }
            default -> {
                if (raw.getClass().isArray()) {
                    ArrayList<TooltipValue> values = new ArrayList<>();
                    int length = Array.getLength(raw);
                    for (int i = 0; i < length; i++) {
                        values.add(toValue(Array.get(raw, i)));
                    }
                    yield new ArrayValue(values);
                }
                // Records become objects keyed by component name in declaration order, and each
                // value is read through its accessor.
                if (raw.getClass().isRecord()) {
                    LinkedHashMap<String, TooltipValue> values = new LinkedHashMap<>();
                    for (RecordComponent component : raw.getClass().getRecordComponents()) {
                        values.put(component.getName(), toValue(invokeAccessor(component, raw)));
                    }
                    yield new ObjectValue(values);
                }
                if (raw instanceof Enum<?> enumValue) {
                    yield new ScalarValue(enumValue.name().toLowerCase());
                }
                yield new ScalarValue(raw.toString());
            }
        };
    }

    /**
     * Compound keys are sorted as in the custom-data root and lists keep their order. Every other
     * tag, numeric arrays included, becomes one scalar from its toString.
     */
    private static TooltipValue fromNbt(class_2520 element) {
        if (element instanceof class_2487 compound) {
            LinkedHashMap<String, TooltipValue> values = new LinkedHashMap<>();
            compound.method_10541().stream().sorted().forEach(key -> values.put(key, fromNbt(compound.method_10580(key))));
            return new ObjectValue(values);
        }
        if (element instanceof class_2499 list) {
            ArrayList<TooltipValue> values = new ArrayList<>(list.size());
            for (class_2520 nbtElement : list) {
                values.add(fromNbt(nbtElement));
            }
            return new ArrayValue(values);
        }
        return new ScalarValue(element.toString());
    }

    /**
     * An accessor that throws is wrapped in InvocationTargetException, so it yields the string
     * "<error>", which is then shown as a scalar instead of aborting the tooltip.
     */
    private static Object invokeAccessor(RecordComponent component, Object instance) {
        try {
            return component.getAccessor().invoke(instance);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            return "<error>";
        }
    }

    private static String componentId(class_9331<?> type) {
        return shortId(class_7923.field_49658.method_10221(type));
    }

    /**
     * Uses the entry's registry key when it has one; an entry without a key falls back to its
     * value's toString.
     */
    private static String registryEntryId(class_6880<?> entry) {
        return entry.method_40230()
                .map(class_5321::method_29177)
                .map(ItemComponentTooltipAppender::shortId)
                .orElseGet(() -> entry.comp_349().toString());
    }

    /**
     * Drops only the "minecraft" namespace: "minecraft:sharpness" becomes "sharpness", while
     * "mymod:gem" stays whole.
     */
    private static String shortId(class_2960 id) {
        if (id == null) {
            return "unknown";
        }
        return "minecraft".equals(id.method_12836()) ? id.method_12832() : id.toString();
    }

    /**
     * Keeps the low 24 bits, so alpha is dropped: 0xFF3366CC prints "#3366CC" and -1 prints
     * "#FFFFFF".
     */
    private static String hexColor(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * Negative tick counts print "infinite". Otherwise ten times ticks / 20 goes through
     * class_3532.method_15375 and back to one decimal: 130 ticks gives 65.0, then 6.5, so the
     * result is "130t (6.5s)".
     */
    private static String formatDuration(int ticks) {
        if (ticks < 0) {
            return "infinite";
        }
        return ticks + "t (" + (class_3532.method_15375(ticks / 20F * 10F) / 10F) + "s)";
    }

    private static LinkedHashMap<String, TooltipValue> hexAndRgb(TooltipValue hex, TooltipValue rgb) {
        LinkedHashMap<String, TooltipValue> values = new LinkedHashMap<>();
        values.put("hex", hex);
        values.put("rgb", rgb);
        return values;
    }

    private static class_2561 keyValueLine(String path, String value, Palette palette) {
        return keyValueLine("", path, value, palette);
    }

    /**
     * Starts from an empty text and appends styled siblings: prefix and ": " in punctuation color,
     * key and value in their own colors. An empty prefix adds no segment.
     */
    private static class_2561 keyValueLine(String prefix, String key, String value, Palette palette) {
        class_5250 text = class_2561.method_43473();
        if (!prefix.isEmpty()) {
            text.method_10852(class_2561.method_43470(prefix).method_27692(palette.punctuation()));
        }
        text.method_10852(class_2561.method_43470(key).method_27692(palette.key()));
        text.method_10852(class_2561.method_43470(": ").method_27692(palette.punctuation()));
        text.method_10852(class_2561.method_43470(value).method_27692(palette.value()));
        return text;
    }

    /**
     * Like keyValueLine, but ends in an opening bracket; appendNested adds the matching closing
     * line after the children.
     */
    private static class_2561 openLine(String prefix, String key, String bracket, Palette palette) {
        class_5250 text = class_2561.method_43473();
        if (!prefix.isEmpty()) {
            text.method_10852(class_2561.method_43470(prefix).method_27692(palette.punctuation()));
        }
        text.method_10852(class_2561.method_43470(key).method_27692(palette.key()));
        text.method_10852(class_2561.method_43470(": ").method_27692(palette.punctuation()));
        text.method_10852(class_2561.method_43470(bracket).method_27692(palette.punctuation()));
        return text;
    }

    private static class_2561 singleTone(String value, class_124 formatting) {
        return class_2561.method_43470(value).method_27692(formatting);
    }

    @Environment(EnvType.CLIENT)
    private sealed interface TooltipValue permits ScalarValue, ObjectValue, ArrayValue {
    }

    @Environment(EnvType.CLIENT)
    private record ScalarValue(String value) implements TooltipValue {
    }

    /**
     * LinkedHashMap keeps the insertion order chosen by the converters, which is the order both
     * layouts print.
     */
    @Environment(EnvType.CLIENT)
    private record ObjectValue(LinkedHashMap<String, TooltipValue> entries) implements TooltipValue {
    }

    @Environment(EnvType.CLIENT)
    private record ArrayValue(List<TooltipValue> entries) implements TooltipValue {
    }

    /**
     * Formatting for keys, for punctuation (indent, ": ", brackets) and for values. NORMAL and
     * DARK use one code for all three; COLORED uses three different ones.
     */
    @Environment(EnvType.CLIENT)
    private record Palette(class_124 key, class_124 punctuation, class_124 value) {
        static Palette from(TooltipColorMode colorMode) {
            return switch (colorMode) {
                case NORMAL -> new Palette(class_124.field_1080, class_124.field_1080, class_124.field_1080);
                case DARK -> new Palette(class_124.field_1063, class_124.field_1063, class_124.field_1063);
                case COLORED -> new Palette(class_124.field_1065, class_124.field_1080, class_124.field_1076);
            };
        }
    }
}

/*
 * Drives the mod's tooltip callback through the event invoker with items whose components or
 * custom data are set by hand, then compares the added lines as plain text or as colour markup.
 * Every test mutates one shared settings object through configure() before building tooltips, so
 * the results depend only on the settings set in that test. The tooltip always starts as an empty
 * list, so each result holds only what the mod appended: a blank line, the "Simple NBT" header,
 * then one line per value.
 */
package app.netlify.jinzo.simple_nbt.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.netlify.jinzo.simple_nbt.client.Simple_nbtClient;
import app.netlify.jinzo.simple_nbt.client.config.SimpleNbtConfig;
import app.netlify.jinzo.simple_nbt.client.model.TooltipColorMode;
import app.netlify.jinzo.simple_nbt.client.model.TooltipStructure;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9282;
import net.minecraft.class_9298;
import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Fires the tooltip event as the game does, after the client entrypoint from fabric.mod.json has
 * registered the mod's callback.
 */
class ItemComponentTooltipAppenderTest {
    /**
     * Registering each type under its id lets the mod look the id up; an unregistered type would
     * have no id. MODDED keeps its own namespace, while the rest fall in minecraft's.
     */
    private static final class_9331<class_1844> POTION = type("potion_contents");
    private static final class_9331<class_9298> STEW = type("suspicious_stew_effects");
    private static final class_9331<class_9304> ENCHANTMENTS = type("enchantments");
    private static final class_9331<class_9282> DYED_COLOR = type("dyed_color");
    private static final class_9331<Object> LORE = type("lore");
    private static final class_9331<Object> MODDED = type("mymod:extra");
    /**
     * One instance shared with the mod, so a setting changed here changes the next tooltip at
     * once.
     */
    private static final SimpleNbtConfig CONFIG = Simple_nbtClient.getConfigManager().getConfig();

    @BeforeAll
    static void startClient() {
        // Runs once for the class, because each run registers another callback and would repeat
        // every line.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    @Test
    void customDataShowsDotPathsWhenFlatAndBracesWhenNested() {
        class_1799 stack = item("{\"n\":3,\"a\":{\"b\":[\"x\"]}}");
        configure(TooltipStructure.FLAT, TooltipColorMode.NORMAL, false);
        // Keys come out sorted, "a" before "n", although the JSON gives n first; a list item is
        // addressed as a.b[0].
        assertEquals(List.of("", "Simple NBT", "a.b[0]: \"x\"", "n: 3"), strings(tooltip(stack)));

        CONFIG.structure = TooltipStructure.NESTED;
        // Nested output indents two spaces per level and closes each bracket on its own line.
        assertEquals(List.of("", "Simple NBT", "a: {", "  b: [", "    [0]: \"x\"", "  ]", "}", "n: 3"), strings(tooltip(stack)));
    }

    @Test
    void detailedModeShowsEveryChangedComponentSortedById() {
        configure(TooltipStructure.FLAT, TooltipColorMode.NORMAL, true);
        class_1799 stack = item("{\"x\":1}");
        // Removing a component is a change of its own and shows as lore: <removed>.
        stack.method_57381(LORE);
        Object2IntLinkedOpenHashMap<class_6880<?>> levels = new Object2IntLinkedOpenHashMap<>();
        levels.put(entry("sharpness", "Sharpness"), 5);
        levels.put(entry("mymod:zap", "Zap"), 2);
        stack.method_57379(ENCHANTMENTS, new class_9304(levels));
        stack.method_57379(DYED_COLOR, new class_9282(0xFF112233));
        // Lines are sorted by component id and then by key, so mymod:zap precedes sharpness, and
        // minecraft ids lose their namespace. 0xFF112233 as an int is 4279312947 - 4294967296 =
        // -15654349, while the hex form keeps only the low six digits, #112233.
        assertEquals(List.of("", "Simple NBT", "custom_data.x: 1", "dyed_color.hex: #112233", "dyed_color.rgb: -15654349",
                "enchantments.mymod:zap: 2", "enchantments.sharpness: 5", "lore: <removed>"), strings(tooltip(stack)));

        class_1799 potion = new class_1799();
        // Arguments are effect, duration 30, amplifier 1, ambient true, show particles false, show
        // icon true.
        class_1293 speed = new class_1293("effect.minecraft.speed", 30, 1, true, false, true);
        class_6880<class_1842> swiftness = new class_6880<>(new class_1842(List.of(speed)), Optional.of(new class_5321<>(class_2960.method_60654("swiftness"))));
        potion.method_57379(POTION, new class_1844(Optional.of(swiftness), Optional.of(0x00FF00), List.of(), Optional.of("Brew")));
        // Inside one component the fields keep a fixed order rather than being sorted; the
        // duration of 30 ticks reads 1.5s at 20 ticks a second, and 0x00FF00 is padded to six hex
        // digits.
        assertEquals(List.of("", "Simple NBT", "potion_contents.potion: swiftness", "potion_contents.custom_name: Brew",
                "potion_contents.custom_color: #00FF00", "potion_contents.effects[0].effect: effect.minecraft.speed",
                "potion_contents.effects[0].duration: 30t (1.5s)", "potion_contents.effects[0].amplifier: 1",
                "potion_contents.effects[0].ambient: true", "potion_contents.effects[0].show_particles: false",
                "potion_contents.effects[0].show_icon: true"), strings(tooltip(potion)));

        class_1799 stew = new class_1799();
        stew.method_57379(STEW, new class_9298(List.of(new class_9298.StewEffect("effect.minecraft.regeneration", -1))));
        // A duration of -1 prints as infinite instead of a tick count.
        assertTrue(strings(tooltip(stew)).contains("suspicious_stew_effects[0].duration: infinite"));
    }

    @Test
    void colorModesPaintKeysPunctuationAndValues() {
        class_1799 stack = item("{\"k\":\"v\"}");
        configure(TooltipStructure.FLAT, TooltipColorMode.NORMAL, false);
        // The blank first line gets no prefix because it has no content; NORMAL paints the header
        // dark gray and key, colon and value gray.
        assertEquals(List.of("", "[dark_gray]Simple NBT", "[gray]k[gray]: [gray]\"v\""), markup(tooltip(stack)));
        CONFIG.colorMode = TooltipColorMode.DARK;
        assertEquals("[dark_gray]k[dark_gray]: [dark_gray]\"v\"", markup(tooltip(stack)).get(2));

        configure(TooltipStructure.NESTED, TooltipColorMode.COLORED, false);
        // COLORED paints keys gold, punctuation gray and strings light purple; the two-space
        // indent is its own gray part.
        assertEquals(List.of("[gold]o[gray]: [gray]{", "[gray]  [gold]k[gray]: [light_purple]\"v\"", "[gray]}"),
                markup(tooltip(item("{\"o\":{\"k\":\"v\"}}"))).subList(2, 5));
    }

    @Test
    void longOverviewScrollsThroughTwelveLineWindows() {
        configure(TooltipStructure.FLAT, TooltipColorMode.NORMAL, false);
        // Builds 20 keys, k00 to k19, each holding its own number.
        StringBuilder json = new StringBuilder("{\"k00\":0");
        for (int i = 1; i < 20; i++) {
            json.append(String.format(",\"k%02d\":%d", i, i));
        }
        List<String> lines = strings(tooltip(item(json + "}")));

        // Two header lines, a 12-line window and one status line make 15.
        assertEquals(15, lines.size());
        // The window that shows moves with the clock, so the test reads its 1-based first line
        // from the status instead of fixing it.
        Matcher status = Pattern.compile("Auto scroll (\\d+)-(\\d+)/20").matcher(lines.get(14));
        assertTrue(status.matches(), lines.get(14));
        int first = Integer.parseInt(status.group(1));
        assertEquals(first + 11, Integer.parseInt(status.group(2)));
        for (int line = 0; line < 12; line++) {
            int index = first - 1 + line;
            assertEquals(String.format("k%02d: %d", index, index), lines.get(2 + line));
        }
    }

    @Test
    void missingOrEmptyDataLeavesTheTooltipAsItWas() {
        configure(TooltipStructure.FLAT, TooltipColorMode.NORMAL, false);
        // No custom data, an empty compound, or detailed mode with no changed components all add
        // nothing, not even the header.
        assertEquals(List.of(), tooltip(new class_1799()));
        assertEquals(List.of(), tooltip(item("{}")));
        CONFIG.detailed = true;
        assertEquals(List.of(), tooltip(new class_1799()));
    }

    @Test
    void emptyCompoundsAndListsShowTheirBrackets() {
        class_1799 stack = item("{\"l\":[],\"o\":{}}");
        configure(TooltipStructure.FLAT, TooltipColorMode.NORMAL, false);
        // subList(2, 4) skips the two header lines; empty containers still print their brackets in
        // both structures.
        assertEquals(List.of("l: []", "o: {}"), strings(tooltip(stack)).subList(2, 4));
        CONFIG.structure = TooltipStructure.NESTED;
        assertEquals(List.of("l: []", "o: {}"), strings(tooltip(stack)).subList(2, 4));
    }

    @Test
    void otherComponentValuesFallBackToTheirShape() {
        configure(TooltipStructure.FLAT, TooltipColorMode.NORMAL, true);
        class_1799 stack = new class_1799();
        // Put in as b then a, printed a then b, which shows that map keys are sorted.
        Map<String, Integer> scores = new LinkedHashMap<>(Map.of("b", 2));
        scores.put("a", 1);
        stack.method_57379(MODDED, new Sample(scores, List.of("x"), new int[] {7}, RoundingMode.HALF_UP, Optional.empty(), class_2960.method_60654("stone"), "ignored"));
        // Record fields follow declaration order; the enum prints in lower case, an empty Optional
        // as null, the id without minecraft:, the int array indexed like a list, and a throwing
        // accessor as <error>.
        assertEquals(List.of("mymod:extra.scores.a: 1", "mymod:extra.scores.b: 2", "mymod:extra.names[0]: x", "mymod:extra.sizes[0]: 7",
                "mymod:extra.mode: half_up", "mymod:extra.none: null", "mymod:extra.id: stone", "mymod:extra.broken: <error>"),
                strings(tooltip(stack)).subList(2, 10));
    }

    record Sample(Map<String, Integer> scores, List<String> names, int[] sizes, RoundingMode mode, Optional<String> none, class_2960 id, String broken) {
        @Override
        public String broken() {
            // Makes one accessor throw so that a single failing value shows as <error> without
            // losing the other lines.
            throw new IllegalStateException("accessor fails");
        }
    }

    private static <T> class_9331<T> type(String id) {
        return class_7923.field_49658.register(class_2960.method_60654(id), new class_9331<>());
    }

    private static class_6880<?> entry(String id, Object value) {
        return new class_6880<>(value, Optional.of(new class_5321<>(class_2960.method_60654(id))));
    }

    private static class_1799 item(String customData) {
        return Main.itemWithCustomData(customData);
    }

    private static void configure(TooltipStructure structure, TooltipColorMode colorMode, boolean detailed) {
        CONFIG.structure = structure;
        CONFIG.colorMode = colorMode;
        CONFIG.detailed = detailed;
    }

    private static List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // Context and type are null; the invoker calls every registered callback in turn on the
        // same list.
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        return lines;
    }

    private static List<String> strings(List<class_2561> lines) {
        // Plain text: each part's content joined, colours dropped.
        return lines.stream().map(class_2561::getString).toList();
    }

    private static List<String> markup(List<class_2561> lines) {
        // Colour markup, every coloured part behind its colour name in brackets.
        return lines.stream().map(Object::toString).toList();
    }
}

/*
 * The first argument picks a mode: datagen runs only data generator entrypoints, while the others
 * first run main then client entrypoints, then save each Mod Menu screen's picks or print the
 * tooltip of an item built through itemWithCustomData and toNbt.
 */
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Stand-in for the game and Fabric Loader, which know the mod only through its fabric.mod.json.
 * Given a JSON object, it shows the tooltip of an item whose custom data that object is; given
 * "config" and a value for each setting, it picks them on the Mod Menu screen and presses Save;
 * given "datagen", it runs data generation.
 */
public final class Main {
    /**
     * Unlike the game's entry point, which parses named launch options and starts the client, this
     * reads positional arguments and needs at least one.
     */
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        if (args[0].equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            System.out.println(generator.getPacks().size() + " pack(s) created");
            return;
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        if (args[0].equals("config")) {
            for (ModMenuApi modMenu : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
                ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(new class_437());
                for (int i = 0; i < screen.getEntries().size(); i++) {
                    screen.getEntries().get(i).pick(args[i + 1]);
                }
                screen.saveAll();
                screen.getEntries().forEach(entry -> System.out.println("Saved " + entry.getFieldName().getString() + ": " + entry.getValue()));
            }
            return;
        }

        class_1799 stack = itemWithCustomData(args[0]);
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470("Paper")));
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        lines.forEach(System.out::println);
    }

    public static class_1799 itemWithCustomData(String json) {
        class_1799 stack = new class_1799();
        stack.method_57379(class_9334.field_49628, new class_9279((class_2487) toNbt(JsonParser.parseString(json))));
        return stack;
    }

    /**
     * Objects become compounds, arrays lists, whole numbers ints, other numbers doubles, and the
     * rest strings.
     */
    private static class_2520 toNbt(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            json.getAsJsonObject().entrySet().forEach(entry -> compound.method_10566(entry.getKey(), toNbt(entry.getValue())));
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            json.getAsJsonArray().forEach(element -> list.add(toNbt(element)));
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isNumber()) {
            return new class_2519(primitive.getAsString());
        }
        return primitive.getAsString().matches("-?\\d+") ? new class_2497(primitive.getAsInt()) : new class_2489(primitive.getAsDouble());
    }
}

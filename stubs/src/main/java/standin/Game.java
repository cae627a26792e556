// The start: plays the host's part. It loads the mod's entrypoints from fabric.mod.json as Fabric Loader
// does, then takes typed commands that set up a flat world and act as its one player.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1588;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Game {
    public static final class_2960 DIAL = new class_2960("midnight-danger-dial-jlam3u6r", "zentevel");
    static final String USAGE = "usage: block X Y Z air|stone|lava | mob X Y Z | animal X Y Z | use | sneak-use | screen"
            + " | click TEXT | esc | tooltip [advanced] | tab";
    static final Map<String, class_2248> BLOCKS =
            Map.of("air", class_2246.field_10124, "stone", class_2246.field_10340, "lava", class_2246.field_10164);

    static {
        try {
            JsonObject entrypoints = json("/fabric.mod.json").getAsJsonObject("entrypoints");
            // Only plain class names are read here, while Fabric Loader also accepts object
            // entries naming an adapter, which make getAsString throw here.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final class_1937 world = new class_1937(false);
    public final class_3222 player = new class_3222(0.5, 0, 0.5);
    final class_310 client = class_310.method_1551();
    final PrintStream out;

    public Game(PrintStream out) {
        this.out = out;
        player.out = out;
        player.hands[class_1268.field_5808.ordinal()] = new class_1799(class_7923.field_41178.get(DIAL));
        // The client's player is the same object as the server player, where in the game each side
        // has its own.
        client.field_1724 = player;
        client.width = 320;
        client.height = 240;
        client.method_1507(null);
    }

    public static void main(String[] args) throws Exception {
        new Game(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8))
                .run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null; ) {
            try {
                command(line.trim());
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NoSuchElementException e) {
                out.println(USAGE);
            }
        }
    }

    void command(String line) {
        String[] words = line.split(" +");
        class_1799 stack = player.method_5998(class_1268.field_5808);
        class_1792 dial = stack.item();
        if (List.of("click", "esc", "screen").contains(words[0]) && client.screen == null) {
            out.println("no screen is open");
            return;
        }
        switch (words[0]) {
            case "block" -> world.blocks.put(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                    Integer.parseInt(words[3])), Optional.ofNullable(BLOCKS.get(words[4])).orElseThrow());
            case "mob", "animal" -> {
                double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]), z = Double.parseDouble(words[3]);
                world.entities.add(words[0].equals("mob") ? new class_1588(x, y, z) : new class_1297(x, y, z));
            }
            case "use", "sneak-use" -> {
                player.sneaking = words[0].equals("sneak-use");
                // The use runs once, on the server-side world, where the game runs it on the
                // client and then on the server.
                dial.method_7836(world, player, class_1268.field_5808);
            }
            case "screen" -> client.screen.method_25394(new class_332(out), 0, 0, 0);
            case "click" -> {
                class_4185 button = client.screen.buttons.stream()
                        .filter(b -> b.label.toString().startsWith(line.substring(6))).findFirst().orElseThrow();
                button.onPress.accept(button);
            }
            case "esc" -> client.screen.method_25419();
            case "tooltip" -> {
                List<class_2561> tooltip = new ArrayList<>();
                dial.method_7851(stack, world, tooltip, () -> line.endsWith(" advanced"));
                out.println(json("/assets/" + DIAL.namespace() + "/lang/en_us.json")
                        .get("item." + DIAL.namespace() + "." + DIAL.path()).getAsString());
                tooltip.forEach(out::println);
                out.println("[glint] " + dial.method_7886(stack));
            }
            case "tab" -> ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fire().forEach(item ->
                    class_7923.field_41178.forEach((id, entry) -> { if (entry == item) out.println(id); }));
            default -> throw new IllegalArgumentException(words[0]);
        }
    }

    static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream(resource),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}

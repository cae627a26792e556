package zentevel;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import zentevel.item.MidnightDangerDialItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MidnightDangerDial implements ModInitializer {
    // --- Per-player Danger Dial toggles (server-side, kept in memory) ---
    public record DangerToggles(boolean hostiles, boolean lava, boolean falls) {}
    /**
     * Players with no stored entry read as having all three categories enabled.
     */
    private static final DangerToggles DEFAULT_TOGGLES = new DangerToggles(true, true, true);
    /**
     * Entries are held in memory only. setToggles replaces them and nothing here removes them.
     */
    private static final ConcurrentHashMap<UUID, DangerToggles> PLAYER_TOGGLES = new ConcurrentHashMap<>();

    public static DangerToggles getToggles(UUID playerId) {
        return PLAYER_TOGGLES.getOrDefault(playerId, DEFAULT_TOGGLES);
    }

    /**
     * Replaces any earlier entry for the player as a whole.
     */
    public static void setToggles(UUID playerId, boolean hostiles, boolean lava, boolean falls) {
        PLAYER_TOGGLES.put(playerId, new DangerToggles(hostiles, lava, falls));
    }
	public static final String MOD_ID = "midnight-danger-dial-jlam3u6r";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // The item instance
    public static class_1792 MIDNIGHT_DANGER_DIAL_ITEM;

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

        LOGGER.info("Initializing Midnight Danger Dial Mod!");

        // Server: apply player's configured toggles for this dial use
		ServerPlayNetworking.registerGlobalReceiver(
			new class_2960(MOD_ID, "dial_set_config"),
			(server, player, handler, buf, responseSender) -> {
				// The read order must match the Done button's write order: three booleans, then a
				// var-int hand ordinal.
				boolean hostiles = buf.readBoolean();
				boolean lava = buf.readBoolean();
				boolean falls = buf.readBoolean();
				// Hand ordinal; not needed on the server
				buf.method_10816();
				// The values are taken off the buffer first. The toggle update then runs later
				// through server.execute.
				server.execute(() -> {
					if (player == null) return;
					setToggles(player.method_5667(), hostiles, lava, falls);
				});
			}
		);

        // Create and register the item
        class_2960 itemId = new class_2960(MOD_ID, "zentevel");
        MIDNIGHT_DANGER_DIAL_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            itemId,
            new MidnightDangerDialItem(new class_1792.class_1793().method_7889(1))
        );

        // Lists the dial in the class_7706.field_41060 creative tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(MIDNIGHT_DANGER_DIAL_ITEM);
        });
    }
}

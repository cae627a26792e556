/*
 * On a server-side use, scores nearby danger from hostile mobs, lava blocks and open drops under
 * the player, clamps it to 1–12, and reports it as a clock reading plus a colored chat line. A
 * sneaking use instead sends the player's stored toggles and the hand to the client as a
 * dial_open_config packet. readToggle pulls those toggles from the in-memory map in
 * MidnightDangerDial, and they decide which categories calculateDangerLevel counts. The tooltip
 * lists the categories and the search ranges.
 */
package zentevel.item;

import java.util.List;

import zentevel.MidnightDangerDial;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class MidnightDangerDialItem extends class_1792 {

	// Configuration constants
	private static final int HORIZONTAL_RANGE = 15;
	/**
	 * The ranges are half-extents, so the block scan covers 31 × 21 × 31 = 20,181 positions around
	 * the player.
	 */
	private static final int VERTICAL_RANGE = 10;
	private static final int LOW_LIGHT_THRESHOLD = 7;
	/**
	 * This is both the starting score and the lower clamp, so a reading with nothing found is 1,
	 * never 0.
	 */
	private static final int MIN_DANGER_LEVEL = 1;
	// Danger readings are clamped to this maximum
	private static final int MAX_DANGER_LEVEL = 12;

	// Reads one of the player's danger toggles by its key
	private static boolean readToggle(class_1657 player, String key, boolean def) {
		// A player with no stored entry gets the defaults, with all three categories on; def is
		// only returned for a key that matches no case.
		var toggles = MidnightDangerDial.getToggles(player.method_5667());
		return switch (key) {
			case TOGGLE_HOSTILES -> toggles.hostiles();
			case TOGGLE_LAVA -> toggles.lava();
			case TOGGLE_FALLS -> toggles.falls();
			default -> def;
		};
	}

	public MidnightDangerDialItem(class_1792.class_1793 settings) {
		super(settings);
	}

	private static final String TOGGLE_HOSTILES = "countHostiles";
	private static final String TOGGLE_LAVA = "countLava";
	private static final String TOGGLE_FALLS = "countFalls";

	@SuppressWarnings("deprecation")

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 itemStack = player.method_5998(hand);
	// The sneaking branch returns before any danger is measured, so configuring never produces a
	// reading.
	if (player.method_5715()) {
			// Only the server side, and only for a class_3222 player, sends the packet; the client
			// side just returns the same result.
			if (!world.field_9236 && player instanceof class_3222 sp) {
                // Default toggles are ON for new players
                boolean hostiles = readToggle(player, TOGGLE_HOSTILES, true);
                boolean lava = readToggle(player, TOGGLE_LAVA, true);
                boolean falls = readToggle(player, TOGGLE_FALLS, true);
                // The write order must match the client receiver: three booleans, then the hand
                // ordinal as a varint.
                class_2540 buf = PacketByteBufs.create();
                buf.writeBoolean(hostiles);
                buf.writeBoolean(lava);
                buf.writeBoolean(falls);
                buf.method_10804(hand.ordinal());
                ServerPlayNetworking.send(sp, new class_2960(MidnightDangerDial.MOD_ID, "dial_open_config"), buf);
			}
			return class_1271.method_29237(itemStack, world.method_8608());
		}

		// The reading is sent twice, first with the flag true and then with it false, each colored
		// by the same band.
		if (!world.field_9236) {
			int dangerLevel = calculateDangerLevel(world, player, itemStack);
			String timeString = formatAsClockTime(dangerLevel);
			player.method_7353(
				class_2561.method_43470("The Midnight Danger Dial reads: ")
					.method_27692(class_124.field_1064)
					.method_10852(class_2561.method_43470(timeString)
						.method_27692(getDangerColor(dangerLevel))),
				true
			);
			// Also send chat message
			player.method_7353(
				class_2561.method_43470("⏰ Danger Level: " + dangerLevel + "/" + MAX_DANGER_LEVEL)
					.method_27692(getDangerColor(dangerLevel)),
				false
			);
		}

		return class_1271.method_29237(itemStack, world.method_8608());
	}

	/**
	 * Calculate the danger level from 1 to MAX_DANGER_LEVEL by counting hazards of the enabled categories.
	 * Categories: hostiles, lava and dangerous falls.
	 */
	private int calculateDangerLevel(class_1937 world, class_1657 player, class_1799 stack) {
		// Start with 1 as the baseline
		int dangerCount = MIN_DANGER_LEVEL;
		// The lava and fall checks start from this block position, while the hostile box uses the
		// player's exact coordinates.
		class_2338 playerPos = player.method_24515();

		// Read the player's toggles
		boolean countHostiles = readToggle(player, TOGGLE_HOSTILES, true);
		boolean countLava = readToggle(player, TOGGLE_LAVA, true);
		boolean countFalls = readToggle(player, TOGGLE_FALLS, true);

		// Hostile entities within range
		if (countHostiles) {
			// Each hostile adds one, so three hostiles raise the baseline of 1 to 4.
			dangerCount += countHostileMobs(world, player);
		}

		// Check for dangerous blocks (lava)
		for (int x = -HORIZONTAL_RANGE; x <= HORIZONTAL_RANGE; x++) {
			for (int y = -VERTICAL_RANGE; y <= VERTICAL_RANGE; y++) {
				for (int z = -HORIZONTAL_RANGE; z <= HORIZONTAL_RANGE; z++) {
					class_2338 checkPos = playerPos.method_10069(x, y, z);
					if (countLava && world.method_8320(checkPos).method_26204() == class_2246.field_10164) { dangerCount++; }
				}
			}
		}

		if (countFalls) {
			dangerCount += countDangerousFallUnderPlayer(world, player);
		}

		// For example, 1 + 3 hostiles + 2 lava blocks + 8 for a deep drop gives 14, which is
		// clamped to 12.
		return Math.max(MIN_DANGER_LEVEL, Math.min(dangerCount, MAX_DANGER_LEVEL));
	}

	/**
	 * Count hostile mobs in range
	 */
	private int countHostileMobs(class_1937 world, class_1657 player) {
		// The box spans ±15 on x and z and ±10 on y around the player's exact position.
		class_238 searchBox = new class_238(
			player.method_23317() - HORIZONTAL_RANGE,
			player.method_23318() - VERTICAL_RANGE,
			player.method_23321() - HORIZONTAL_RANGE,
			player.method_23317() + HORIZONTAL_RANGE,
			player.method_23318() + VERTICAL_RANGE,
			player.method_23321() + HORIZONTAL_RANGE
		);

		List<class_1297> entities = world.method_8335(player, searchBox);
		int hostileCount = 0;

		for (class_1297 entity : entities) {
			// Only instances of class_1588 count, one each; any other entity in the box is
			// ignored.
			if (entity instanceof class_1588) {
				hostileCount++;
			}
		}

		return hostileCount;
	}

	/**
	 * Whether a mob could stand at the given position: solid block below, air at the position and above
	 */
	private boolean isValidSpawnSurface(class_1937 world, class_2338 pos) {
		class_2338 below = pos.method_10074();
		class_2338 above = pos.method_10084();
		return world.method_8320(below).method_26234(world, below) && world.method_8320(pos).method_26215()
				&& world.method_8320(above).method_26215();
	}

	/**
	 * Count how many air blocks below player (starting ~2 under feet) - simple fall danger.
	 */
	private int countDangerousFallUnderPlayer(class_1937 world, class_1657 player) {
		class_2338 base = player.method_24515();
		// The check starts two blocks below the feet and moves down one block per pass, stopping
		// at the first non-air block or after six.
		class_2338 check = base.method_10087(2);
		int airCount = 0;
		for (int i = 0; i < 6 && world.method_8320(check).method_26215(); i++) {
			airCount++;
			check = check.method_10074();
		}
		// With feet at y 64, blocks 62 down to 57 are checked; all six air returns 8. If air runs
		// 62 to 59 and 58 is solid, the count is 4 and the result is 1.
		if (airCount == 6) return 8; // very dangerous
		if (airCount >= 4) return 1; // moderately dangerous
		return 0;
	}

	/**
	 * Format danger level as clock time
	 */
	private String formatAsClockTime(int dangerLevel) {
		// A level of 7 becomes "7 o'clock".
		return dangerLevel + " o'clock";
	}

	/**
	 * Get color based on danger level
	 */
	private class_124 getDangerColor(int dangerLevel) {
		// The bands are 1–3, 4–6, 7–9 and 10–12; a clamped 12 takes the last branch.
		if (dangerLevel <= 3) {
			return class_124.field_1060;  // Safe
		} else if (dangerLevel <= 6) {
			return class_124.field_1054;  // Moderate
		} else if (dangerLevel <= 9) {
			return class_124.field_1065;  // Dangerous
		} else {
			return class_124.field_1061;  // Extreme danger
		}
	}

	/**
	 * Make the item glow like an enchanted item
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean method_7886(class_1799 stack) {
		// Returns true for every stack, whatever its contents.
		return true;
	}

	/**
	 * Add tooltip information
	 */
	@Override
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
		tooltip.add(class_2561.method_43470("A mystical clock that measures danger")
			.method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43470("Use to detect nearby threats")
			.method_27692(class_124.field_1063));
		tooltip.add(class_2561.method_43470("Sneak + Right-click to configure")
			.method_27692(class_124.field_1080));
		// Empty lines separate the description, the category list and the range section.
		tooltip.add(class_2561.method_43470(""));
		tooltip.add(class_2561.method_43470("Detects:")
			.method_27692(class_124.field_1054));
		tooltip.add(class_2561.method_43470("• Hostile mobs")
			.method_27692(class_124.field_1063));
		tooltip.add(class_2561.method_43470("• Lava")
			.method_27692(class_124.field_1063));
		tooltip.add(class_2561.method_43470("• Dangerous falls")
			.method_27692(class_124.field_1063));
		tooltip.add(class_2561.method_43470(""));
		tooltip.add(class_2561.method_43470("Range: " + HORIZONTAL_RANGE + " blocks horizontal")
			.method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43470("       " + VERTICAL_RANGE + " blocks vertical")
			.method_27692(class_124.field_1075));

		// The scale line is added only when context.method_8035() is true.
		if (context.method_8035()) {
			tooltip.add(class_2561.method_43470(""));
			tooltip.add(class_2561.method_43470("Danger Scale: 1 (safe) to " + MAX_DANGER_LEVEL + " (extreme)")
				.method_27692(class_124.field_1064));
		}
	}
}

/*
 * Receives a dial_open_config packet holding three toggle flags and a hand ordinal, then opens a
 * screen where one button per flag flips it. The screen's fields hold the edited values, and
 * nothing goes back to the server until Done is pressed. Done writes the flags and the ordinal in
 * the same order as a dial_set_config packet, then closes the screen. The buffer is read inside
 * the network callback, but the screen is only opened inside client.execute.
 */
package zentevel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class MidnightDangerDialClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Server asks the client to open the config screen with the current toggles
		ClientPlayNetworking.registerGlobalReceiver(
			new class_2960(MidnightDangerDial.MOD_ID, "dial_open_config"),
			(client, handler, buf, responseSender) -> {
				// The read order must match the writer in the item's sneak branch: three booleans,
				// then a varint ordinal.
				boolean hostiles = buf.readBoolean();
				boolean lava = buf.readBoolean();
				boolean falls = buf.readBoolean();
				int handOrdinal = buf.method_10816();
				// Values are captured into locals first, so the deferred task does not touch the
				// buffer.
				client.execute(() -> {
					var mc = class_310.method_1551();
					if (mc.field_1724 == null) return;
					// Only an exact match with class_1268.field_5808's ordinal picks field_5808;
					// any other value, including an out-of-range one, falls back to field_5810.
					var hand = handOrdinal == class_1268.field_5808.ordinal() ? class_1268.field_5808 : class_1268.field_5810;
					mc.method_1507(new DialConfigScreen(hostiles, lava, falls, hand));
				});
			}
		);
    }

    @Environment(EnvType.CLIENT)
    public static class DialConfigScreen extends class_437 {
        /**
         * These fields start from the server's values and are flipped by the button callbacks;
         * Done reads them when it builds the reply.
         */
        private boolean hostiles;
        private boolean lava;
        private boolean falls;
    /**
     * The hand is kept only so its ordinal can be echoed back to the server.
     */
    private final class_1268 hand;

        @SuppressWarnings("resource")
        protected DialConfigScreen(boolean hostiles, boolean lava, boolean falls, class_1268 hand) {
            super(class_2561.method_43470("Midnight Danger Dial Config"));
            this.hostiles = hostiles;
            this.lava = lava;
            this.falls = falls;
            this.hand = hand;
        }

        @SuppressWarnings("resource")
        @Override
        protected void method_25426() {
            // Rows are 200 wide, starting at centerX - 100, and stack 24 apart from 30 above
            // center. For a height of 240, the toggle rows sit at y 90, 114 and 138, and Done sits
            // at 168.
            int centerX = field_22789 / 2;
            int centerY = field_22790 / 2;
            int y = centerY - 30;

            // Each callback flips its field and then relabels the same button, so the text always
            // shows the current state.
            class_4185 hostilesBtn = class_4185.method_46430(class_2561.method_43470(hostiles ? "Hostiles: ON" : "Hostiles: OFF"), b -> {
                hostiles = !hostiles;
                b.method_25355(class_2561.method_43470(hostiles ? "Hostiles: ON" : "Hostiles: OFF"));
            }).method_46434(centerX - 100, y, 200, 20).method_46431();
            method_37063(hostilesBtn);

            y += 24;
            class_4185 lavaBtn = class_4185.method_46430(class_2561.method_43470(lava ? "Lava: ON" : "Lava: OFF"), b -> {
                lava = !lava;
                b.method_25355(class_2561.method_43470(lava ? "Lava: ON" : "Lava: OFF"));
            }).method_46434(centerX - 100, y, 200, 20).method_46431();
            method_37063(lavaBtn);

            y += 24;
            class_4185 fallsBtn = class_4185.method_46430(class_2561.method_43470(falls ? "Dangerous Falls: ON" : "Dangerous Falls: OFF"), b -> {
                falls = !falls;
                b.method_25355(class_2561.method_43470(falls ? "Dangerous Falls: ON" : "Dangerous Falls: OFF"));
            }).method_46434(centerX - 100, y, 200, 20).method_46431();
            method_37063(fallsBtn);

            y += 30;
            class_4185 doneBtn = class_4185.method_46430(class_2561.method_43470("Done"), b -> {
				// The write order must match the server receiver: three booleans, then the varint
				// ordinal, which the server reads and discards.
				class_2540 buf = PacketByteBufs.create();
				buf.writeBoolean(hostiles);
				buf.writeBoolean(lava);
				buf.writeBoolean(falls);
				buf.method_10804(hand.ordinal());
				ClientPlayNetworking.send(new class_2960(MidnightDangerDial.MOD_ID, "dial_set_config"), buf);
                // The packet is sent before closing, so closing never loses the edits; closing
                // without Done sends nothing.
                method_25419();
            }).method_46434(centerX - 40, y, 80, 20).method_46431();
            method_37063(doneBtn);
        }

        @Override
        public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
            method_25420(ctx);
            super.method_25394(ctx, mouseX, mouseY, delta);
            // The title is drawn centered and white, 60 above center, which is 30 above the first
            // button.
            ctx.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 60, 0xFFFFFF);
        }

        @Override
        public boolean method_25421() {
            return false;
        }

        @Override
        @SuppressWarnings("resource")
        public void method_25419() {
            // Closing always sets the current screen to null rather than returning to a previous
            // screen.
            class_310.method_1551().method_1507(null);
        }
    }
}

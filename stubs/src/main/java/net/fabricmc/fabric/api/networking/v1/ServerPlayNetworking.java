// Stand-in for Fabric API's server networking: single-player, so a packet goes straight to the client's receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public interface PlayChannelHandler {
        void receive(Executor server, class_3222 player, Object handler, class_2540 buf, Object responseSender);
    }

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler receiver) {
        RECEIVERS.put(channel, receiver);
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // The player argument is ignored and the client receiver runs at once, where Fabric sends
        // a packet to that player.
        ClientPlayNetworking.RECEIVERS.get(channel).receive(class_310.method_1551(), null, buf, null);
    }
}

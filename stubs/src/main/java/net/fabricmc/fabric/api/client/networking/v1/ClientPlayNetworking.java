// Stand-in for Fabric API's client networking: single-player, so a packet goes straight to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
    }

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler receiver) {
        RECEIVERS.put(channel, receiver);
    }

    public static void send(class_2960 channel, class_2540 buf) {
        // This calls the server receiver at once, on this thread, instead of sending a packet as
        // Fabric does.
        ServerPlayNetworking.RECEIVERS.get(channel).receive(Runnable::run, class_310.method_1551().field_1724, null, buf, null);
    }
}

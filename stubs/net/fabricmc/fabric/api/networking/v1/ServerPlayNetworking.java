// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayNetworking {
    Map<CustomPacketPayload.Type<?>, BiConsumer> RECEIVERS = new HashMap<>();
    static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> receiver) { RECEIVERS.put(type, receiver); }
    record Context(ServerPlayer player) {}
}

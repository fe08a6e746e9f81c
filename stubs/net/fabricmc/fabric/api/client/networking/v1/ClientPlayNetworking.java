// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ClientPlayNetworking {
    public static ServerPlayer connection; // the server's player while joined
    public static boolean canSend(CustomPacketPayload.Type<?> type) { return connection != null && ServerPlayNetworking.RECEIVERS.containsKey(type); }
    public static void send(CustomPacketPayload payload) {
        var codec = PayloadTypeRegistry.serverboundPlay().get(payload.type());
        var wire = Unpooled.buffer();
        codec.encode(wire, payload);
        ServerPlayNetworking.RECEIVERS.get(payload.type()).accept(codec.decode(wire), new ServerPlayNetworking.Context(connection));
    }
}

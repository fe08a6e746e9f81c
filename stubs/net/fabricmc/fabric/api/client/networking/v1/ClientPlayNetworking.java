// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    public static ServerPlayer connection; // the server's player while joined
    public static boolean canSend(CustomPacketPayload.Type<?> type) { return connection != null && ServerPlayNetworking.RECEIVERS.containsKey(type); }
    public static void send(CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.serverboundPlay().get(payload.type());
        ByteBuf wire = Unpooled.buffer();
        codec.encode(wire, payload);
        ((BiConsumer) ServerPlayNetworking.RECEIVERS.get(payload.type())).accept(codec.decode(wire), new ServerPlayNetworking.Context(connection));
    }
}

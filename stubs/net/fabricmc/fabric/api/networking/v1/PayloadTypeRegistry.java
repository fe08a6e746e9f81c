// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry extends HashMap<CustomPacketPayload.Type<?>, StreamCodec<ByteBuf, ?>> {
    private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();
    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND_PLAY; }
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec) { put(type, codec); }
}

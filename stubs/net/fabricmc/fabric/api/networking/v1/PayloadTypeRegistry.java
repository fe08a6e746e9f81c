// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry extends HashMap<CustomPacketPayload.Type<?>, StreamCodec> {
    private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();
    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND_PLAY; }
    public void register(CustomPacketPayload.Type<?> type, StreamCodec<?, ?> codec) { put(type, codec); }
}

/*
 * Defines a custom network packet carrying one boolean flag, paired with its id and codec.
 */
package com.obtafen.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record BoostInputPayload(boolean enabled) implements CustomPacketPayload {
    /**
     * Both sides must register this same obtafen:boost_input id for the payload to be
     * recognized.
     */
    public static final Type<BoostInputPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("obtafen", "boost_input"));
    /**
     * Encodes only the enabled flag as a single boolean; composite uses the accessor to write and
     * the constructor to read it back.
     */
    public static final StreamCodec<ByteBuf, BoostInputPayload> CODEC = StreamCodec.composite(
        ByteBufCodecs.BOOL, BoostInputPayload::enabled, BoostInputPayload::new
    );
    /**
     * Returns the shared TYPE so the payload resolves to its registered codec.
     */
    @Override public Type<BoostInputPayload> type() { return TYPE; }
}

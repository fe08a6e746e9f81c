/*
 * Sets up the server side of the boost feature. A serverbound payload carries each player's boost
 * toggle into BoostState. When the server starts, the elytra movement check game rule is turned
 * off. A player's entry is dropped when they disconnect, and the BoostState tick counter advances
 * at the end of every server tick. The damage key and growth rate defined here are read by the
 * mixins.
 */
package com.obtafen;

import com.obtafen.network.BoostInputPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.gamerules.GameRules;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObtaFenMod implements ModInitializer {
    /**
     * Namespace for the custom damage type, the key binding category and this logger.
     */
    public static final String MOD_ID = "obtafen";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // custom damage type for boosted wall impacts
    public static final ResourceKey<DamageType> PARTICLE_ACCELERATED = ResourceKey.create
            (
                    Registries.DAMAGE_TYPE,
                    Identifier.fromNamespaceAndPath(MOD_ID, "particle_accelerated")
            );

    // exponential speed growth per firework use (15% faster each)
    public static final double GROWTH_RATE = 1.15;

    @Override
    public void onInitialize() {
        // Registering the payload type with its codec lets the receiver below decode incoming
        // packets into BoostInputPayload.
        PayloadTypeRegistry.serverboundPlay().register(BoostInputPayload.TYPE, BoostInputPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(BoostInputPayload.TYPE, (payload, context) -> {
            // The client's flag is stored as sent, and a false value also zeroes the player's
            // firework count.
            BoostState.setEnabled(context.player().getUUID(), payload.enabled());
        });

        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // disable mc's built-in elytra movement check
            server.getGameRules().set(GameRules.ELYTRA_MOVEMENT_CHECK, false, server);
            LOGGER.warn("⚠️ Warning: this mod is very buggy with high ping on servers with low memory when flying into ungenerated chunks.");
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Dropping the entry means a reconnecting player starts with no stored flag or count,
            // and the map does not keep departed players.
            BoostState.remove(handler.player.getUUID());
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Decay depends on this counter: after a use at tick 100, decay is armed at tick 120
            // and one use is removed at tick 130.
            BoostState.tickServer();
        });
    }
}

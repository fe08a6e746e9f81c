/*
 * Handles the client side of the boost toggle. A key press flips the saved config flag and shows
 * an ON/OFF overlay. The first tick of a death turns boost off. Whenever the flag differs from
 * what was last sent, or nothing has been sent on this connection yet, it is pushed to the server.
 */
package com.obtafen.client;

import com.obtafen.ObtaFenMod;
import com.obtafen.network.BoostInputPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class ObtaFenClient implements ClientModInitializer {

    private ObtaFenConfig config;

    private boolean wasDeadLastTick = false;

    /**
     * Null means nothing has been sent on the current connection, which forces a send on the next
     * eligible tick.
     */
    private Boolean lastSentEnabled = null;

    @Override
    public void onInitializeClient() {
        // ensure keybind category and key are registered
        ObtaFenKeys.BOOST_TOGGLE.hashCode();

        // Loaded before the tick handler is registered, so onClientTick always has a config to
        // read.
        config = ObtaFenConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            ObtaFenMod.LOGGER.warn("⚠️ Warning: this mod is very buggy with high ping on servers with low memory when flying into ungenerated chunks.");
            client.gui.hud.getChat().addClientSystemMessage(
                    Component.translatable("obtafen.warning.stability").withStyle(ChatFormatting.GOLD)
            );
        });
    }

    private void onClientTick(Minecraft client) {
        // toggle boost on key press, show state message
        while (ObtaFenKeys.BOOST_TOGGLE.consumeClick()) {
            // The loop drains every queued press, so two presses in one tick flip the flag back to
            // its previous value.
            setEnabled(client, !config.isEnabled());
        }

        LocalPlayer player = client.player;
        if (player == null) {
            // Resetting while out of a world makes the next join resend the flag and start death
            // detection fresh.
            wasDeadLastTick = false;
            lastSentEnabled = null;
            return;
        }

        // detect death edge and turn off boost automatically
        boolean isDead = !player.isAlive();
        // Acting only on the alive-to-dead transition keeps a player who re-enables boost while
        // dead from being switched off again on every tick.
        if (isDead && !wasDeadLastTick && config.isEnabled()) {
            setEnabled(client, false);
        }
        wasDeadLastTick = isDead;

        // sync boost state to server
        if (ClientPlayNetworking.canSend(BoostInputPayload.TYPE)
                && (lastSentEnabled == null || lastSentEnabled != config.isEnabled())) {
            ClientPlayNetworking.send(new BoostInputPayload(config.isEnabled()));
            lastSentEnabled = config.isEnabled();
        }
    }

    private void setEnabled(Minecraft client, boolean enabled) {
        config.setEnabled(enabled);
        // Saved at once, so the toggle persists across restarts.
        config.save();

        Component state = Component.literal(enabled ? "ON" : "OFF")
                .withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED);

        client.gui.hud.setOverlayMessage(Component.translatable("obtafen.toggle.message", state), true);
    }
}

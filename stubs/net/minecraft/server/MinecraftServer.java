// Stand-in for the Minecraft server and client with one player: loads the mod, then plays typed commands (see README).
package net.minecraft.server;

import com.obtafen.BoostState;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final Minecraft CLIENT = new Minecraft();
    private static ServerPlayer player;
    private final GameRules gameRules = new GameRules();

    public GameRules getGameRules() { return gameRules; }

    public static void main(String[] args) throws Exception {
        Component.language = Launcher.json("assets/" + Launcher.MOD.get("id").getAsString() + "/lang/en_us.json");
        ((ModInitializer) entrypoint("main")).onInitialize();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
        ServerLifecycleEvents.SERVER_STARTED.forEach(listener -> listener.accept(SERVER));
        System.out.println("Game rules: " + SERVER.gameRules);
        KeyMappingHelper.MAPPINGS.forEach(System.out::println);
        join();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                play(in.nextLine().trim().split(" +"));
            } catch (RuntimeException e) {
                System.out.println("Commands: key, tick N, rocket, wall X, fly X Y Z, die, leave, join, status");
            }
        }
        leave();
    }

    private static Object entrypoint(String side) throws Exception {
        return Class.forName(Launcher.MOD.getAsJsonObject("entrypoints").get(side).getAsString()).getConstructor().newInstance();
    }

    private static void play(String[] words) {
        switch (words[0]) {
            case "key" -> { KeyMappingHelper.MAPPINGS.forEach(mapping -> mapping.clicks++); tick(1); }
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "rocket" -> {
                new FireworkRocketEntity(new Level(), new ItemStack(), player).tick();
                System.out.printf("speed %.3f%n", player.deltaMovement.length());
            }
            case "wall" -> Level.wallX = Double.parseDouble(words[1]);
            case "fly" -> {
                player.moves = 0;
                player.travelFallFlying(new Vec3(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                System.out.println(player.moves + " moves, at " + player.position);
            }
            case "die" -> { CLIENT.player.health = 0; tick(1); }
            case "leave" -> leave();
            case "join" -> join();
            case "status" -> {
                UUID id = player.getUUID();
                System.out.println("enabled " + BoostState.isEnabled(id) + ", rockets " + BoostState.getFireworksUsed(id) + ", boosted " + BoostState.isBoosted(id));
            }
            default -> throw new IllegalArgumentException();
        }
    }

    private static void join() {
        ClientPlayNetworking.connection = player = new ServerPlayer();
        CLIENT.player = new LocalPlayer();
        ClientPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(null, null, CLIENT));
        tick(1);
    }

    private static void leave() {
        ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(new ServerGamePacketListenerImpl(player), SERVER));
        ClientPlayNetworking.connection = null;
        CLIENT.player = null;
        tick(1);
    }

    private static void tick(int count) {
        for (int i = 0; i < count; i++) {
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(CLIENT));
            ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(SERVER));
        }
    }
}

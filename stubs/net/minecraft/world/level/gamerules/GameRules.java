// Stand-in for Minecraft.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import net.minecraft.server.MinecraftServer;

public class GameRules extends HashMap<String, Object> {
    public static final String ELYTRA_MOVEMENT_CHECK = "elytraMovementCheck";
    public GameRules() { put(ELYTRA_MOVEMENT_CHECK, true); }
    public void set(String rule, Object value, MinecraftServer server) { put(rule, value); }
}

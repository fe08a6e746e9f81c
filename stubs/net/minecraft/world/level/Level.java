// Stand-in for Minecraft: one wall, at x = wallX.
package net.minecraft.world.level;

public class Level { public static double wallX = Double.POSITIVE_INFINITY; }

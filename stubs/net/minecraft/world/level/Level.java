// Stand-in for Minecraft.: a level holds at most one wall, across x = wallX.
package net.minecraft.world.level;

public class Level { public double wallX = Double.POSITIVE_INFINITY; }

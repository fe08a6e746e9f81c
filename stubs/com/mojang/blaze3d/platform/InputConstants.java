// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key UNKNOWN = new Key();
    public enum Type { KEYSYM }
    public static class Key { public int getValue() { return -1; } }
}

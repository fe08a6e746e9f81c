// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public interface InputConstants {
    Key UNKNOWN = new Key();
    enum Type { KEYSYM }
    class Key { public int getValue() { return -1; } }
}

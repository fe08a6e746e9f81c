// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String name;
    private final int key;
    private final Category category;
    public int clicks;
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.name = name; this.key = key; this.category = category; }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
    @Override public String toString() { return Component.translatable("key.category." + category.id().namespace() + "." + category.id().path()) + ": " + Component.translatable(name) + " = " + (key < 0 ? "not bound" : key); }
    public record Category(Identifier id) { public static Category register(Identifier id) { return new Category(id); } }
}

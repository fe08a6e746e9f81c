// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String shown;
    public int clicks;
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { shown = Component.translatable(category.key) + ": " + Component.translatable(name) + " = " + (key < 0 ? "not bound" : key); }
    public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }
    public String toString() { return shown; }
    public record Category(String key) { public static Category register(Identifier id) { return new Category("key.category." + id.namespace() + "." + id.path()); } }
}

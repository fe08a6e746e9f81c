// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import net.minecraft.ChatFormatting;

public class Component {
    public static JsonObject language;
    private final String text;
    private ChatFormatting style;
    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    public static Component translatable(String key, Object... args) { return literal(String.format(language.has(key) ? language.get(key).getAsString() : key, args)); }
    public Component withStyle(ChatFormatting style) { this.style = style; return this; }
    public String toString() { return style == null ? text : "{" + style + " " + text + "}"; }
}

// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Minecraft {
    public LocalPlayer player;
    public final Gui gui = new Gui();
    public static class Gui {
        public final Gui hud = this;
        public Gui getChat() { return this; }
        public void addClientSystemMessage(Component message) { System.out.println("[chat] " + message); }
        public void setOverlayMessage(Component message, boolean animate) { System.out.println("[overlay] " + message); }
    }
}

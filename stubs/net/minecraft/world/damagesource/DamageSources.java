// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.fabricmc.loader.Launcher;
import net.minecraft.resources.ResourceKey;

public class DamageSources {
    public DamageSource flyIntoWall() { return new DamageSource("flyIntoWall"); }
    public DamageSource source(ResourceKey<DamageType> key) {
        String file = "data/" + key.location().namespace() + "/" + key.registry() + "/" + key.location().path() + ".json";
        return new DamageSource(Launcher.json(file).get("message_id").getAsString());
    }
}

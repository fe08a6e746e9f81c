// Stand-in for Minecraft.: a damage type is read from data/<namespace>/damage_type/<path>.json.
package net.minecraft.world.damagesource;

import net.fabricmc.loader.Launcher;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DamageSources {
    public DamageSource flyIntoWall() { return new DamageSource("flyIntoWall"); }
    public DamageSource source(ResourceKey<DamageType> key) {
        Identifier id = key.location();
        return new DamageSource(Launcher.json("data/" + id.namespace() + "/damage_type/" + id.path() + ".json").get("message_id").getAsString());
    }
}

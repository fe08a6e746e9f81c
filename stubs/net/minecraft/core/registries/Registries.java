// Stand-in for Minecraft.
package net.minecraft.core.registries;

public interface Registries { String DAMAGE_TYPE = "damage_type"; }

// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registries {
    public static final ResourceKey<?> DAMAGE_TYPE = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "damage_type"));
}

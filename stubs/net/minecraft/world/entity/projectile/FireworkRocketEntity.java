// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity {
    private LivingEntity attachedToEntity;
    public FireworkRocketEntity(Level level, ItemStack stack, LivingEntity attachedToEntity) { this.attachedToEntity = attachedToEntity; }
    public void tick() { attachedToEntity.deltaMovement = attachedToEntity.lookAngle.scale(1.5); }
}

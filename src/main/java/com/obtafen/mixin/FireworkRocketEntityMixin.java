/*
 * Scales elytra firework boosts. When a rocket is built attached to a player whose boost is
 * enabled, it adds one use to BoostState. On every rocket tick, the vanilla 1.5 boost constant is
 * multiplied by GROWTH_RATE raised to the current use count.
 */
package com.obtafen.mixin;

import com.obtafen.BoostState;
import com.obtafen.ObtaFenMod;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FireworkRocketEntity.class)
public abstract class FireworkRocketEntityMixin {

    /**
     * Null for rockets not attached to anyone, in which case the instanceof check below fails and
     * vanilla power is kept.
     */
    @Shadow
    private LivingEntity attachedToEntity;

    /**
     * TAIL runs after the rocket is fully constructed, and only the constructor that takes an
     * attached entity is targeted.
     */
    @Inject(
            method = "<init>(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/LivingEntity;)V",
            at = @At("TAIL")
    )
    private void obtafen$onFireworkAttached(
            Level level, ItemStack sourceItemStack, LivingEntity stuckTo, CallbackInfo ci) {

        // count firework use for boost scaling while boost is enabled
        if (stuckTo instanceof Player player && BoostState.isEnabled(player.getUUID())) {
            BoostState.registerFireworkUse(player.getUUID());
        }
    }

    @ModifyConstant(
            method = "tick",
            constant = @Constant(doubleValue = 1.5)
    )
    private double obtafen$scaleBoostPower(double vanillaTargetSpeed) {
        // scales firework boost force based on how many have been used recently
        if (attachedToEntity instanceof Player player) {
            // Read on each rocket tick, so decay in BoostState lowers the boost during flight;
            // three uses give 1.5 × 1.15³ ≈ 2.28.
            int uses = BoostState.getFireworksUsed(player.getUUID());
            if (uses > 0) {
                return vanillaTargetSpeed * Math.pow(ObtaFenMod.GROWTH_RATE, uses);
            }
        }
        // With zero uses the vanilla constant is returned unchanged.
        return vanillaTargetSpeed;
    }
}

package com.obtafen.mixin;

import com.obtafen.BoostState;
import com.obtafen.ObtaFenMod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LivingEntity.class)
public abstract class LivingEntityCrashMixin {

    // max distance per collision sub-step to prevent tunneling at very high accelerator speeds
    private static final double MAX_STEP_LENGTH = 1.0;
    private static final int MAX_STEPS = 64;

    @Redirect(
            method = "travelFallFlying",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;move(Lnet/minecraft/world/entity/MoverType;Lnet/minecraft/world/phys/Vec3;)V"
            )
    )
    private void obtafen$substepMove(LivingEntity instance, MoverType type, Vec3 movement) {
        // prevents high-velocity tunneling through blocks by sub-stepping the movement vector
        double distance = movement.length();
        // Short moves stay a single vanilla call.
        if (distance <= MAX_STEP_LENGTH) {
            instance.move(type, movement);
            return;
        }
        // Example: a length of 10 gives 10 steps of 1.0. Above 64 the count is capped, so steps
        // grow longer than 1.0: a length of 128 gives steps of 2.0.
        int steps = Math.min(MAX_STEPS, (int) Math.ceil(distance / MAX_STEP_LENGTH));
        Vec3 subStep = movement.scale(1.0 / steps);

        for (int i = 0; i < steps; i++) {
            instance.move(type, subStep);
            // stop early if we hit a wall instead of burrowing in deeper
            if (instance.horizontalCollision) break;
        }
    }

    @Redirect(
            method = "handleFallFlyingCollisions",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/damagesource/DamageSources;flyIntoWall()Lnet/minecraft/world/damagesource/DamageSource;"
            )
    )
    private DamageSource obtafen$redirectFlyIntoWall(DamageSources instance) {
        // redirects wall impact damage to the custom type while boosted
        if ((Object) this instanceof ServerPlayer player && BoostState.isBoosted(player.getUUID())) {
            return instance.source(ObtaFenMod.PARTICLE_ACCELERATED);
        }
        return instance.flyIntoWall();
    }
}

// Stand-in for Minecraft: entities share one UUID and look along x.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    public Vec3 position = new Vec3(0, 0, 0), deltaMovement = position, lookAngle = new Vec3(1, 0, 0);
    public boolean horizontalCollision;
    public float health = 20;
    public int moves;
    public UUID getUUID() { return new UUID(0, 1); }
    public boolean isAlive() { return health > 0; }

    public void move(MoverType type, Vec3 movement) {
        moves++;
        Vec3 to = position.add(movement);
        horizontalCollision = position.x() <= Level.wallX && to.x() > Level.wallX;
        position = horizontalCollision ? new Vec3(Level.wallX, to.y(), to.z()) : to;
    }

    public void travelFallFlying(Vec3 movement) {
        Vec3 from = position;
        move(MoverType.SELF, movement);
        handleFallFlyingCollisions(Math.hypot(movement.x(), movement.z()), Math.hypot(position.x() - from.x(), position.z() - from.z()));
    }

    protected void handleFallFlyingCollisions(double oldSpeed, double newSpeed) {
        float damage = (float) ((oldSpeed - newSpeed) * 10 - 3);
        if (horizontalCollision && damage > 0) hurt(new DamageSources().flyIntoWall(), damage);
    }

    public void hurt(DamageSource source, float amount) {
        health -= amount;
        System.out.println("damage " + amount + ": " + Component.translatable("death.attack." + source.msgId(), "Player"));
    }
}

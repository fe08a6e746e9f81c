// Stand-in for Minecraft.: a wall stops moves at it; a crash hurts by the speed lost.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final UUID uuid;
    private final Level level;
    public Vec3 position = new Vec3(0, 0, 0), deltaMovement = position, lookAngle = new Vec3(1, 0, 0);
    public boolean horizontalCollision;
    public float health = 20;
    public int moves;
    public LivingEntity(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
    public UUID getUUID() { return uuid; }
    public boolean isAlive() { return health > 0; }
    public DamageSources damageSources() { return new DamageSources(); }

    public void move(MoverType type, Vec3 movement) {
        moves++;
        Vec3 to = position.add(movement);
        horizontalCollision = position.x() <= level.wallX && to.x() > level.wallX;
        position = horizontalCollision ? new Vec3(level.wallX, to.y(), to.z()) : to;
    }

    public void travelFallFlying(Vec3 movement) {
        Vec3 from = position;
        move(MoverType.SELF, movement);
        handleFallFlyingCollisions(movement.horizontalDistance(), position.add(from.scale(-1)).horizontalDistance());
    }

    protected void handleFallFlyingCollisions(double oldSpeed, double newSpeed) {
        float damage = (float) ((oldSpeed - newSpeed) * 10 - 3);
        if (horizontalCollision && damage > 0) hurt(damageSources().flyIntoWall(), damage);
    }

    public void hurt(DamageSource source, float amount) {
        health -= amount;
        System.out.println("damage " + amount + ": " + Component.translatable("death.attack." + source.msgId(), "Player"));
    }
}

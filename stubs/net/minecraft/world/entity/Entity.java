// Stand-in for Minecraft's Entity (host class): id, name, level, motion and the movement flags
// the mod reads.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final UUID uuid;
    private final String name;
    /** level */
    public Level f_19853_;
    /** wasTouchingWater */
    public boolean f_19798_;
    /** hurtMarked: the server is to send this entity's motion to the clients */
    public boolean f_19864_;
    private boolean sprinting;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    protected Entity(Level level, String name) {
        this.f_19853_ = level;
        this.name = name;
        // Offline-mode players get a UUID made from their name.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** getUUID */
    public UUID m_20148_() { return uuid; }
    /** getStringUUID */
    public String m_20149_() { return uuid.toString(); }
    /** getName */
    public Component m_7755_() { return Component.m_237113_(name); }
    /** level */
    public Level m_9236_() { return f_19853_; }
    /** blockPosition */
    public BlockPos m_20183_() { return new BlockPos(0, 64, 0); }
    /** isInvisible */
    public boolean m_20145_() { return false; }
    /** isInWater */
    public boolean m_20069_() { return f_19798_; }
    /** isSprinting */
    public boolean m_20142_() { return sprinting; }
    /** setSprinting */
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }
    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
}

// Stand-in for Minecraft's LivingEntity (host class): effects with amplifier and ticks left, and
// attribute instances.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    protected LivingEntity(Level level, String name) {
        super(level, name);
        attributes.put(Attributes.f_22283_, new AttributeInstance(Attributes.f_22283_));
    }

    /** getItemBySlot */
    public abstract ItemStack m_6844_(EquipmentSlot slot);

    /** getAttribute: null for an attribute this entity lacks */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /** addEffect: a new effect replaces a weaker one, or an equal one with fewer ticks left */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_()
                || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) {
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return false;
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    /** tickEffects: each effect loses a tick and ends at zero */
    public void m_21217_() {
        activeEffects.values().removeIf(effect -> !effect.m_19552_());
    }
}

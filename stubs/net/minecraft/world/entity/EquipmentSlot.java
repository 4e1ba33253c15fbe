// Stand-in for Minecraft's EquipmentSlot (host enum): the armor slots, FEET first.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD;

    /** getIndex: the armor index, 0 for FEET to 3 for HEAD */
    public int m_20749_() { return ordinal(); }
}

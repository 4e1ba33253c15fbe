// Stand-in for Minecraft's Tag (host class): a compound or list value in an NBT tree.
package net.minecraft.nbt;

public interface Tag {
    /** copy */
    Tag m_6426_();
}

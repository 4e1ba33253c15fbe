// Stand-in for Minecraft's RenderLayerParent (host interface): a renderer that owns layers.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<T, M> {
    /** getModel */
    M m_7200_();
}

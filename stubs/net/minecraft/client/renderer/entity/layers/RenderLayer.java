// Stand-in for Minecraft's RenderLayer (host class): extra drawing on top of an entity.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;

/**
 * Keeps the parent renderer and reads its model through it; subclasses draw in render.
 */
public abstract class RenderLayer<T, M> {
    private final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) { this.renderer = renderer; }

    /** getParentModel */
    public M m_117386_() { return renderer.m_7200_(); }

    /** render */
    public abstract void m_6494_(PoseStack pose, MultiBufferSource buffer, int packedLight, T entity,
                                 float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                                 float netHeadYaw, float headPitch);
}

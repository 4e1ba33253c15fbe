// Stand-in for Mojang's VertexConsumer (host class): the buffer of one render type; model parts
// print what they would draw into it.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

public class VertexConsumer {
    private final RenderType renderType;

    public VertexConsumer(RenderType renderType) { this.renderType = renderType; }

    @Override public String toString() { return renderType.toString(); }
}

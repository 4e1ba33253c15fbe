// Stand-in for Minecraft's RenderType (host class): how a textured model is drawn.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** An entity render type for the texture. */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity", texture); }

    @Override public String toString() { return name + " " + texture; }
}

// Stand-in for Mojang's RenderSystem (host class): nothing is drawn, so the shader colour is not kept.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) { }
}

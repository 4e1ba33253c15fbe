// Stand-in for Minecraft's EntityRenderer (host class).
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T> {
}

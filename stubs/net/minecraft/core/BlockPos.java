// Stand-in for Minecraft's BlockPos (host class): a whole-number position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}

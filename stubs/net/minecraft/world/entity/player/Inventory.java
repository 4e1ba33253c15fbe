// Stand-in for Minecraft's player Inventory (host class): 41 slots, 0-8 hotbar, 9-35 main,
// 36-39 armor (FEET to HEAD) and 40 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    /** selected: the hotbar slot in the main hand */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        super(41);
        this.f_35978_ = player;
    }
}

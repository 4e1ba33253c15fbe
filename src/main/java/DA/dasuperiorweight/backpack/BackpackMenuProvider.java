/*
 * Supplies the menu and title when BackpackItem opens a backpack screen. The title is the tier's
 * display name, and the menu is built from the remembered slot index and tier, so it finds the
 * stack in that inventory slot itself.
 */
package DA.dasuperiorweight.backpack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class BackpackMenuProvider implements MenuProvider {

    private final ItemStack stack;
    private final BackpackTier tier;
    private final int slot;

    public BackpackMenuProvider(ItemStack stack, BackpackTier tier, int slot) {
        this.stack = stack; this.tier = tier; this.slot = slot;
    }

    @Override public Component m_5446_() { return Component.m_237113_(tier.getDisplayName()); }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player) {
        return new BackpackMenu(id, playerInv, slot, tier);
    }
}

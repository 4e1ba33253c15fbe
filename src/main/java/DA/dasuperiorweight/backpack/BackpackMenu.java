/*
 * Builds the backpack screen's slot layout and shift-click rules on both sides of the connection.
 * The server path gets the slot index and tier from the menu provider, and the client path reads
 * them from the open packet. Both then take the stack from that inventory slot and wrap it in a
 * BackpackInventory, so edits go straight into the stack's tag. Backpack slots come first in the
 * slot list, followed by 27 main inventory slots and then 9 hotbar slots.
 */
package DA.dasuperiorweight.backpack;

import DA.dasuperiorweight.registry.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BackpackMenu extends AbstractContainerMenu {

    private final BackpackInventory backpackInv;
    private final ItemStack backpackStack;
    private final int backpackSlotIndex;
    private final BackpackTier tier;
    private final int bpSlots;

    public BackpackMenu(int id, Inventory playerInv, int backpackSlotIndex, BackpackTier tier) {
        super(ModMenuTypes.BACKPACK_MENU.get(), id);
        this.backpackSlotIndex = backpackSlotIndex;
        this.tier = tier;
        this.bpSlots = tier.getSlots();

        this.backpackStack = playerInv.m_8020_(backpackSlotIndex);
        this.backpackInv = new BackpackInventory(backpackStack, bpSlots);

        // Backpack slots
        int cols = 9;
        // Rows round up, so 9, 18 and 27 slots give 1, 2 and 3 rows; a partial last row holds only
        // the slots that exist.
        int rows = (int) Math.ceil((double) bpSlots / cols);
        int startX = 8, startY = 18;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int idx = row * cols + col;
                if (idx < bpSlots)
                    m_38897_(new BackpackSlot(backpackInv, idx, startX + col * 18, startY + row * 18));
            }
        }

        // Player inventory and hotbar
        int playerInvY = startY + rows * 18 + 14;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(playerInv, col + row * 9 + 9, startX + col * 18, playerInvY + row * 18));
        int hotbarY = playerInvY + 58;
        for (int col = 0; col < 9; col++)
            m_38897_(new Slot(playerInv, col, startX + col * 18, hotbarY));
    }

    // Client constructor
    public BackpackMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        this(id, playerInv, buf.readInt(), buf.m_130066_(BackpackTier.class));
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays open only while the remembered slot still holds this backpack's own,
        // non-empty stack; once it is taken out, the contents here would no longer reach it.
        return player.m_150109_().m_8020_(backpackSlotIndex) == backpackStack && !backpackStack.m_41619_();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack current = slot.m_7993_();
        ItemStack original = current.m_41777_();
        if (index < bpSlots) {
            // From the backpack, the stack goes to the player slots from bpSlots to the end, with
            // the reverse flag set so the search starts from the last slot.
            if (!m_38903_(current, bpSlots, f_38839_.size(), true)) return ItemStack.f_41583_;
        } else {
            // Backpacks are refused here as they are in BackpackSlot, so shift-click cannot nest
            // one inside another.
            if (current.m_41720_() instanceof BackpackItem) return ItemStack.f_41583_;
            if (!m_38903_(current, 0, bpSlots, false)) return ItemStack.f_41583_;
        }
        if (current.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        // A copy from before the move is returned; the empty stacks returned above mean nothing
        // moved.
        return original;
    }

    public BackpackTier getTier() { return tier; }
    public int getBpSlots() { return bpSlots; }

    private static class BackpackSlot extends Slot {
        public BackpackSlot(BackpackInventory inv, int idx, int x, int y) { super(inv, idx, x, y); }
        @Override public boolean m_5857_(ItemStack stack) { return !(stack.m_41720_() instanceof BackpackItem); }
    }
}

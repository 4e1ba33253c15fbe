// Stand-in for Minecraft's AbstractContainerMenu (host class): the slots of an open menu and the
// moving of a stack into a range of them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() { return menuType; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack: shift-click on a slot; returns the stack moved, or EMPTY */
    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * moveItemStackTo: fills stacks of the same item in slots start..end-1 first, then puts what
     * is left into the first empty slot that accepts it. Walks backwards when reverse is set.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        List<Slot> range = new ArrayList<>(f_38839_.subList(start, end));
        if (reverse) java.util.Collections.reverse(range);
        for (Slot slot : range) {
            if (stack.m_41619_()) break;
            ItemStack there = slot.m_7993_();
            int max = Math.min(slot.m_6641_(), stack.m_41741_());
            if (!there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41613_() < max) {
                int amount = Math.min(max - there.m_41613_(), stack.m_41613_());
                there.m_41769_(amount);
                stack.m_41774_(amount);
                slot.m_6654_();
                moved = true;
            }
        }
        for (Slot slot : range) {
            if (stack.m_41619_()) break;
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.m_41620_(Math.min(slot.m_6641_(), stack.m_41613_())));
                moved = true;
                break;
            }
        }
        return moved;
    }
}

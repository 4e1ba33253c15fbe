/*
 * Keeps a backpack's contents inside the backpack's own item stack. The container fills itself
 * from the stack's Items list when built and writes the whole list back whenever its change hook
 * runs, so the stack's tag holds the lasting copy. A static helper sums the weight straight from
 * that list without building a container.
 */
package DA.dasuperiorweight.backpack;

import DA.dasuperiorweight.weight.WeightCalculator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class BackpackInventory extends SimpleContainer {

    private final ItemStack backpackStack;

    public BackpackInventory(ItemStack backpackStack, int slots) {
        super(slots);
        this.backpackStack = backpackStack;
        loadFromNBT();
    }

    private void loadFromNBT() {
        CompoundTag tag = backpackStack.m_41784_();
        if (tag.m_128441_("Items")) {
            // 10 = compound tag type
            ListTag list = tag.m_128437_("Items", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag itemTag = list.m_128728_(i);
                // The byte is masked to 0..255, so a stored -1 reads as 255; the bound check below
                // then skips it, along with any slot past this tier's size.
                int slot = itemTag.m_128445_("Slot") & 255;
                if (slot < m_6643_()) {
                    m_6836_(slot, ItemStack.m_41712_(itemTag));
                }
            }
        }
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // The list is rebuilt on every change, so the tag stays current while the menu is open and
        // removed stacks drop out.
        saveToNBT();
    }

    private void saveToNBT() {
        ListTag list = new ListTag();
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag itemTag = new CompoundTag();
                // Indexes up to 255 round-trip through this byte cast and the mask on load; empty
                // slots are not written.
                itemTag.m_128344_("Slot", (byte) i);
                stack.m_41739_(itemTag);
                list.add(itemTag);
            }
        }
        backpackStack.m_41784_().m_128365_("Items", list);
    }

    /** Compute total weight of items in a backpack ItemStack */
    public static double getContentWeight(ItemStack backpackStack) {
        CompoundTag tag = backpackStack.m_41783_();
        // A missing tag or missing Items list counts as an empty backpack weighing 0.
        if (tag == null || !tag.m_128441_("Items")) return 0;
        double total = 0;
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            ItemStack s = ItemStack.m_41712_(list.m_128728_(i));
            // Each stack adds its per-item weight times its count, e.g. 10 items at 1.5 kg plus 4
            // at 2.0 kg give 23.0.
            if (!s.m_41619_()) total += WeightCalculator.getItemWeight(s.m_41720_()) * s.m_41613_();
        }
        return total;
    }
}

/*
 * Defines the backpack item, with one instance per tier. Using it on the server opens a backpack
 * menu bound to the inventory slot that holds it. Its tooltip reports the tier's figures and what
 * is stored, and a static helper adds up carry bonuses across a player's inventory. The slot index
 * and tier sent with the open request are what the client-side menu constructor reads back.
 */
package DA.dasuperiorweight.backpack;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BackpackItem extends Item {

    private final BackpackTier tier;

    public BackpackItem(BackpackTier tier) {
        super(new Properties().m_41487_(1));
        this.tier = tier;
    }

    public BackpackTier getTier() { return tier; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server opens the menu; on the client this just returns the stack.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // 40 is the offhand slot
            int slotIdx = hand == InteractionHand.MAIN_HAND
                ? sp.m_150109_().f_35977_
                : 40;
            NetworkHooks.openScreen(sp,
                new BackpackMenuProvider(stack, tier, slotIdx),
                buf -> { buf.writeInt(slotIdx); buf.m_130068_(tier); });
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7Slots: §f" + tier.getSlots()));
        tooltip.add(Component.m_237113_("§7Carry bonus: §a+" + tier.getBonusKg() + " kg"));
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128441_("Items")) {
            // This counts saved entries, and only non-empty stacks are saved, so it is the number
            // of occupied slots.
            int items = tag.m_128437_("Items", 10).size();
            tooltip.add(Component.m_237113_("§7Stored: §e" + items + " stacks"));
        }
        double contentWeight = BackpackInventory.getContentWeight(stack);
        if (contentWeight > 0)
            tooltip.add(Component.m_237113_("§7Content weight: §6" + String.format("%.1f", contentWeight) + " kg"));
    }

    public static double getTotalBackpackBonus(Player player) {
        double bonus = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            // Every backpack anywhere in the inventory adds its own tier bonus, so two leather
            // ones give 100.0 kg.
            if (s.m_41720_() instanceof BackpackItem bp) bonus += bp.getTier().getBonusKg();
        }
        return bonus;
    }
}

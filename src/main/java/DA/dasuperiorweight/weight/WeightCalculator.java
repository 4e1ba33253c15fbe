/*
 * Computes a player's carried weight in kilograms by summing stack weights per inventory slot and
 * optionally adding backpack contents and worn armor. Each item's weight comes from getItemWeight,
 * which first looks up the item's registry id in a shared override map that ServerWeightManager
 * fills on load and clears on reset. Without an override, getDefaultWeight tests category rules in
 * a fixed order and takes a weight from WeightEffectsConfig. getCategoryName repeats that order to
 * name the category, and an item matching several rules gets the first.
 */
package DA.dasuperiorweight.weight;

import DA.dasuperiorweight.backpack.BackpackInventory;
import DA.dasuperiorweight.backpack.BackpackItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.EggItem;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.ExperienceBottleItem;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.LingeringPotionItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.registries.ForgeRegistries;

public class WeightCalculator {

    // ── Per-item weight overrides ──
    private static final Map<String, Double> ITEM_OVERRIDES = new ConcurrentHashMap<>();

    /**
     * Calculate total weight of a player's inventory.
     */
    public static double calculateInventoryWeight(Inventory inventory) {
        double total = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            // Slots 36-39 hold the worn armor, which only the armor step below counts.
            if (stack.m_41619_() || (i >= 36 && i < 40)) continue;
            // Per-item weight is multiplied by stack count, so 16 items at 0.5 kg add 8 kg.
            total += getItemWeight(stack.m_41720_()) * stack.m_41613_();

            // A backpack stack's own weight is multiplied by count above, while its contents are
            // added once, only when backpack weight is enabled.
            if (WeightEffectsConfig.isBackpackWeight() && stack.m_41720_() instanceof BackpackItem) {
                total += BackpackInventory.getContentWeight(stack);
            }
        }
        // Worn armor is read by equipment slot through f_35978_ and counted once per piece without
        // a stack count. When the setting is off or f_35978_ is null, slots 36-39 contribute
        // nothing at all.
        if (WeightEffectsConfig.isArmorSlotWeight() && inventory.f_35978_ != null) {
            // Only these four slots are read here; indexes from 40 up are already counted by the
            // loop above.
            for (EquipmentSlot slot : new EquipmentSlot[]{
                    EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
            }) {
                ItemStack worn = inventory.f_35978_.m_6844_(slot);
                if (!worn.m_41619_()) {
                    total += getItemWeight(worn.m_41720_());
                }
            }
        }
        return total;
    }

    /**
     * Get weight of a single item (kg). Checks overrides first.
     */
    public static double getItemWeight(Item item) {
        // Override keys must match this toString form of the registry key exactly, and save and
        // load carry them unchanged.
        String key = ForgeRegistries.ITEMS.getKey(item).toString();
        if (ITEM_OVERRIDES.containsKey(key)) {
            return ITEM_OVERRIDES.get(key);
        }
        return getDefaultWeight(item);
    }

    // ── Override API ──

    public static void setItemOverride(String itemId, double kg) {
        ITEM_OVERRIDES.put(itemId, kg);
    }

    public static void removeItemOverride(String itemId) {
        ITEM_OVERRIDES.remove(itemId);
    }

    /**
     * Returns the live mutable map, not a copy, so changes by a caller take effect at once;
     * ServerWeightManager.save iterates it directly.
     */
    public static Map<String, Double> getItemOverrides() {
        return ITEM_OVERRIDES;
    }

    public static void clearOverrides() {
        ITEM_OVERRIDES.clear();
    }

    // ── Default weight rules ──

    private static double getDefaultWeight(Item item) {
        // Rules run in this order and the first match wins: backpack, metal block, armor, tool,
        // projectile, potion, food, block, then other. Metal blocks are tested before BlockItem so
        // they get the heavier weight.
        String id = ForgeRegistries.ITEMS.getKey(item).toString();

        // Backpack: weight grows with tier
        if (item instanceof BackpackItem bp) {
            // The weight grows with the tier's enum ordinal: ordinal 0 gives 1.5 kg and ordinal 2
            // gives 2.5 kg, so reordering the tier enum changes these weights.
            return 1.5 + bp.getTier().ordinal() * 0.5;
        }

        // Metal blocks (heavy)
        if (isMetalBlock(id)) return WeightEffectsConfig.getDefaultMetalBlock();

        // Armor
        if (item instanceof ArmorItem) return WeightEffectsConfig.getDefaultArmor();

        // Weapons & tools
        if (isTool(item)) {
            return WeightEffectsConfig.getDefaultTool();
        }

        // Projectiles & throwables
        if (isProjectile(item)) {
            return WeightEffectsConfig.getDefaultProjectile();
        }

        // Potions
        if (item instanceof PotionItem || item instanceof SplashPotionItem
                || item instanceof LingeringPotionItem) {
            return WeightEffectsConfig.getDefaultPotion();
        }

        // Food
        if (item.m_41472_()) return WeightEffectsConfig.getDefaultFood();

        // Blocks (building materials)
        if (item instanceof BlockItem) return WeightEffectsConfig.getDefaultBlock();

        return WeightEffectsConfig.getDefaultOther();
    }

    private static boolean isMetalBlock(String id) {
        // This is a substring test on the full namespaced id, so any id containing one of these
        // names, in any namespace, counts as a metal block.
        return id.contains("iron_block") || id.contains("gold_block")
                || id.contains("copper_block") || id.contains("netherite_block")
                || id.contains("diamond_block") || id.contains("emerald_block")
                || id.contains("lapis_block") || id.contains("redstone_block")
                || id.contains("raw_iron_block") || id.contains("raw_gold_block")
                || id.contains("raw_copper_block") || id.contains("anvil");
    }

    /**
     * Bows, crossbows, shields, fishing rods, flint and steel and shears all share the one default
     * tool weight with melee weapons.
     */
    private static boolean isTool(Item item) {
        return item instanceof SwordItem || item instanceof PickaxeItem
                || item instanceof AxeItem || item instanceof ShovelItem
                || item instanceof HoeItem || item instanceof BowItem
                || item instanceof CrossbowItem || item instanceof TridentItem
                || item instanceof ShieldItem || item instanceof FishingRodItem
                || item instanceof FlintAndSteelItem || item instanceof ShearsItem;
    }

    private static boolean isProjectile(Item item) {
        return item instanceof ArrowItem || item instanceof SnowballItem
                || item instanceof EggItem || item instanceof EnderpearlItem
                || item instanceof FireworkRocketItem || item instanceof ExperienceBottleItem;
    }

    /**
     * Uses the same order as getDefaultWeight, so the name matches the default weight rule; an
     * item override changes the weight but never this name.
     */
    public static String getCategoryName(Item item) {
        String id = ForgeRegistries.ITEMS.getKey(item).toString();
        if (item instanceof BackpackItem) return "backpack";
        if (isMetalBlock(id)) return "metalblock";
        if (item instanceof ArmorItem) return "armor";
        if (isTool(item)) {
            return "tool";
        }
        if (isProjectile(item)) return "projectile";
        if (item instanceof PotionItem) return "potion";
        if (item.m_41472_()) return "food";
        if (item instanceof BlockItem) return "block";
        return "other";
    }
}

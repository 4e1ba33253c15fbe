/*
 * Declares deferred registers for items and creative tabs under the mod namespace, fills the first
 * with three backpack items each built from its tier, and the second with one tab that lists them.
 * Entries are only created once each register is attached to the mod event bus. Calling get on
 * these registry objects before then fails, which is why every get here sits inside a supplier or
 * lambda.
 */
package DA.dasuperiorweight.registry;

import DA.dasuperiorweight.backpack.BackpackItem;
import DA.dasuperiorweight.backpack.BackpackTier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The register calls run as static initializers, so merely loading this class queues every entry.
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dasuperiorweight");

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "dasuperiorweight");

    // Backpack items

    /** Leather Backpack. */
    public static final RegistryObject<Item> LEATHER_BACKPACK = ITEMS.register(
            "leather_backpack",
            () -> new BackpackItem(BackpackTier.LEATHER)
    );

    /** Iron Backpack. */
    public static final RegistryObject<Item> IRON_BACKPACK = ITEMS.register(
            "iron_backpack",
            () -> new BackpackItem(BackpackTier.IRON)
    );

    /** Diamond Backpack. */
    public static final RegistryObject<Item> DIAMOND_BACKPACK = ITEMS.register(
            "diamond_backpack",
            () -> new BackpackItem(BackpackTier.DIAMOND)
    );



    // Creative tab
    public static final RegistryObject<CreativeModeTab> WEIGHT_TAB = TABS.register(
            "weight_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("DASuperiorWeight"))
                    .m_257737_(() -> new ItemStack(LEATHER_BACKPACK.get()))
                    .m_257501_((params, output) -> {
                        // Adds the backpacks in this order, which becomes their order in the tab;
                        // the lambda runs only when the tab builds its contents, after the items
                        // exist.
                        output.m_246326_(LEATHER_BACKPACK.get());
                        output.m_246326_(IRON_BACKPACK.get());
                        output.m_246326_(DIAMOND_BACKPACK.get());
                    })
                    .m_257652_()
    );
}

/*
 * Registers the single backpack menu type under the mod namespace.
 */
package DA.dasuperiorweight.registry;

import DA.dasuperiorweight.backpack.BackpackMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers all MenuType objects for the mod.
 */
public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dasuperiorweight");

    /**
     * IForgeMenuType.create expects a factory taking window id, player inventory and a byte
     * buffer, so BackpackMenu needs a constructor with those parameters.
     */
    public static final RegistryObject<MenuType<BackpackMenu>> BACKPACK_MENU =
            MENU_TYPES.register("backpack_menu",
                    () -> IForgeMenuType.create(BackpackMenu::new));
}

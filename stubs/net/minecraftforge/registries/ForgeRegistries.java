// Stand-in for Forge's ForgeRegistries (host class): the registries the mod uses, found by name.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(new ResourceLocation("item"));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>(new ResourceLocation("menu"));
    /** The vanilla creative tab registry, which the mod reaches through its key. */
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new IForgeRegistry<>(Registries.f_279569_.m_135782_());

    /** In the order their entries are registered. */
    public static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, MENU_TYPES, CREATIVE_MODE_TABS);

    static IForgeRegistry<?> byName(ResourceLocation name) {
        for (IForgeRegistry<?> registry : ALL) if (registry.getRegistryName().equals(name)) return registry;
        throw new IllegalArgumentException("No registry " + name);
    }
}

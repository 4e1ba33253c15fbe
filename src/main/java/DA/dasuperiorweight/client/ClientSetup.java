/*
 * Wires up the client side of the mod on the mod event bus, on the client only. It loads saved HUD
 * settings and registers the backpack screen, both key mappings, the weight HUD overlay and the
 * backpack model layer. It also adds a BackpackLayer to each player renderer skin.
 */
package DA.dasuperiorweight.client;

import DA.dasuperiorweight.Dasuperiorweight;
import DA.dasuperiorweight.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "dasuperiorweight", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Loaded during client setup, so the saved position and style are in place before the
        // overlay reads them.
        HudSettings.load();
        // enqueueWork defers the screen registration to the main thread, because setup events may
        // run in parallel.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.BACKPACK_MENU.get(), BackpackScreen::new);
        });
        Dasuperiorweight.LOGGER.info("[DASuperiorWeight] Client setup complete.");
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        // Each key mapping must be registered here, or it never receives input.
        event.register(KeyBindings.TOGGLE_HUD_DRAG);
        event.register(KeyBindings.TOGGLE_HUD_STYLE);
    }

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // Registered above the hotbar, so the weight HUD is drawn after it and on top of it.
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "weight_hud", new WeightHudOverlay());
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // BackpackLayer's constructor can only find BackpackModel.LAYER in the model set if it is
        // registered here.
        event.registerLayerDefinition(BackpackModel.LAYER, BackpackModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        //add backpack layer to both default and slim player models
        for (String skin : event.getSkins()) {
            var renderer = event.getSkin(skin);
            // Only PlayerRenderer instances get the layer; any other renderer returned for a skin
            // is skipped.
            if (renderer instanceof PlayerRenderer pr) {
                pr.m_115326_(new BackpackLayer(pr, event.getEntityModels()));
            }
        }
    }
}

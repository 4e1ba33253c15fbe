package DA.dasuperiorweight.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Reads the HUD keys that ClientSetup registers: H toggles drag mode, J switches the display style.
 */
@Mod.EventBusSubscriber(modid = "dasuperiorweight", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Every click since the last tick is consumed, so no key press is lost or handled twice.
        while (KeyBindings.TOGGLE_HUD_DRAG.m_90859_()) HudSettings.toggleDragging();
        while (KeyBindings.TOGGLE_HUD_STYLE.m_90859_()) HudSettings.toggleStyle();
    }
}

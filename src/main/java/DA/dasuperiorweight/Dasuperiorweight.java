/*
 * Serves as the mod's entry point. Its constructor hooks the item, creative tab and menu
 * registries onto the mod event bus and adds a common-setup listener. It then puts a server event
 * handler and a command listener onto the global Forge bus. Network registration waits for common
 * setup, and commands are added each time the server raises its command registration event.
 */
package DA.dasuperiorweight;

import DA.dasuperiorweight.command.WeightCommand;
import DA.dasuperiorweight.network.NetworkHandler;
import DA.dasuperiorweight.registry.ModItems;
import DA.dasuperiorweight.registry.ModMenuTypes;
import DA.dasuperiorweight.server.ServerEvents;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Dasuperiorweight.MODID)
public class Dasuperiorweight {
    public static final String MODID = "dasuperiorweight";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Dasuperiorweight() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);
        ModItems.ITEMS.register(modEventBus);
        ModItems.TABS.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;
        forgeBus.register(new ServerEvents());
        forgeBus.addListener(this::onRegisterCommands);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the network registration to the main thread after the parallel setup
        // phase rather than running it on a loader worker thread.
        event.enqueueWork(NetworkHandler::register);
        LOGGER.info("[DASuperiorWeight] V2.1 — Common setup complete.");
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        WeightCommand.register(event.getDispatcher());
    }
}

// Stand-in for Forge's FMLClientSetupEvent (host class).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}

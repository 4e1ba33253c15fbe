/*
 * Creates the mod's network channel and registers its two server-to-client messages, each wired to
 * its own encode, decode and handle methods; CHANNEL stays null until register runs, so nothing
 * may send before then.
 */
package DA.dasuperiorweight.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Both acceptance checks compare against this exact string, so a peer with any other version
     * is refused.
     */
    private static final String PROTOCOL = "3";
    public static SimpleChannel CHANNEL;

    public static void register() {
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("dasuperiorweight", "main"),
                () -> PROTOCOL,
                PROTOCOL::equals,
                PROTOCOL::equals
        );
        // IDs are handed out in call order from 0, so reordering these registrations changes the
        // IDs both sides must share.
        int id = 0;
        CHANNEL.registerMessage(id++,
                WeightSyncPacket.class,
                WeightSyncPacket::encode,
                WeightSyncPacket::decode,
                WeightSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        // Packet ID 1: server sends sound alert to client
        CHANNEL.registerMessage(id++,
                SoundAlertPacket.class,
                SoundAlertPacket::encode,
                SoundAlertPacket::decode,
                SoundAlertPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}

package DA.dasuperiorweight.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the server when the player's weight tier changes, to trigger a
 * sound alert on the client. The tier tells the client which sound to use:
 *   0 = GREEN
 *   1 = ORANGE
 *   2 = RED
 *
 * Note: This packet is one-way (server → client). The client is responsible
 * for actually playing the sound via the Minecraft sound system.
 */
public class SoundAlertPacket {

    /**
     * Expected to be 0, 1 or 2. Any other value decodes fine but plays nothing, because the switch
     * has no default.
     */
    private final int tier;

    public SoundAlertPacket(int tier) {
        this.tier = tier;
    }

    // ──────────────────────────────── Encode / Decode ───────────────────────

    public static void encode(SoundAlertPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.tier);
    }

    public static SoundAlertPacket decode(FriendlyByteBuf buf) {
        return new SoundAlertPacket(buf.readInt());
    }

    // ──────────────────────────────── Handler ───────────────────────────────

    public static void handle(SoundAlertPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the sound onto the main thread, and DistExecutor keeps client-only
        // classes from loading on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> playSound(pkt.tier)
        ));
        ctx.get().setPacketHandled(true);
    }

    // ──────────────────────────── Sound logic ───────────────────────────────

    private static void playSound(int tier) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing plays while mc.f_91074_ is null, because its position is read next.
        if (mc.f_91074_ == null) return;

        BlockPos pos = mc.f_91074_.m_20183_();

        switch (tier) {
            // GREEN
            case 0 -> mc.f_91073_.m_245747_(pos, SoundEvents.f_11871_,
                    SoundSource.PLAYERS, 0.6f, 1.4f, false);

            // ORANGE
            case 1 -> mc.f_91073_.m_245747_(pos, SoundEvents.f_12209_.get(),
                    SoundSource.PLAYERS, 0.8f, 0.6f, false);

            // RED
            case 2 -> mc.f_91073_.m_245747_(pos, SoundEvents.f_11668_,
                    SoundSource.PLAYERS, 0.5f, 0.5f, false);
        }
    }
}

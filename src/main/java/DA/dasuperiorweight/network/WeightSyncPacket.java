package DA.dasuperiorweight.network;

import DA.dasuperiorweight.client.ClientWeightData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client packet.
 *
 * Sent periodically so the client HUD can:
 *   • Update the weight bar
 *   • Know whether the HUD is enabled or disabled server-wide
 */
public class WeightSyncPacket {

    // ── Payload ────────────────────────────────────────────────────────────
    /** Effective total weight. */
    private final double totalWeight;

    /** Orange threshold shown in the HUD. */
    private final double orangeThreshold;

    /** Red threshold shown in the HUD. */
    private final double redThreshold;

    /** Bar max. */
    private final double maxBar;

    /** Current player bonus. */
    private final double bonus;

    /** Current player multiplier. */
    private final double multiplier;

    /** Total backpack bonus currently applied. */
    private final double backpackBonus;

    /** Whether the HUD should be drawn at all. */
    private final boolean hudEnabled;

    // ── Constructor ────────────────────────────────────────────────────────

    public WeightSyncPacket(
            double totalWeight,
            double orangeThreshold,
            double redThreshold,
            double maxBar,
            double bonus,
            double multiplier,
            double backpackBonus,
            boolean hudEnabled
    ) {
        this.totalWeight     = totalWeight;
        this.orangeThreshold = orangeThreshold;
        this.redThreshold    = redThreshold;
        this.maxBar          = maxBar;
        this.bonus           = bonus;
        this.multiplier      = multiplier;
        this.backpackBonus   = backpackBonus;
        this.hudEnabled      = hudEnabled;
    }

    // ──────────────────────────────── Encode / Decode ───────────────────────

    public static void encode(WeightSyncPacket pkt, FriendlyByteBuf buf) {
        // Write order must match the argument order in decode exactly. Seven doubles and one
        // boolean make 7 × 8 + 1 = 57 bytes per packet.
        buf.writeDouble(pkt.totalWeight);
        buf.writeDouble(pkt.orangeThreshold);
        buf.writeDouble(pkt.redThreshold);
        buf.writeDouble(pkt.maxBar);
        buf.writeDouble(pkt.bonus);
        buf.writeDouble(pkt.multiplier);
        buf.writeDouble(pkt.backpackBonus);
        buf.writeBoolean(pkt.hudEnabled);
    }

    /**
     * Java evaluates arguments left to right, so each read lands in the constructor parameter at
     * the same position as the matching write in encode.
     */
    public static WeightSyncPacket decode(FriendlyByteBuf buf) {
        return new WeightSyncPacket(
                buf.readDouble(),
                buf.readDouble(),
                buf.readDouble(),
                buf.readDouble(),
                buf.readDouble(),
                buf.readDouble(),
                buf.readDouble(),
                buf.readBoolean()
        );
    }

    // ──────────────────────────────── Handler ───────────────────────────────

    public static void handle(WeightSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The HUD data is updated on the main thread rather than the network thread. DistExecutor
        // keeps ClientWeightData from loading on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientWeightData.receive(
                        pkt.totalWeight,
                        pkt.orangeThreshold,
                        pkt.redThreshold,
                        pkt.maxBar,
                        pkt.bonus,
                        pkt.multiplier,
                        pkt.backpackBonus,
                        pkt.hudEnabled
                )
        ));
        // Marked handled at once, even though the enqueued work runs later.
        ctx.get().setPacketHandled(true);
    }
}

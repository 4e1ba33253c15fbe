package DA.dasuperiorweight.server;

import DA.dasuperiorweight.Dasuperiorweight;
import DA.dasuperiorweight.backpack.BackpackItem;
import DA.dasuperiorweight.network.NetworkHandler;
import DA.dasuperiorweight.network.SoundAlertPacket;
import DA.dasuperiorweight.network.WeightSyncPacket;
import DA.dasuperiorweight.weight.ServerWeightManager;
import DA.dasuperiorweight.weight.WeightCalculator;
import DA.dasuperiorweight.weight.WeightEffectsConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class ServerEvents {

    /** Tracks previous tier per player to detect changes (for alerts). */
    private static final Map<UUID, Integer> previousTier = new HashMap<>();

    /** Attack speed modifier UUID - must be stable and unique. */
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("e7b3f6d2-4c5a-5b6f-ad9e-2f3a4b5c6d7e");

    /** Duration (in ticks) for continuously refreshed effects. */
    private static final int EFFECT_DURATION = 40; // 2 seconds

    // ──────────────────────────────── Server lifecycle ──────────────────────

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        ServerWeightManager.load(event.getServer());
        Dasuperiorweight.LOGGER.info("[DASuperiorWeight] Server settings loaded.");
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        ServerWeightManager.save(event.getServer());
        Dasuperiorweight.LOGGER.info("[DASuperiorWeight] Server settings saved.");
    }

    // ──────────────────────────────── Player events ─────────────────────────

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        // Sent at login so the HUD has values before the first interval tick.
        syncToPlayer(sp);

        if (WeightEffectsConfig.isLoginMessage()) {
            String uuid = sp.m_20149_();
            double raw  = WeightCalculator.calculateInventoryWeight(sp.m_150109_());
            // As in the tick, the dimension multiplier is applied, so the message agrees with the HUD.
            double eff  = ServerWeightManager.getEffectiveWeight(uuid, raw)
                    * WeightEffectsConfig.getDimensionMultiplier(sp.m_9236_().m_46472_().m_135782_().toString());
            int tier    = computeTier(sp, eff);
            // The configured format receives weight (double), color code and tier name, in that
            // order. A specifier whose type does not match makes String.format throw.
            String tierColor = tier == 2 ? "c" : tier == 1 ? "6" : "a";
            String tierName  = tier == 2 ? "HEAVY" : tier == 1 ? "LOADED" : "LIGHT";
            String msg = String.format(
                    WeightEffectsConfig.getMsgLoginFormat(), eff, tierColor, tierName);
            sp.m_213846_(Component.m_237113_(msg));
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Clearing the entry means the first tick after the next login only records a tier and
        // raises no alert.
        previousTier.remove(event.getEntity().m_20148_());
    }

    // ──────────────────────── Server-wide player sync tick ──────────────────

    /**
     * Main server tick: runs every syncIntervalTicks.
     *
     * All effects are driven here (slowness, exhaustion, etc.)
     * as one centralized engine instead of scattered logic.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both START and END phases, so filtering to END runs this once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        long gameTime = sp.m_9236_().m_46467_();
        int  interval  = WeightEffectsConfig.getSyncIntervalTicks();
        // Uses the level's game time, so all players in a level run on the same tick. With an
        // interval of 20 that is game times 0, 20, 40 and so on. An interval of 0 throws
        // ArithmeticException.
        if (gameTime % interval != 0) return;

        String uuid = sp.m_20149_();

        // ── Creative bypass ──────────────────────────────────────────────────
        if (WeightEffectsConfig.isCreativeBypass() && sp.m_7500_()) {
            // The tier is not recorded here, so on leaving creative the next run compares against
            // the tier stored before, and an alert may fire.
            removeAllWeightEffects(sp);
            syncToPlayer(sp);
            return;
        }

        // ── Weight exempt ────────────────────────────────────────────────────
        if (WeightEffectsConfig.isExempt(uuid)) {
            removeAllWeightEffects(sp);
            syncToPlayer(sp);
            return;
        }

        // ── Compute values once; applied to all effects ──────────────────────
        double rawWeight = WeightCalculator.calculateInventoryWeight(sp.m_150109_());
        // The backpack bonus raises both thresholds; it does not lower the weight.
        double bpBonus   = 0.0;
        if (WeightEffectsConfig.isBackpackBonus()) {
            bpBonus = BackpackItem.getTotalBackpackBonus(sp);
        }
        // ── Dimension modifier ────────────────────────────────────────────────
        String dimension = sp.m_9236_().m_46472_().m_135782_().toString();
        double dimMult = WeightEffectsConfig.getDimensionMultiplier(dimension);
        // For example, an effective weight of 50 in a dimension with multiplier 1.5 becomes 75.
        double effectiveWeight = ServerWeightManager.getEffectiveWeight(uuid, rawWeight) * dimMult;

        double effectiveOrange = ServerWeightManager.getEffectiveOrange(uuid) + bpBonus;
        // Red is checked first, and a weight equal to a threshold counts as that tier. With orange
        // 100, red 150 and a bonus of 20, weight 120 is tier 1 and 170 is tier 2.
        double effectiveRed    = ServerWeightManager.getEffectiveRed(uuid)    + bpBonus;

        // Determine tier once; used by all sub-effects
        int tier = effectiveWeight >= effectiveRed    ? 2
                 : effectiveWeight >= effectiveOrange ? 1
                 : 0;

        // ── Tier change detection ────────────────────────────────────────────
        int prevTier = previousTier.getOrDefault(sp.m_20148_(), -1);
        // -1 means no tier has been stored since login, so the first run records the tier without
        // an alert.
        if (prevTier != -1 && prevTier != tier) {
            if (WeightEffectsConfig.isSoundAlerts()) {
                NetworkHandler.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> sp),
                        new SoundAlertPacket(tier)
                );
            }
            if (WeightEffectsConfig.isChatAlerts()) {
                String msg = switch (tier) {
                    case 2  -> WeightEffectsConfig.getMsgRedEnter();
                    case 1  -> WeightEffectsConfig.getMsgOrangeEnter();
                    default -> WeightEffectsConfig.getMsgGreenReturn();
                };
                sp.m_213846_(Component.m_237113_(msg));
            }
        }
        previousTier.put(sp.m_20148_(), tier);

        // ── Potion effects (Slowness) ────────────────────────────────────────
        if (WeightEffectsConfig.isSlowness()) {
            // Amplifiers 3 and 1 apply levels IV and II. The 40-tick duration only bridges runs if
            // the sync interval is 40 or less; longer intervals leave gaps. In green, existing
            // slowness simply runs out.
            if (tier == 2) {
                sp.m_7292_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION, 3, false, true, true));
            } else if (tier == 1) {
                sp.m_7292_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION, 1, false, true, true));
            }
            // GREEN: slowness expires naturally (no re-application needed)
        }

        // ── Exhaustion ───────────────────────────────────────────────────────
        if (WeightEffectsConfig.isExhaustion()) {
            if (tier == 2) {
                // The config rate is per tick, scaled because this runs once per interval: 0.005 ×
                // 20 = 0.1 per run.
                sp.m_36399_((float) (WeightEffectsConfig.getExhaustionRedRate() * interval));
            } else if (tier == 1) {
                sp.m_36399_((float) (WeightEffectsConfig.getExhaustionOrangeRate() * interval));
            }
        }

        // ── Sprint block ─────────────────────────────────────────────────────
        if (WeightEffectsConfig.isSprintBlock() && tier == 2 && sp.m_20142_()) {
            sp.m_6858_(false);
        }

        // ── Swim penalty ─────────────────────────────────────────────────────
        if (WeightEffectsConfig.isSwimPenalty() && sp.m_20069_()) {
            // Applied after the land slowness, with stronger amplifiers (5 and 2 against 3 and 1).
            if (tier == 2) {
                sp.m_7292_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION, 5, false, true, true));
            } else if (tier == 1) {
                sp.m_7292_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION, 2, false, true, true));
            }
        }

        // ── Attack speed modifier ────────────────────────────────────────────
        applyAttackSpeedModifier(sp, tier);

        // ── HUD sync packet ──────────────────────────────────────────────────
        syncToPlayer(sp, effectiveWeight, effectiveOrange, effectiveRed, bpBonus);
    }

    // ──────────────────────── Jump reduction (event) ─────────────────────────

    /**
     * Fired on player jump. Cancel part of jump velocity when over weight.
     */
    @SubscribeEvent
    public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!WeightEffectsConfig.isJumpPenalty()) return;
        if (WeightEffectsConfig.isCreativeBypass() && sp.m_7500_()) return;
        if (WeightEffectsConfig.isExempt(sp.m_20149_())) return;

        // The tier is recomputed from the live inventory, because jumps happen between interval
        // ticks.
        int tier = getCurrentTier(sp);
        if (tier == 2) {
            double r = WeightEffectsConfig.getJumpReductionRed();
            // Only vertical speed is scaled. For example, r = 0.3 keeps 70% of upward speed, and r
            // = 1 cancels it.
            sp.m_20256_(sp.m_20184_().m_82542_(1.0, 1.0 - r, 1.0));
        } else if (tier == 1) {
            double r = WeightEffectsConfig.getJumpReductionOrange();
            sp.m_20256_(sp.m_20184_().m_82542_(1.0, 1.0 - r, 1.0));
        }
        // hurtMarked: the client moves its own player, so the server sends it the reduced motion.
        if (tier > 0) sp.f_19864_ = true;
    }

    // ──────────────────────── Fall damage boost (event) ──────────────────────

    @SubscribeEvent
    public void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!WeightEffectsConfig.isFallDamageBoost()) return;
        if (WeightEffectsConfig.isCreativeBypass() && sp.m_7500_()) return;
        if (WeightEffectsConfig.isExempt(sp.m_20149_())) return;

        int tier = getCurrentTier(sp);
        if (tier == 2) {
            // Multiplies the current value, so changes from other handlers compound: 1.2 × 1.5 =
            // 1.8.
            event.setDamageMultiplier(event.getDamageMultiplier() * (float) WeightEffectsConfig.getFallDamageMultRed());
        } else if (tier == 1) {
            event.setDamageMultiplier(event.getDamageMultiplier() * (float) WeightEffectsConfig.getFallDamageMultOrange());
        }
    }

    // ──────────────────────── Mining penalty (event) ──────────────────────────

    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        // The client-side event never passes this check, so only the server's break speed changes.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!WeightEffectsConfig.isMiningPenalty()) return;
        if (WeightEffectsConfig.isCreativeBypass() && sp.m_7500_()) return;
        if (WeightEffectsConfig.isExempt(sp.m_20149_())) return;

        int tier = getCurrentTier(sp);
        if (tier == 2) {
            // For example, a factor of 0.5 halves the speed.
            event.setNewSpeed(event.getNewSpeed() * (float) WeightEffectsConfig.getMiningSpeedRed());
        } else if (tier == 1) {
            event.setNewSpeed(event.getNewSpeed() * (float) WeightEffectsConfig.getMiningSpeedOrange());
        }
    }

    // ════════════════════════════════ Private helpers ═════════════════════════

    /** Returns the player's current threshold tier: 0=Green, 1=Orange, 2=Red. */
    private static int getCurrentTier(ServerPlayer sp) {
        // Must stay in step with the calculation in onPlayerTick, or the event penalties and the
        // HUD will disagree on the tier.
        String uuid = sp.m_20149_();
        double rawWeight = WeightCalculator.calculateInventoryWeight(sp.m_150109_());
        double bpBonus   = WeightEffectsConfig.isBackpackBonus()
                ? BackpackItem.getTotalBackpackBonus(sp) : 0.0;
        // ── Dimension modifier ────────────────────────────────────────
        String dim = sp.m_9236_().m_46472_().m_135782_().toString();
        double dimMult = WeightEffectsConfig.getDimensionMultiplier(dim);
        double effectiveWeight = ServerWeightManager.getEffectiveWeight(uuid, rawWeight) * dimMult;
        double effectiveOrange = ServerWeightManager.getEffectiveOrange(uuid) + bpBonus;
        double effectiveRed    = ServerWeightManager.getEffectiveRed(uuid)    + bpBonus;
        if (effectiveWeight >= effectiveRed)    return 2;
        if (effectiveWeight >= effectiveOrange) return 1;
        return 0;
    }

    /**
     * Computes only the tier, without side effects.
     * Used on login to know the tier before tick fires.
     */
    private static int computeTier(ServerPlayer sp, double effectiveWeight) {
        // The caller supplies the weight. Only the backpack bonus is added here, to the
        // thresholds.
        String uuid = sp.m_20149_();
        double bpBonus   = WeightEffectsConfig.isBackpackBonus()
                ? BackpackItem.getTotalBackpackBonus(sp) : 0.0;
        double effectiveOrange = ServerWeightManager.getEffectiveOrange(uuid) + bpBonus;
        double effectiveRed    = ServerWeightManager.getEffectiveRed(uuid)    + bpBonus;
        if (effectiveWeight >= effectiveRed)    return 2;
        if (effectiveWeight >= effectiveOrange) return 1;
        return 0;
    }

    // ════════════════════ ATTACK SPEED ═════════════════════════════════════════
    /**
     * Applies a transient modifier to the player's attack speed attribute
     * based on the current weight tier, or removes it.
     * The modifier uses MULTIPLY_TOTAL, so its value is a fraction of the total (negative = slower).
     */
    private void applyAttackSpeedModifier(ServerPlayer sp, int tier) {
        // If the feature is disabled, remove any existing modifier
        if (!WeightEffectsConfig.isAttackPenalty()) {
            // Removes any modifier left from when the feature was enabled.
            AttributeInstance attr = sp.m_21051_(Attributes.f_22283_);
            if (attr != null) {
                attr.m_22120_(ATTACK_SPEED_UUID);
            }
            return;
        }

        AttributeInstance attr = sp.m_21051_(Attributes.f_22283_);
        if (attr == null) return;

        // Always remove the old modifier first
        attr.m_22120_(ATTACK_SPEED_UUID);

        // Apply new modifier based on tier
        if (tier == 2) {
            // Red tier: e.g., if config gives 0.8 (20% reduction), multiplier becomes -(1-0.8) = -0.2
            double reduction = -(1.0 - WeightEffectsConfig.getAttackSpeedRed());
            // Each tier reuses one UUID. Adding a modifier while one with that UUID is present is
            // rejected, so it is removed first.
            attr.m_22118_(new AttributeModifier(ATTACK_SPEED_UUID,
                    "weight_attack_penalty", reduction,
                    AttributeModifier.Operation.MULTIPLY_TOTAL));
        } else if (tier == 1) {
            // For example, a config of 0.9 gives -0.1, and MULTIPLY_TOTAL scales the final attack
            // speed by 1 − 0.1 = 0.9.
            double reduction = -(1.0 - WeightEffectsConfig.getAttackSpeedOrange());
            attr.m_22118_(new AttributeModifier(ATTACK_SPEED_UUID,
                    "weight_attack_penalty", reduction,
                    AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
        // Tier 0 (green): no modifier (already removed above)
    }

    /** Strips all weight-related potion effects and modifiers from a player. */
    private void removeAllWeightEffects(ServerPlayer sp) {
        // Remove attack speed modifier
        AttributeInstance atkAttr = sp.m_21051_(Attributes.f_22283_);
        if (atkAttr != null) {
            atkAttr.m_22120_(ATTACK_SPEED_UUID);
        }
        // We cannot remove only "ours" without tracking, but if the player
        // is exempt/creative we just clear them all. This is acceptable.
        sp.m_21195_(MobEffects.f_19597_);
    }

    /**
     * Sends a WeightSync packet to a specific player.
     */
    public static void syncToPlayer(ServerPlayer sp) {
        // Recomputes everything from the inventory, for callers outside the interval tick.
        String uuid = sp.m_20149_();
        double rawWeight = WeightCalculator.calculateInventoryWeight(sp.m_150109_());
        double bpBonus   = WeightEffectsConfig.isBackpackBonus()
                ? BackpackItem.getTotalBackpackBonus(sp) : 0.0;
        // ── Dimension modifier ────────────────────────────────────────
        String dim = sp.m_9236_().m_46472_().m_135782_().toString();
        double dimMult = WeightEffectsConfig.getDimensionMultiplier(dim);
        double effectiveWeight = ServerWeightManager.getEffectiveWeight(uuid, rawWeight) * dimMult;
        // The thresholds sent already include the backpack bonus; bpBonus is also sent on its own.
        syncToPlayer(sp, effectiveWeight,
                ServerWeightManager.getEffectiveOrange(uuid) + bpBonus,
                ServerWeightManager.getEffectiveRed(uuid)    + bpBonus,
                bpBonus);
    }

    /**
     * Internal overload that avoids recomputing values when already available.
     */
    private static void syncToPlayer(
            ServerPlayer sp,
            double effWeight, double effOrange, double effRed, double bpBonus
    ) {
        // The HUD flag travels with every sync, so a toggle reaches each client at its next sync.
        String uuid = sp.m_20149_();
        WeightSyncPacket packet = new WeightSyncPacket(
                effWeight,
                effOrange,
                effRed,
                ServerWeightManager.getMaxBar(),
                ServerWeightManager.getBonus(uuid),
                ServerWeightManager.getMultiplier(uuid),
                bpBonus,
                WeightEffectsConfig.isHudEnabled()
        );
        NetworkHandler.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> sp),
                packet
        );
    }

    /** Sends sync packets to all connected players. */
    public static void syncAllPlayers(MinecraftServer server) {
        // Pushes current values to every player now, instead of at each player's next interval
        // tick.
        for (ServerPlayer sp : server.m_6846_().m_11314_()) {
            syncToPlayer(sp);
        }
    }
}

/*
 * Builds the permission-gated weight command tree with Brigadier and registers it. Each leaf
 * handler reads its typed arguments, changes shared static settings held by ServerWeightManager,
 * WeightCalculator or WeightEffectsConfig, and then calls saveAndSync, which writes the settings
 * out and pushes them to every online player. The leaderboard and show branches only compute or
 * read values and send messages. The reload and reset branches replace the in-memory state before
 * syncing. Handlers return 1 on success and 0 when they reject input or have nothing to list, and
 * every mutating handler changes state before saving so the new values are what gets written and
 * sent.
 */
package DA.dasuperiorweight.command;

import DA.dasuperiorweight.backpack.BackpackItem;
import DA.dasuperiorweight.server.ServerEvents;
import DA.dasuperiorweight.weight.ServerWeightManager;
import DA.dasuperiorweight.weight.WeightCalculator;
import DA.dasuperiorweight.weight.WeightEffectsConfig;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * /weight command — full configuration for SuperiorWeight.
 *
 * Subcommands:
 *   /weight thresholds <orange> <red>
 *   /weight maxbar <value>
 *   /weight item <id> <kg> | /weight item <id> remove
 *   /weight bonus <player> <kg> | /weight bonus <player> remove
 *   /weight multiplier <player> <mult> | /weight multiplier <player> remove
 *   /weight toggle <feature>
 *   /weight exempt <player>
 *   /weight dimension <id> <mult> | /weight dimension <id> remove
 *   /weight category <name> <kg>
 *   /weight rate <effect> <orange> <red>
 *   /weight syncinterval <ticks>
 *   /weight leaderboard
 *   /weight show [player]
 *   /weight reload
 *   /weight reset
 */
public class WeightCommand {

    /**
     * Attaches every subcommand to one root literal with then and hands the finished tree to the
     * dispatcher in a single register call at the end. Numeric bounds such as doubleArg(0) or
     * integer(1, 200) are enforced by Brigadier while parsing, so a handler never runs with an
     * out-of-range value and needs no range check of its own.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires predicate sits on the root, so Brigadier checks it once for the whole tree
        // and no subcommand below repeats a permission check.
        LiteralArgumentBuilder<CommandSourceStack> root =
            Commands.m_82127_("weight").requires(src -> src.m_6761_(2));

        // /weight thresholds <orange> <red>
        root.then(Commands.m_82127_("thresholds")
            .then(Commands.m_82129_("orange", DoubleArgumentType.doubleArg(0))
            .then(Commands.m_82129_("red", DoubleArgumentType.doubleArg(0))
            .executes(ctx -> {
                // Both values only need to be non-negative at parse time; they are passed together
                // in one setThresholds call, e.g. 60 and 90, so neither changes without the other.
                double o = DoubleArgumentType.getDouble(ctx, "orange");
                double r = DoubleArgumentType.getDouble(ctx, "red");
                ServerWeightManager.setThresholds(o, r);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Thresholds: orange=" + o + " kg, red=" + r + " kg"), true);
                return 1;
            }))));

        // /weight maxbar <value>
        root.then(Commands.m_82127_("maxbar")
            .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(1))
            .executes(ctx -> {
                // The parser lower bound of 1 means a value such as 0.5 is rejected before this
                // handler runs.
                double v = DoubleArgumentType.getDouble(ctx, "value");
                ServerWeightManager.setMaxBar(v);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Max bar = " + v), true);
                return 1;
            })));

        // /weight item <id> <kg> | /weight item <id> remove
        root.then(Commands.m_82127_("item")
            .then(Commands.m_82129_("item", ResourceLocationArgument.m_106984_())
            .then(Commands.m_82129_("kg", DoubleArgumentType.doubleArg(0))
            .executes(ctx -> {
                // The id is checked against the Forge item registry before anything is stored, so
                // an unknown id returns 0 and triggers no save or sync.
                ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "item");
                double kg = DoubleArgumentType.getDouble(ctx, "kg");
                if (!ForgeRegistries.ITEMS.containsKey(id)) {
                    ctx.getSource().m_81352_(Component.m_237113_("§c[Weight] Unknown item: " + id));
                    return 0;
                }
                // Overrides are keyed by the id's string form, e.g. "minecraft:iron_ingot", which
                // is the same key the remove branch and showGlobal use.
                WeightCalculator.setItemOverride(id.toString(), kg);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] " + id + " = " + kg + " kg"), true);
                return 1;
            }))
            .then(Commands.m_82127_("remove")
            .executes(ctx -> {
                // This branch skips the registry check, so an override stored under an id that is
                // no longer registered can still be removed.
                ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "item");
                WeightCalculator.removeItemOverride(id.toString());
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Override removed: " + id), true);
                return 1;
            }))));

        // /weight bonus <player> <kg> | /weight bonus <player> remove
        root.then(Commands.m_82127_("bonus")
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
            .then(Commands.m_82129_("kg", DoubleArgumentType.doubleArg(-10000, 10000))
            .executes(ctx -> {
                // The range allows negative values from -10000 up to 10000. The bonus is stored
                // under the player's m_20149_ string, the same key removeBonus and showPlayer use.
                ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                double kg = DoubleArgumentType.getDouble(ctx, "kg");
                ServerWeightManager.setBonus(target.m_20149_(), kg);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Bonus for " + target.m_7755_().getString() + " = " + kg + " kg"), true);
                return 1;
            }))
            .then(Commands.m_82127_("remove")
            .executes(ctx -> {
                ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                // Removal uses the same key as setting, so it only affects entries stored for this
                // exact player.
                ServerWeightManager.removeBonus(target.m_20149_());
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Bonus removed for " + target.m_7755_().getString()), true);
                return 1;
            }))));

        // /weight multiplier <player> <mult> | /weight multiplier <player> remove
        root.then(Commands.m_82127_("multiplier")
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
            .then(Commands.m_82129_("mult", DoubleArgumentType.doubleArg(0.1, 10.0))
            .executes(ctx -> {
                // The multiplier is bounded to 0.1–10.0 at parse time, so a zero or negative
                // multiplier can never reach setMultiplier.
                ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                double m = DoubleArgumentType.getDouble(ctx, "mult");
                ServerWeightManager.setMultiplier(target.m_20149_(), m);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Multiplier for " + target.m_7755_().getString() + " = " + m + "x"), true);
                return 1;
            }))
            .then(Commands.m_82127_("remove")
            .executes(ctx -> {
                ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                ServerWeightManager.removeMultiplier(target.m_20149_());
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Multiplier removed for " + target.m_7755_().getString()), true);
                return 1;
            }))));

        // /weight toggle <feature>
        root.then(Commands.m_82127_("toggle")
            .then(Commands.m_82129_("feature", StringArgumentType.word())
            .suggests((ctx, builder) -> {
                // Suggestions are read from getAllFeatures on every request, so a feature the
                // config reports later appears without changes here.
                for (String f : WeightEffectsConfig.getAllFeatures()) builder.suggest(f);
                return builder.buildFuture();
            })
            .executes(ctx -> {
                // Unknown feature names surface as an IllegalArgumentException from toggle.
                // Catching it returns 0 before saveAndSync, so a typo writes nothing.
                String feature = StringArgumentType.getString(ctx, "feature");
                try {
                    boolean newState = WeightEffectsConfig.toggle(feature);
                    saveAndSync(ctx.getSource());
                    String stateStr = newState ? "§aON" : "§cOFF";
                    ctx.getSource().m_288197_(
                        () -> Component.m_237113_("§e[Weight] " + feature + " → " + stateStr), true);
                    return 1;
                } catch (IllegalArgumentException e) {
                    ctx.getSource().m_81352_(
                        Component.m_237113_("§c[Weight] Unknown feature: " + feature));
                    // After the failure message, the full feature list is sent so the sender can
                    // retry with a valid name.
                    ctx.getSource().m_288197_(
                        () -> Component.m_237113_("§7Available: " + String.join(", ", WeightEffectsConfig.getAllFeatures())), false);
                    return 0;
                }
            })));

        // /weight exempt <player>
        root.then(Commands.m_82127_("exempt")
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
            .executes(ctx -> {
                // The current state is read first and its negation is written, so running the
                // command twice for the same player restores the original state.
                ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                boolean wasExempt = WeightEffectsConfig.isExempt(target.m_20149_());
                WeightEffectsConfig.setExempt(target.m_20149_(), !wasExempt);
                saveAndSync(ctx.getSource());
                // The message is derived from the old state: a player who was exempt is reported
                // as now not exempt, and the reverse.
                String state = wasExempt ? "§cnot exempt" : "§aexempt";
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§e[Weight] " + target.m_7755_().getString() + " is now " + state), true);
                return 1;
            })));

        // /weight dimension <id> <mult> | /weight dimension <id> remove
        root.then(Commands.m_82127_("dimension")
            .then(Commands.m_82129_("dimension", StringArgumentType.string())
            .then(Commands.m_82129_("mult", DoubleArgumentType.doubleArg(0.01, 100.0))
            .executes(ctx -> {
                // The dimension argument uses string() rather than word() because word() rejects
                // the ':' in ids such as minecraft:the_nether; such an id must be given in quotes.
                // No check against existing dimensions is made, so the key only takes effect if it
                // matches the location string that showPlayer builds.
                String dim = StringArgumentType.getString(ctx, "dimension");
                double mult = DoubleArgumentType.getDouble(ctx, "mult");
                WeightEffectsConfig.setDimensionMultiplier(dim, mult);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Dimension " + dim + " = " + mult + "x weight"), true);
                return 1;
            }))
            .then(Commands.m_82127_("remove")
            .executes(ctx -> {
                // Removal takes the same quoted-or-plain string, so it must match the key exactly
                // as it was set.
                String dim = StringArgumentType.getString(ctx, "dimension");
                WeightEffectsConfig.removeDimensionMultiplier(dim);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Dimension multiplier removed: " + dim), true);
                return 1;
            }))));

        // /weight category <name> <kg>
        root.then(Commands.m_82127_("category")
            .then(Commands.m_82129_("name", StringArgumentType.word())
            .suggests((ctx, builder) -> {
                // This suggestion list is fixed and mirrors the switch cases below, so adding a
                // category means updating both.
                for (String c : new String[]{"metalblock", "armor", "tool", "block", "other", "food", "potion", "projectile"})
                    builder.suggest(c);
                return builder.buildFuture();
            })
            .then(Commands.m_82129_("kg", DoubleArgumentType.doubleArg(0))
            .executes(ctx -> {
                // Lower-casing lets "Armor" match the "armor" case. The default branch returns 0
                // before saveAndSync, so an unknown name stores and syncs nothing.
                String name = StringArgumentType.getString(ctx, "name").toLowerCase();
                double kg = DoubleArgumentType.getDouble(ctx, "kg");
                switch (name) {
                    case "metalblock" -> WeightEffectsConfig.setDefaultMetalBlock(kg);
                    case "armor"      -> WeightEffectsConfig.setDefaultArmor(kg);
                    case "tool"       -> WeightEffectsConfig.setDefaultTool(kg);
                    case "block"      -> WeightEffectsConfig.setDefaultBlock(kg);
                    case "other"      -> WeightEffectsConfig.setDefaultOther(kg);
                    case "food"       -> WeightEffectsConfig.setDefaultFood(kg);
                    case "potion"     -> WeightEffectsConfig.setDefaultPotion(kg);
                    case "projectile" -> WeightEffectsConfig.setDefaultProjectile(kg);
                    default -> {
                        ctx.getSource().m_81352_(Component.m_237113_("§c[Weight] Unknown category: " + name));
                        return 0;
                    }
                }
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Category " + name + " default = " + kg + " kg"), true);
                return 1;
            }))));

        // /weight rate <effect> <orange> <red>
        root.then(Commands.m_82127_("rate")
            .then(Commands.m_82129_("effect", StringArgumentType.word())
            .suggests((ctx, builder) -> {
                // As with categories, these suggestions are a fixed copy of the switch cases below
                // and must be kept in step with them.
                for (String r : new String[]{"exhaustion", "jump", "mining", "falldamage", "attack", "swim"})
                    builder.suggest(r);
                return builder.buildFuture();
            })
            .then(Commands.m_82129_("orange", DoubleArgumentType.doubleArg(0))
            .then(Commands.m_82129_("red", DoubleArgumentType.doubleArg(0))
            .executes(ctx -> {
                // Each matched case calls both the orange and the red setter, so a rate pair is
                // always updated together; an unknown effect returns 0 before any setter or save
                // runs.
                String effect = StringArgumentType.getString(ctx, "effect").toLowerCase();
                double ov = DoubleArgumentType.getDouble(ctx, "orange");
                double rv = DoubleArgumentType.getDouble(ctx, "red");
                switch (effect) {
                    case "exhaustion" -> { WeightEffectsConfig.setExhaustionOrangeRate(ov); WeightEffectsConfig.setExhaustionRedRate(rv); }
                    case "jump"       -> { WeightEffectsConfig.setJumpReductionOrange(ov); WeightEffectsConfig.setJumpReductionRed(rv); }
                    case "mining"     -> { WeightEffectsConfig.setMiningSpeedOrange(ov); WeightEffectsConfig.setMiningSpeedRed(rv); }
                    case "falldamage" -> { WeightEffectsConfig.setFallDamageMultOrange(ov); WeightEffectsConfig.setFallDamageMultRed(rv); }
                    case "attack"     -> { WeightEffectsConfig.setAttackSpeedOrange(ov); WeightEffectsConfig.setAttackSpeedRed(rv); }
                    case "swim"       -> { WeightEffectsConfig.setSwimSpeedOrange(ov); WeightEffectsConfig.setSwimSpeedRed(rv); }
                    default -> {
                        ctx.getSource().m_81352_(Component.m_237113_("§c[Weight] Unknown effect: " + effect));
                        return 0;
                    }
                }
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] " + effect + " rates: orange=" + ov + " red=" + rv), true);
                return 1;
            })))));

        // /weight syncinterval <ticks>
        root.then(Commands.m_82127_("syncinterval")
            .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(1, 200))
            .executes(ctx -> {
                // Ticks are limited to 1–200. The message converts to seconds by dividing by 20.0,
                // e.g. 40 ticks shows as 2.0s.
                int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                WeightEffectsConfig.setSyncIntervalTicks(ticks);
                saveAndSync(ctx.getSource());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Sync interval = " + ticks + " ticks (" + (ticks/20.0) + "s)"), true);
                return 1;
            })));

        // /weight leaderboard
        root.then(Commands.m_82127_("leaderboard")
            .executes(ctx -> {
                // When no players are online the handler returns 0 and sends only a note, so an
                // empty leaderboard never prints its header.
                MinecraftServer server = ctx.getSource().m_81377_();
                List<ServerPlayer> players = server.m_6846_().m_11314_();
                if (players.isEmpty()) {
                    ctx.getSource().m_288197_(
                        () -> Component.m_237113_("§7[Weight] No players online."), false);
                    return 0;
                }
                List<Map.Entry<String, Double>> entries = new ArrayList<>();
                for (ServerPlayer sp : players) {
                    // Each player's raw inventory weight is passed through getEffectiveWeight with
                    // their key. Unlike showPlayer, no dimension multiplier is applied here, so
                    // the two outputs can differ for the same player.
                    double raw = WeightCalculator.calculateInventoryWeight(sp.m_150109_());
                    double eff = ServerWeightManager.getEffectiveWeight(sp.m_20149_(), raw);
                    entries.add(Map.entry(sp.m_7755_().getString(), eff));
                }
                // The comparator compares b to a, which sorts heaviest first, e.g. 80.0, 55.5,
                // 12.0.
                entries.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§6═══ Weight Leaderboard ═══"), false);
                for (int i = 0; i < entries.size(); i++) {
                    Map.Entry<String, Double> e = entries.get(i);
                    // rank is copied into a final local because the message lambda captures it;
                    // positions 1–3 get their own colours and every later rank shares the grey
                    // one.
                    final int rank = i + 1;
                    String color = rank == 1 ? "§c" : rank == 2 ? "§6" : rank == 3 ? "§e" : "§7";
                    ctx.getSource().m_288197_(
                        () -> Component.m_237113_(color + " #" + rank + " §f" + e.getKey() + " §7— §f" + String.format("%.1f", e.getValue()) + " kg"), false);
                }
                return 1;
            }));

        // /weight show [player]
        root.then(Commands.m_82127_("show")
            .executes(ctx -> showGlobal(ctx.getSource()))
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
            .executes(ctx -> {
                // With a player argument the per-player view runs; the bare show literal above
                // runs showGlobal instead.
                ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                return showPlayer(ctx.getSource(), target);
            })));

        // /weight reload
        root.then(Commands.m_82127_("reload")
            .executes(ctx -> {
                // Reload loads stored settings into memory and syncs without saving, so whatever
                // is on disk replaces any unsaved in-memory values.
                ServerWeightManager.load(ctx.getSource().m_81377_());
                ServerEvents.syncAllPlayers(ctx.getSource().m_81377_());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§a[Weight] Settings reloaded and synced."), true);
                return 1;
            }));

        // /weight reset
        root.then(Commands.m_82127_("reset")
            .executes(ctx -> {
                // Reset clears memory first, then saves and syncs, so the defaults overwrite the
                // stored settings as well as what clients hold.
                ServerWeightManager.reset();
                ServerWeightManager.save(ctx.getSource().m_81377_());
                ServerEvents.syncAllPlayers(ctx.getSource().m_81377_());
                ctx.getSource().m_288197_(
                    () -> Component.m_237113_("§c[Weight] ALL settings reset to defaults!"), true);
                return 1;
            }));

        // Registration happens once, after every branch is attached, because the tree is only
        // handed to the dispatcher here.
        dispatcher.register(root);
    }

    /**
     * Prints thresholds, max bar, sync interval, every feature toggle and the category defaults
     * unconditionally. The dimension, override and exempt sections are printed only when their
     * collections are non-empty. It always returns 1.
     */
    private static int showGlobal(CommandSourceStack src) {
        src.m_288197_(() -> Component.m_237113_("§6═══ DASuperiorWeight — Global Settings ═══"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Orange threshold: §f" + ServerWeightManager.getOrangeThreshold() + " kg"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Red threshold:    §f" + ServerWeightManager.getRedThreshold() + " kg"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Max bar:          §f" + ServerWeightManager.getMaxBar()), false);
        src.m_288197_(() -> Component.m_237113_("§e  Sync interval:    §f" + WeightEffectsConfig.getSyncIntervalTicks() + " ticks"), false);
        src.m_288197_(() -> Component.m_237113_("§6── Feature Toggles ──"), false);
        // Toggles are listed in the order getAllFeatures returns them, the same source the toggle
        // suggestions use.
        for (String f : WeightEffectsConfig.getAllFeatures()) {
            boolean on = WeightEffectsConfig.getToggle(f);
            String state = on ? "§aON" : "§cOFF";
            src.m_288197_(() -> Component.m_237113_("§7  " + f + ": " + state), false);
        }
        src.m_288197_(() -> Component.m_237113_("§6── Category Defaults ──"), false);
        src.m_288197_(() -> Component.m_237113_(
            "§7  metalBlock=" + WeightEffectsConfig.getDefaultMetalBlock() +
            " armor=" + WeightEffectsConfig.getDefaultArmor() +
            " tool=" + WeightEffectsConfig.getDefaultTool() +
            " block=" + WeightEffectsConfig.getDefaultBlock()), false);
        src.m_288197_(() -> Component.m_237113_(
            "§7  other=" + WeightEffectsConfig.getDefaultOther() +
            " food=" + WeightEffectsConfig.getDefaultFood() +
            " potion=" + WeightEffectsConfig.getDefaultPotion() +
            " projectile=" + WeightEffectsConfig.getDefaultProjectile()), false);

        // A header is sent only when at least one dimension multiplier exists, so an empty map
        // produces no section.
        Map<String, Double> dims = WeightEffectsConfig.getDimensionMultipliers();
        if (!dims.isEmpty()) {
            src.m_288197_(() -> Component.m_237113_("§6── Dimension Multipliers ──"), false);
            dims.forEach((dim, mult) -> src.m_288197_(
                () -> Component.m_237113_("§7  " + dim + " = " + mult + "x"), false));
        }

        // The header shows the override count, e.g. "(3)" followed by three item lines.
        Map<String, Double> overrides = WeightCalculator.getItemOverrides();
        if (!overrides.isEmpty()) {
            src.m_288197_(() -> Component.m_237113_("§6── Item Overrides (" + overrides.size() + ") ──"), false);
            overrides.forEach((item, kg) -> src.m_288197_(
                () -> Component.m_237113_("§7  " + item + " = " + kg + " kg"), false));
        }

        // Exempt entries are printed as stored keys, not player names, because only the key set is
        // available here.
        Set<String> exempt = WeightEffectsConfig.getExemptPlayers();
        if (!exempt.isEmpty()) {
            src.m_288197_(() -> Component.m_237113_("§6── Exempt Players (" + exempt.size() + ") ──"), false);
            exempt.forEach(uuid -> src.m_288197_(
                () -> Component.m_237113_("§7  " + uuid), false));
        }
        return 1;
    }

    /**
     * Combines the inventory weight, per-player settings and current dimension into one report.
     * For example, with an effective weight of 50 and a dimension multiplier of 1.5, the effective
     * line shows 75.0 kg. The bonus lines and the thresholds are printed without the dimension
     * factor.
     */
    private static int showPlayer(CommandSourceStack src, ServerPlayer target) {
        String uuid = target.m_20149_();
        double raw = WeightCalculator.calculateInventoryWeight(target.m_150109_());
        double eff = ServerWeightManager.getEffectiveWeight(uuid, raw);
        // The backpack bonus is only counted when isBackpackBonus is set; otherwise 0.0 is used,
        // so the orange and red lines fall back to the manager's values alone.
        double bpBonus = WeightEffectsConfig.isBackpackBonus()
                ? BackpackItem.getTotalBackpackBonus(target) : 0.0;
        // The dimension key is built as the level's location string, which is the form a /weight
        // dimension key must match for getDimensionMultiplier to find it.
        String dim = target.m_9236_().m_46472_().m_135782_().toString();
        double dimMult = WeightEffectsConfig.getDimensionMultiplier(dim);

        src.m_288197_(() -> Component.m_237113_("§6═══ " + target.m_7755_().getString() + " ═══"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Raw weight:       §f" + String.format("%.1f", raw) + " kg"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Multiplier:       §f" + ServerWeightManager.getMultiplier(uuid) + "x"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Dimension:        §f" + dim + " (" + dimMult + "x)"), false);
        // Only this line multiplies by dimMult; raw and eff stay unscaled, and String.format
        // rounds to one decimal, e.g. 74.96 shows as 75.0.
        src.m_288197_(() -> Component.m_237113_("§e  Effective weight:  §f" + String.format("%.1f", eff * dimMult) + " kg"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Bonus:            §f" + ServerWeightManager.getBonus(uuid) + " kg"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Backpack bonus:   §f+" + bpBonus + " kg"), false);
        // The backpack bonus is added on top of the manager's effective orange, e.g. 60 + 10 gives
        // 70.0 kg; the red line below does the same.
        src.m_288197_(() -> Component.m_237113_("§e  Effective orange:  §f" + (ServerWeightManager.getEffectiveOrange(uuid) + bpBonus) + " kg"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Effective red:     §f" + (ServerWeightManager.getEffectiveRed(uuid) + bpBonus) + " kg"), false);
        src.m_288197_(() -> Component.m_237113_("§e  Exempt:           §f" + WeightEffectsConfig.isExempt(uuid)), false);
        return 1;
    }

    /**
     * Saves before syncing so the stored settings and what players receive come from the same
     * state; every mutating handler calls this only after its change succeeds.
     */
    private static void saveAndSync(CommandSourceStack src) {
        ServerWeightManager.save(src.m_81377_());
        ServerEvents.syncAllPlayers(src.m_81377_());
    }
}

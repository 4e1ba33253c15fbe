/*
 * Holds the weight system's settings as mutable static state that every caller shares. The
 * settings are seventeen boolean feature flags, per-category item weights, an orange and a red
 * value for each effect, a sync interval, per-dimension multipliers, a set of exempt player IDs
 * and message templates. Callers read and write them through static accessors, and toggle and
 * getToggle map lowercase feature names onto the flags. getAllFeatures lists those same names so
 * toJson can walk them, fromJson applies a saved snapshot back, and reset restores the built-in
 * values. The built-in values appear in the field initializers, in the fromJson fallbacks and in
 * reset, so a change to one must be repeated in the other two.
 */
package DA.dasuperiorweight.weight;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static hub for all weight system configuration: feature toggles, per-category
 * defaults, effect rate sliders, dimension multipliers, exempt players, and messages.
 */
public class WeightEffectsConfig {

    // ======================== Feature Toggles ========================

    private static boolean slowness = true;
    private static boolean exhaustion = true;
    private static boolean jumpPenalty = true;
    private static boolean sprintBlock = true;
    private static boolean miningPenalty = true;
    private static boolean fallDamageBoost = true;
    private static boolean swimPenalty = true;
    private static boolean attackPenalty = true;
    private static boolean soundAlerts = true;
    private static boolean chatAlerts = true;
    private static boolean loginMessage = true;
    private static boolean backpackBonus = true;
    private static boolean backpackWeight = true;
    private static boolean hudEnabled = true;
    /**
     * deathPenalty is the only flag that starts false, and reset sets it back to false as well.
     */
    private static boolean deathPenalty = false;
    private static boolean creativeBypass = true;
    private static boolean armorSlotWeight = true;

    // Getters
    public static boolean isSlowness() { return slowness; }
    public static boolean isExhaustion() { return exhaustion; }
    public static boolean isJumpPenalty() { return jumpPenalty; }
    public static boolean isSprintBlock() { return sprintBlock; }
    public static boolean isMiningPenalty() { return miningPenalty; }
    public static boolean isFallDamageBoost() { return fallDamageBoost; }
    public static boolean isSwimPenalty() { return swimPenalty; }
    public static boolean isAttackPenalty() { return attackPenalty; }
    public static boolean isSoundAlerts() { return soundAlerts; }
    public static boolean isChatAlerts() { return chatAlerts; }
    public static boolean isLoginMessage() { return loginMessage; }
    public static boolean isBackpackBonus() { return backpackBonus; }
    public static boolean isBackpackWeight() { return backpackWeight; }
    public static boolean isHudEnabled() { return hudEnabled; }
    public static boolean isDeathPenalty() { return deathPenalty; }
    public static boolean isCreativeBypass() { return creativeBypass; }
    public static boolean isArmorSlotWeight() { return armorSlotWeight; }

    // Setters
    public static void setSlowness(boolean v) { slowness = v; }
    /**
     * The setters assign directly, with no validation or side effects; toggle(String) reaches the
     * same fields by name instead of by method.
     */
    public static void setExhaustion(boolean v) { exhaustion = v; }
    public static void setJumpPenalty(boolean v) { jumpPenalty = v; }
    public static void setSprintBlock(boolean v) { sprintBlock = v; }
    public static void setMiningPenalty(boolean v) { miningPenalty = v; }
    public static void setFallDamageBoost(boolean v) { fallDamageBoost = v; }
    public static void setSwimPenalty(boolean v) { swimPenalty = v; }
    public static void setAttackPenalty(boolean v) { attackPenalty = v; }
    public static void setSoundAlerts(boolean v) { soundAlerts = v; }
    public static void setChatAlerts(boolean v) { chatAlerts = v; }
    public static void setLoginMessage(boolean v) { loginMessage = v; }
    public static void setBackpackBonus(boolean v) { backpackBonus = v; }
    public static void setBackpackWeight(boolean v) { backpackWeight = v; }
    public static void setHudEnabled(boolean v) { hudEnabled = v; }
    public static void setDeathPenalty(boolean v) { deathPenalty = v; }
    public static void setCreativeBypass(boolean v) { creativeBypass = v; }
    public static void setArmorSlotWeight(boolean v) { armorSlotWeight = v; }

    // ======================== Per-Category Defaults (kg) ========================

    private static double defaultMetalBlock = 5.0;
    private static double defaultArmor = 3.0;
    private static double defaultTool = 2.0;
    private static double defaultBlock = 1.0;
    private static double defaultOther = 0.5;
    private static double defaultFood = 0.3;
    private static double defaultPotion = 0.8;
    private static double defaultProjectile = 0.1;

    public static double getDefaultMetalBlock() { return defaultMetalBlock; }
    public static double getDefaultArmor() { return defaultArmor; }
    public static double getDefaultTool() { return defaultTool; }
    public static double getDefaultBlock() { return defaultBlock; }
    public static double getDefaultOther() { return defaultOther; }
    public static double getDefaultFood() { return defaultFood; }
    public static double getDefaultPotion() { return defaultPotion; }
    public static double getDefaultProjectile() { return defaultProjectile; }

    /**
     * Weights are stored exactly as given, with no range check, so zero or negative values set
     * here or loaded by fromJson are kept as they are.
     */
    public static void setDefaultMetalBlock(double v) { defaultMetalBlock = v; }
    public static void setDefaultArmor(double v) { defaultArmor = v; }
    public static void setDefaultTool(double v) { defaultTool = v; }
    public static void setDefaultBlock(double v) { defaultBlock = v; }
    public static void setDefaultOther(double v) { defaultOther = v; }
    public static void setDefaultFood(double v) { defaultFood = v; }
    public static void setDefaultPotion(double v) { defaultPotion = v; }
    public static void setDefaultProjectile(double v) { defaultProjectile = v; }

    // ======================== Effect Rate Sliders ========================

    private static double exhaustionOrangeRate = 0.02;
    private static double exhaustionRedRate = 0.06;
    private static double jumpReductionOrange = 0.15;
    private static double jumpReductionRed = 0.40;
    private static double miningSpeedOrange = 0.80;
    private static double miningSpeedRed = 0.50;
    private static double fallDamageMultOrange = 1.30;
    private static double fallDamageMultRed = 1.80;
    private static double attackSpeedOrange = 0.85;
    private static double attackSpeedRed = 0.60;
    private static double swimSpeedOrange = 0.75;
    private static double swimSpeedRed = 0.45;

    public static double getExhaustionOrangeRate() { return exhaustionOrangeRate; }
    public static double getExhaustionRedRate() { return exhaustionRedRate; }
    /**
     * No order is enforced between an orange value and its red partner; the setters and fromJson
     * store whatever they receive, so red can end up below orange.
     */
    public static void setExhaustionOrangeRate(double v) { exhaustionOrangeRate = v; }
    public static void setExhaustionRedRate(double v) { exhaustionRedRate = v; }

    public static double getJumpReductionOrange() { return jumpReductionOrange; }
    public static double getJumpReductionRed() { return jumpReductionRed; }
    public static void setJumpReductionOrange(double v) { jumpReductionOrange = v; }
    public static void setJumpReductionRed(double v) { jumpReductionRed = v; }

    public static double getMiningSpeedOrange() { return miningSpeedOrange; }
    public static double getMiningSpeedRed() { return miningSpeedRed; }
    public static void setMiningSpeedOrange(double v) { miningSpeedOrange = v; }
    public static void setMiningSpeedRed(double v) { miningSpeedRed = v; }

    public static double getFallDamageMultOrange() { return fallDamageMultOrange; }
    public static double getFallDamageMultRed() { return fallDamageMultRed; }
    public static void setFallDamageMultOrange(double v) { fallDamageMultOrange = v; }
    public static void setFallDamageMultRed(double v) { fallDamageMultRed = v; }

    public static double getAttackSpeedOrange() { return attackSpeedOrange; }
    public static double getAttackSpeedRed() { return attackSpeedRed; }
    public static void setAttackSpeedOrange(double v) { attackSpeedOrange = v; }
    public static void setAttackSpeedRed(double v) { attackSpeedRed = v; }

    public static double getSwimSpeedOrange() { return swimSpeedOrange; }
    public static double getSwimSpeedRed() { return swimSpeedRed; }
    public static void setSwimSpeedOrange(double v) { swimSpeedOrange = v; }
    public static void setSwimSpeedRed(double v) { swimSpeedRed = v; }

    // ======================== Sync Interval ========================

    private static int syncIntervalTicks = 10;

    public static int getSyncIntervalTicks() { return syncIntervalTicks; }
    /**
     * The value is clamped to at least 1, so 0 or -5 is stored as 1; fromJson applies the same
     * clamp, so the interval is never below one tick.
     */
    public static void setSyncIntervalTicks(int v) { syncIntervalTicks = Math.max(1, v); }

    // ======================== Dimension Multipliers ========================

    private static final Map<String, Double> dimensionMultipliers = new ConcurrentHashMap<>();

    /**
     * Returns the live map rather than a copy, so entries changed through it take effect at once
     * and are written out by toJson.
     */
    public static Map<String, Double> getDimensionMultipliers() { return dimensionMultipliers; }

    /**
     * A dimension with no entry gets 1.0. A null name throws NullPointerException, because
     * ConcurrentHashMap does not accept null keys.
     */
    public static double getDimensionMultiplier(String dim) {
        return dimensionMultipliers.getOrDefault(dim, 1.0);
    }

    /**
     * Replaces any existing multiplier for the dimension; the value is not checked.
     */
    public static void setDimensionMultiplier(String dim, double mult) {
        dimensionMultipliers.put(dim, mult);
    }

    /**
     * After removal, getDimensionMultiplier falls back to 1.0 for that dimension, and removing a
     * missing key does nothing.
     */
    public static void removeDimensionMultiplier(String dim) {
        dimensionMultipliers.remove(dim);
    }

    // ======================== Exempt Players ========================

    private static final Set<String> exemptPlayers = ConcurrentHashMap.newKeySet();

    /**
     * Membership is an exact string match on the stored ID; a null argument throws, because the
     * set is backed by ConcurrentHashMap.
     */
    public static boolean isExempt(String uuid) { return exemptPlayers.contains(uuid); }
    public static void setExempt(String uuid, boolean exempt) {
        // Adding an ID that is already present keeps a single entry, and removing an absent ID
        // does nothing, so repeated calls are harmless.
        if (exempt) exemptPlayers.add(uuid);
        else exemptPlayers.remove(uuid);
    }
    /**
     * Returns the live set, not a copy, so callers that modify it change the exempt list directly.
     */
    public static Set<String> getExemptPlayers() { return exemptPlayers; }

    // ======================== Configurable Messages ========================

    private static String msgOrangeEnter = "§6⚠ You feel the weight slowing you down...";
    private static String msgRedEnter = "§c⚠ You are dangerously overloaded!";
    private static String msgGreenReturn = "§a✓ Your load feels manageable again.";
    /**
     * %.1f rounds the number to one decimal, so 12.34 is shown as 12.3, and the first %s comes
     * straight after a § sign. A caller must pass a number followed by two strings in that order.
     */
    private static String msgLoginFormat = "§7[Weight] Carrying §f%.1f kg §7(§%s%s§7)";

    public static String getMsgOrangeEnter() { return msgOrangeEnter; }
    public static String getMsgRedEnter() { return msgRedEnter; }
    public static String getMsgGreenReturn() { return msgGreenReturn; }
    /**
     * The login format has a getter but no setter, so only fromJson or reset can change it.
     */
    public static String getMsgLoginFormat() { return msgLoginFormat; }
    public static void setMsgOrangeEnter(String v) { msgOrangeEnter = v; }
    public static void setMsgRedEnter(String v) { msgRedEnter = v; }
    public static void setMsgGreenReturn(String v) { msgGreenReturn = v; }

    // ======================== Toggle helpers ========================

    public static boolean toggle(String feature) {
        // The name is lowercased before matching, so "JumpPenalty" selects jumppenalty; the HUD
        // flag is named "hud", not "hudenabled". The flag is flipped and its new value returned.
        // An unknown name throws IllegalArgumentException, and a null name throws
        // NullPointerException from toLowerCase.
        switch (feature.toLowerCase()) {
            case "slowness": slowness = !slowness; return slowness;
            case "exhaustion": exhaustion = !exhaustion; return exhaustion;
            case "jumppenalty": jumpPenalty = !jumpPenalty; return jumpPenalty;
            case "sprintblock": sprintBlock = !sprintBlock; return sprintBlock;
            case "miningpenalty": miningPenalty = !miningPenalty; return miningPenalty;
            case "falldamageboost": fallDamageBoost = !fallDamageBoost; return fallDamageBoost;
            case "swimpenalty": swimPenalty = !swimPenalty; return swimPenalty;
            case "attackpenalty": attackPenalty = !attackPenalty; return attackPenalty;
            case "soundalerts": soundAlerts = !soundAlerts; return soundAlerts;
            case "chatalerts": chatAlerts = !chatAlerts; return chatAlerts;
            case "loginmessage": loginMessage = !loginMessage; return loginMessage;
            case "backpackbonus": backpackBonus = !backpackBonus; return backpackBonus;
            case "backpackweight": backpackWeight = !backpackWeight; return backpackWeight;
            case "hud": hudEnabled = !hudEnabled; return hudEnabled;
            case "deathpenalty": deathPenalty = !deathPenalty; return deathPenalty;
            case "creativebypass": creativeBypass = !creativeBypass; return creativeBypass;
            case "armorslotweight": armorSlotWeight = !armorSlotWeight; return armorSlotWeight;
            default: throw new IllegalArgumentException("Unknown feature: " + feature);
        }
    }

    public static boolean getToggle(String feature) {
        // Uses the same name mapping as toggle but only reads, so it is what toJson and fromJson
        // use to see the current value of each flag.
        switch (feature.toLowerCase()) {
            case "slowness": return slowness;
            case "exhaustion": return exhaustion;
            case "jumppenalty": return jumpPenalty;
            case "sprintblock": return sprintBlock;
            case "miningpenalty": return miningPenalty;
            case "falldamageboost": return fallDamageBoost;
            case "swimpenalty": return swimPenalty;
            case "attackpenalty": return attackPenalty;
            case "soundalerts": return soundAlerts;
            case "chatalerts": return chatAlerts;
            case "loginmessage": return loginMessage;
            case "backpackbonus": return backpackBonus;
            case "backpackweight": return backpackWeight;
            case "hud": return hudEnabled;
            case "deathpenalty": return deathPenalty;
            case "creativebypass": return creativeBypass;
            case "armorslotweight": return armorSlotWeight;
            default: throw new IllegalArgumentException("Unknown feature: " + feature);
        }
    }

    /** All toggle feature names for iteration. */
    public static String[] getAllFeatures() {
        // Each name here must also be a case label in both toggle and getToggle; otherwise toJson
        // throws IllegalArgumentException. The array order is the key order in the saved "toggles"
        // object.
        return new String[]{
            "slowness", "exhaustion", "jumppenalty", "sprintblock", "miningpenalty",
            "falldamageboost", "swimpenalty", "attackpenalty", "soundalerts",
            "chatalerts", "loginmessage", "backpackbonus", "backpackweight",
            "hud", "deathpenalty", "creativebypass", "armorslotweight"
        };
    }

    // ======================== JSON Serialization ========================

    public static JsonObject toJson() {
        // Builds a fresh object on each call from the current static values, so later changes do
        // not affect a snapshot already taken.
        JsonObject obj = new JsonObject();

        // Toggles
        JsonObject toggles = new JsonObject();
        // Keys are the lowercase feature names, for example "hud" and "armorslotweight", and
        // fromJson reads the same names back.
        for (String f : getAllFeatures()) {
            toggles.addProperty(f, getToggle(f));
        }
        obj.add("toggles", toggles);

        // Category defaults
        JsonObject defaults = new JsonObject();
        // JSON keys are shorter than the field names, for example "metalBlock" for
        // defaultMetalBlock; fromJson relies on these exact keys.
        defaults.addProperty("metalBlock", defaultMetalBlock);
        defaults.addProperty("armor", defaultArmor);
        defaults.addProperty("tool", defaultTool);
        defaults.addProperty("block", defaultBlock);
        defaults.addProperty("other", defaultOther);
        defaults.addProperty("food", defaultFood);
        defaults.addProperty("potion", defaultPotion);
        defaults.addProperty("projectile", defaultProjectile);
        obj.add("categoryDefaults", defaults);

        // Effect rates
        JsonObject rates = new JsonObject();
        // The rate keys are abbreviated, for example "fallDmgRed", and must match the keys
        // fromJson passes to getOr.
        rates.addProperty("exhaustionOrange", exhaustionOrangeRate);
        rates.addProperty("exhaustionRed", exhaustionRedRate);
        rates.addProperty("jumpOrange", jumpReductionOrange);
        rates.addProperty("jumpRed", jumpReductionRed);
        rates.addProperty("miningOrange", miningSpeedOrange);
        rates.addProperty("miningRed", miningSpeedRed);
        rates.addProperty("fallDmgOrange", fallDamageMultOrange);
        rates.addProperty("fallDmgRed", fallDamageMultRed);
        rates.addProperty("attackOrange", attackSpeedOrange);
        rates.addProperty("attackRed", attackSpeedRed);
        rates.addProperty("swimOrange", swimSpeedOrange);
        rates.addProperty("swimRed", swimSpeedRed);
        obj.add("effectRates", rates);

        // Dimension multipliers
        JsonObject dims = new JsonObject();
        // Iterating a ConcurrentHashMap is weakly consistent, so an entry changed during the
        // export may or may not appear.
        for (Map.Entry<String, Double> e : dimensionMultipliers.entrySet()) {
            dims.addProperty(e.getKey(), e.getValue());
        }
        obj.add("dimensionMultipliers", dims);

        // Exempt players
        JsonArray arr = new JsonArray();
        // Set iteration order is unspecified, so the order of the array can differ between saves
        // of the same contents.
        for (String uuid : exemptPlayers) arr.add(uuid);
        obj.add("exemptPlayers", arr);

        // Messages
        JsonObject msgs = new JsonObject();
        msgs.addProperty("orangeEnter", msgOrangeEnter);
        msgs.addProperty("redEnter", msgRedEnter);
        msgs.addProperty("greenReturn", msgGreenReturn);
        msgs.addProperty("loginFormat", msgLoginFormat);
        obj.add("messages", msgs);

        // Sync interval
        obj.addProperty("syncIntervalTicks", syncIntervalTicks);

        return obj;
    }

    public static void fromJson(JsonObject obj) {
        // A null object returns at once and leaves every setting unchanged.
        if (obj == null) return;

        if (obj.has("toggles")) {
            JsonObject t = obj.getAsJsonObject("toggles");
            for (String f : getAllFeatures()) {
                if (t.has(f)) {
                    // toggle is called only when the stored flag differs from the JSON value. For
                    // example, stored true with JSON false flips it to false, while JSON true
                    // makes no call. Any exception while reading a value, such as an array where a
                    // boolean is expected, is dropped and that flag keeps its current value.
                    try { if (getToggle(f) != t.get(f).getAsBoolean()) toggle(f); } catch (Exception ignored) {}
                }
            }
        }

        // When this section is present, a missing key gets the built-in default rather than the
        // current value. For example, {"armor": 4} sets armor to 4 and puts tool back to 2.0. A
        // non-numeric value throws and stops the load, leaving the sections before it already
        // applied.
        if (obj.has("categoryDefaults")) {
            JsonObject d = obj.getAsJsonObject("categoryDefaults");
            defaultMetalBlock = getOr(d, "metalBlock", 5.0);
            defaultArmor = getOr(d, "armor", 3.0);
            defaultTool = getOr(d, "tool", 2.0);
            defaultBlock = getOr(d, "block", 1.0);
            defaultOther = getOr(d, "other", 0.5);
            defaultFood = getOr(d, "food", 0.3);
            defaultPotion = getOr(d, "potion", 0.8);
            defaultProjectile = getOr(d, "projectile", 0.1);
        }

        // Works like the category section: a missing key resets to its built-in value, and a bad
        // value throws out of fromJson.
        if (obj.has("effectRates")) {
            JsonObject r = obj.getAsJsonObject("effectRates");
            exhaustionOrangeRate = getOr(r, "exhaustionOrange", 0.02);
            exhaustionRedRate = getOr(r, "exhaustionRed", 0.06);
            jumpReductionOrange = getOr(r, "jumpOrange", 0.15);
            jumpReductionRed = getOr(r, "jumpRed", 0.40);
            miningSpeedOrange = getOr(r, "miningOrange", 0.80);
            miningSpeedRed = getOr(r, "miningRed", 0.50);
            fallDamageMultOrange = getOr(r, "fallDmgOrange", 1.30);
            fallDamageMultRed = getOr(r, "fallDmgRed", 1.80);
            attackSpeedOrange = getOr(r, "attackOrange", 0.85);
            attackSpeedRed = getOr(r, "attackRed", 0.60);
            swimSpeedOrange = getOr(r, "swimOrange", 0.75);
            swimSpeedRed = getOr(r, "swimRed", 0.45);
        }

        // The map is cleared before the section is checked, so a snapshot without
        // "dimensionMultipliers" leaves no multipliers. A non-numeric entry throws partway
        // through, leaving only the entries read before it.
        dimensionMultipliers.clear();
        if (obj.has("dimensionMultipliers")) {
            for (Map.Entry<String, JsonElement> e : obj.getAsJsonObject("dimensionMultipliers").entrySet()) {
                dimensionMultipliers.put(e.getKey(), e.getValue().getAsDouble());
            }
        }

        // Cleared without condition, like the multipliers, so a snapshot that lacks this array
        // leaves nobody exempt.
        exemptPlayers.clear();
        if (obj.has("exemptPlayers")) {
            for (JsonElement el : obj.getAsJsonArray("exemptPlayers")) {
                exemptPlayers.add(el.getAsString());
            }
        }

        // Unlike categoryDefaults, a missing message key keeps the current text instead of
        // restoring the built-in one.
        if (obj.has("messages")) {
            JsonObject m = obj.getAsJsonObject("messages");
            if (m.has("orangeEnter")) msgOrangeEnter = m.get("orangeEnter").getAsString();
            if (m.has("redEnter")) msgRedEnter = m.get("redEnter").getAsString();
            if (m.has("greenReturn")) msgGreenReturn = m.get("greenReturn").getAsString();
            if (m.has("loginFormat")) msgLoginFormat = m.get("loginFormat").getAsString();
        }

        if (obj.has("syncIntervalTicks")) {
            // The same clamp as setSyncIntervalTicks, so a saved 0 loads as 1; if the key is
            // absent, the current interval is kept.
            syncIntervalTicks = Math.max(1, obj.get("syncIntervalTicks").getAsInt());
        }
    }

    /**
     * Only an absent key gives the fallback. A key that is present but holds JSON null throws
     * UnsupportedOperationException from JsonNull.getAsDouble instead.
     */
    private static double getOr(JsonObject o, String key, double def) {
        return o.has(key) ? o.get(key).getAsDouble() : def;
    }

    /** Reset all settings to defaults. */
    public static void reset() {
        // These values must match the field initializers above so that reset returns the same
        // state as a fresh class load.
        slowness = true; exhaustion = true; jumpPenalty = true; sprintBlock = true;
        miningPenalty = true; fallDamageBoost = true; swimPenalty = true; attackPenalty = true;
        soundAlerts = true; chatAlerts = true; loginMessage = true; backpackBonus = true;
        backpackWeight = true; hudEnabled = true; deathPenalty = false; creativeBypass = true;
        armorSlotWeight = true;

        defaultMetalBlock = 5.0; defaultArmor = 3.0; defaultTool = 2.0; defaultBlock = 1.0;
        defaultOther = 0.5; defaultFood = 0.3; defaultPotion = 0.8; defaultProjectile = 0.1;

        exhaustionOrangeRate = 0.02; exhaustionRedRate = 0.06;
        jumpReductionOrange = 0.15; jumpReductionRed = 0.40;
        miningSpeedOrange = 0.80; miningSpeedRed = 0.50;
        fallDamageMultOrange = 1.30; fallDamageMultRed = 1.80;
        attackSpeedOrange = 0.85; attackSpeedRed = 0.60;
        swimSpeedOrange = 0.75; swimSpeedRed = 0.45;

        syncIntervalTicks = 10;
        // The dimension and exempt collections are emptied in place rather than replaced, so
        // references already taken from getDimensionMultipliers or getExemptPlayers see the empty
        // contents.
        dimensionMultipliers.clear();
        exemptPlayers.clear();

        msgOrangeEnter = "§6⚠ You feel the weight slowing you down...";
        msgRedEnter = "§c⚠ You are dangerously overloaded!";
        msgGreenReturn = "§a✓ Your load feels manageable again.";
        msgLoginFormat = "§7[Weight] Carrying §f%.1f kg §7(§%s%s§7)";
    }
}

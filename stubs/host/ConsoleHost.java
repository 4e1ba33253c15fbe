// The console host: a stand-in for the Forge loader, the integrated server and the local client
// of Minecraft 1.20.1 with Forge 47. It boots the mod as the loader does and then reads console
// lines (see ../shared/HOST.md and the README) from standard input until `stop`.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ConsoleHost {
    private static final String OVERWORLD = "minecraft:overworld";
    private static final int GUI_SCALE = 2;

    private final IEventBus modBus = IEventBus.create();
    private final IEventBus forgeBus = MinecraftForge.EVENT_BUS;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, Level> levels = new HashMap<>();
    private final Map<String, ServerPlayer> away = new HashMap<>();
    private final Map<String, EntityRenderer<? extends Player>> skins = new LinkedHashMap<>();
    private final Minecraft mc;
    private final MinecraftServer server;
    private Map<ResourceLocation, IGuiOverlay> overlays = Map.of();
    private long gameTime;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        ConsoleHost host = new ConsoleHost(Path.of(args.length > 0 ? args[0] : "run"));
        host.boot();
        host.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    private ConsoleHost(Path game) throws IOException {
        Files.createDirectories(game.resolve("world"));
        Files.createDirectories(game.resolve("config"));
        mc = new Minecraft(game.toFile(), new Window(854, 480, GUI_SCALE));
        mc.f_91073_ = new Level(true, ResourceKey.m_135785_(new ResourceLocation(OVERWORLD)), () -> gameTime);
        server = new MinecraftServer(game.resolve("world"));
    }

    // ─────────────────────────────── Boot ───────────────────────────────

    private void boot() throws Exception {
        registerVanillaItems();
        String modId = constructMods();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegisterEvent(registry));
        postSetup(new FMLCommonSetupEvent());
        postSetup(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        RegisterGuiOverlaysEvent overlayEvent = new RegisterGuiOverlaysEvent(modId);
        modBus.post(overlayEvent);
        overlays = overlayEvent.getOrderedOverlays();
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        skins.put("default", new PlayerRenderer(false));
        skins.put("slim", new PlayerRenderer(true));
        modBus.post(new EntityRenderersEvent.AddLayers(skins, new EntityModelSet(layers.getDefinitions())));
        forgeBus.post(new RegisterCommandsEvent(dispatcher));
        forgeBus.post(new ServerStartingEvent(server));
    }

    private void registerVanillaItems() {
        item("stone", new BlockItem(stack(64)));
        item("iron_block", new BlockItem(stack(64)));
        item("anvil", new BlockItem(stack(64)));
        item("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, stack(1)));
        item("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, stack(1)));
        item("iron_sword", new SwordItem(stack(1)));
        item("iron_pickaxe", new PickaxeItem(stack(1)));
        item("bow", new BowItem(stack(1)));
        item("arrow", new ArrowItem(stack(64)));
        item("ender_pearl", new EnderpearlItem(stack(64)));
        item("potion", new PotionItem(stack(1)));
        item("bread", new Item(stack(64)) {
            @Override public boolean m_41472_() { return true; }
        });
        item("stick", new Item(stack(64)));
    }

    private static Item.Properties stack(int size) { return new Item.Properties().m_41487_(size); }

    private static void item(String name, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation(name), item); }

    /**
     * Finds the @Mod and @Mod.EventBusSubscriber classes in the classpath entry that holds
     * META-INF/mods.toml, constructs the mod and registers the client-side subscribers on their bus.
     */
    private String constructMods() throws Exception {
        ClassLoader loader = ConsoleHost.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        String modId = null;
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            modId = mod.value();
            type.getConstructor().newInstance();
        }
        if (modId == null) throw new IllegalStateException("No @Mod class under " + root);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
        }
        return modId;
    }

    private void postSetup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    // ─────────────────────────── Console lines ──────────────────────────

    private void run(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank() || line.strip().startsWith("#")) continue;
            if (line.strip().equals("stop")) break;
            try {
                handle(line.stripLeading());
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
                if (!(e instanceof IllegalArgumentException)) e.printStackTrace();
            }
        }
        forgeBus.post(new ServerStoppingEvent(server));
    }

    private void handle(String line) {
        if (line.startsWith("/")) {
            command(line.substring(1), 4);
            return;
        }
        String[] w = line.strip().split("\\s+");
        switch (w[0]) {
            case "as" -> {
                player(w[1]);
                command(line.substring(line.indexOf('/') + 1), 0);
            }
            case "suggest" -> {
                try {
                    String partial = line.substring(line.indexOf('/') + 1);
                    CommandSourceStack console = new CommandSourceStack(server, 4);
                    System.out.println("suggestions: " + String.join(", ", dispatcher.getCompletionSuggestions(partial, console).getList()));
                } catch (CommandSyntaxException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
            case "join" -> join(w[1]);
            case "leave" -> leave(player(w[1]));
            case "give" -> give(player(w[1]), item(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
            case "wear" -> {
                ServerPlayer player = player(w[1]);
                if (!(item(w[2]) instanceof ArmorItem armor)) throw new IllegalArgumentException(w[2] + " is not armor");
                player.m_150109_().m_6836_(36 + armor.m_40402_().m_20749_(), new ItemStack(armor));
            }
            case "select" -> {
                int slot = Integer.parseInt(w[2]);
                if (slot < 0 || slot > 8) throw new IllegalArgumentException("hotbar slots are 0-8");
                player(w[1]).m_150109_().f_35977_ = slot;
            }
            case "set" -> set(player(w[1]), w[2], w[3]);
            case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "jump" -> {
                ServerPlayer player = player(w[1]);
                player.m_20256_(new Vec3(0, 0.42, 0));
                forgeBus.post(new LivingEvent.LivingJumpEvent(player));
                System.out.println("vertical speed " + player.m_20184_().f_82480_);
            }
            case "fall" -> {
                LivingFallEvent event = new LivingFallEvent(player(w[1]), Float.parseFloat(w[2]), 1.0F);
                forgeBus.post(event);
                System.out.println("damage multiplier " + event.getDamageMultiplier());
            }
            case "mine" -> {
                PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player(w[1]), Float.parseFloat(w[2]));
                forgeBus.post(event);
                System.out.println("break speed " + event.getNewSpeed());
            }
            case "status" -> status(player(w[1]));
            case "use" -> use(player(w[1]), w.length > 2 && w[2].equals("offhand") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
            case "quickmove" -> quickMove(player(w[1]), Integer.parseInt(w[2]));
            case "close" -> close(player(w[1]));
            case "tooltip" -> tooltip(player(w[1]));
            case "tab" -> tabs();
            case "key" -> {
                int key = switch (w[1]) {
                    case "H" -> org.lwjgl.glfw.GLFW.GLFW_KEY_H;
                    case "J" -> org.lwjgl.glfw.GLFW.GLFW_KEY_J;
                    default -> throw new IllegalArgumentException("keys are H and J");
                };
                KeyMapping.m_90835_(InputConstants.Type.KEYSYM.m_84895_(key));
                clientTick();
            }
            case "mouse" -> {
                mc.f_91067_.f_91507_ = Double.parseDouble(w[1]);
                mc.f_91067_.f_91508_ = Double.parseDouble(w[2]);
            }
            case "gui" -> mc.f_91066_.f_92062_ = w[1].equals("hide");
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics();
                ForgeGui gui = new ForgeGui();
                overlays.forEach((id, overlay) -> {
                    System.out.println("overlay " + id);
                    overlay.render(gui, graphics, 0, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
                });
            }
            case "screen" -> {
                if (mc.f_91080_ == null) throw new IllegalArgumentException("no screen is open");
                System.out.println("screen " + mc.f_91080_.getClass().getSimpleName() + " " + mc.f_91080_.m_96636_().getString());
                mc.f_91080_.m_88315_(new GuiGraphics(), (int) mc.f_91067_.f_91507_ / GUI_SCALE, (int) mc.f_91067_.f_91508_ / GUI_SCALE, 0);
            }
            case "render" -> {
                if (mc.f_91074_ == null) throw new IllegalArgumentException("no local player");
                ((PlayerRenderer) skins.get("default")).m_7392_(mc.f_91074_, 0, 0, new PoseStack(), VertexConsumer::new, 0xF000F0);
            }
            default -> throw new IllegalArgumentException("unknown line: " + line);
        }
    }

    private void command(String command, int permissionLevel) {
        try {
            dispatcher.execute(command, new CommandSourceStack(server, permissionLevel));
        } catch (CommandSyntaxException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().m_11255_(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " is online");
        return player;
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private Level level(String dimension) {
        return levels.computeIfAbsent(dimension,
                id -> new Level(false, ResourceKey.m_135785_(new ResourceLocation(id)), () -> gameTime));
    }

    private void join(String name) {
        if (server.m_6846_().m_11255_(name) != null) throw new IllegalArgumentException(name + " is already online");
        ServerPlayer player = away.containsKey(name) ? away.remove(name) : new ServerPlayer(level(OVERWORLD), name);
        server.m_6846_().m_11314_().add(player);
        if (mc.f_91074_ == null) mc.f_91074_ = new AbstractClientPlayer(mc.f_91073_, player);
        System.out.println(name + " joined the game");
        forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void leave(ServerPlayer player) {
        forgeBus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().m_11314_().remove(player);
        player.f_36096_ = null;
        away.put(player.m_7755_().getString(), player);
        if (mc.isLocalPlayer(player)) {
            mc.m_91152_(null);
            mc.f_91074_ = null;
        }
        System.out.println(player.m_7755_().getString() + " left the game");
    }

    /** Puts the items into the first empty slots of the hotbar and main inventory, then the offhand. */
    private static void give(ServerPlayer player, Item item, int count) {
        // Unlike Minecraft's Inventory.add, this never tops up an existing stack of the same item,
        // and it may fill an empty offhand. Items that find no room are reported, not dropped in
        // the world as the give command does.
        Inventory inventory = player.m_150109_();
        int left = count;
        for (int slot = 0; slot <= 40 && left > 0; slot = slot == 35 ? 40 : slot + 1) {
            if (!inventory.m_8020_(slot).m_41619_()) continue;
            int amount = Math.min(left, item.m_41459_());
            inventory.m_6836_(slot, new ItemStack(item, amount));
            left -= amount;
        }
        if (left > 0) System.out.println("error: no room for " + left + " " + ForgeRegistries.ITEMS.getKey(item));
    }

    private void set(ServerPlayer player, String what, String value) {
        boolean on = value.equals("on");
        switch (what) {
            case "creative" -> player.m_143403_(on ? GameType.CREATIVE : GameType.SURVIVAL);
            case "water" -> player.f_19798_ = on;
            case "sprint" -> player.m_6858_(on);
            case "dimension" -> player.f_19853_ = level(new ResourceLocation(value).toString());
            default -> throw new IllegalArgumentException("set takes creative, water, sprint or dimension");
        }
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
                forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            clientTick();
            for (ServerPlayer player : server.m_6846_().m_11314_()) player.m_21217_();
            gameTime++;
        }
    }

    private void clientTick() {
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void status(ServerPlayer player) {
        Inventory inventory = player.m_150109_();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_()) System.out.println("slot " + slot + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + stack.m_41613_());
        }
        for (MobEffectInstance effect : player.m_21220_()) {
            System.out.println("effect " + effect.m_19544_() + " amplifier " + effect.m_19564_() + " ticks " + effect.m_19557_());
        }
        System.out.println("food exhaustion " + player.m_36324_().m_150380_());
        System.out.println("sprinting " + player.m_20142_());
        System.out.println("attack speed " + player.m_21051_(Attributes.f_22283_).m_22135_());
    }

    private static void use(ServerPlayer player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) throw new IllegalArgumentException("nothing in that hand");
        stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
    }

    private void quickMove(ServerPlayer player, int slot) {
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null) throw new IllegalArgumentException("no menu is open");
        if (!menu.m_6875_(player)) {
            close(player);
            throw new IllegalArgumentException("the menu is no longer valid");
        }
        if (slot < 0 || slot >= menu.f_38839_.size()) throw new IllegalArgumentException("the menu has slots 0-" + (menu.f_38839_.size() - 1));
        System.out.println("moved " + menu.m_7648_(player, slot));
    }

    private void close(ServerPlayer player) {
        player.f_36096_ = null;
        if (mc.isLocalPlayer(player)) {
            mc.f_91074_.f_36096_ = null;
            mc.m_91152_(null);
        }
        System.out.println("closed");
    }

    private static void tooltip(ServerPlayer player) {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (stack.m_41619_()) throw new IllegalArgumentException("nothing in the main hand");
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, player.m_9236_(), lines, TooltipFlag.f_256752_);
        System.out.println(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        lines.forEach(line -> System.out.println("  " + line.getString()));
    }

    private static void tabs() {
        for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
            List<String> items = tab.m_261235_().stream().map(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).toList();
            System.out.println("tab " + tab.m_40786_().getString() + " icon " + ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_())
                    + " items " + String.join(", ", items));
        }
    }
}

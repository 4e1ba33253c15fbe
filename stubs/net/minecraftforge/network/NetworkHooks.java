// Stand-in for Forge's NetworkHooks (host class): opens a menu on the server and, for the local
// client's player, builds the client menu from the extra data and opens its registered screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int windowId = player.m_9217_();
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        Component title = provider.m_5446_();
        System.out.println("menu " + title.getString() + " (" + menu.f_38839_.size() + " slots)");
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        Minecraft mc = Minecraft.m_91087_();
        // Forge sends an open-screen packet to the player's own client, wherever that client is;
        // this stub builds and opens the client menu directly, and only for the local player.
        if (mc.isLocalPlayer(player)) {
            openOnClient(menu.m_6772_(), mc, windowId, title, extraData);
        }
    }

    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, Minecraft mc, int windowId,
                                                                       Component title, FriendlyByteBuf extraData) {
        MenuScreens.getScreenFactory(type, mc, windowId, title).ifPresent(factory -> {
            T clientMenu = type.create(windowId, mc.f_91074_.m_150109_(), extraData);
            mc.f_91074_.f_36096_ = clientMenu;
            mc.m_91152_(factory.m_96214_(clientMenu, mc.f_91074_.m_150109_(), title));
        });
    }
}

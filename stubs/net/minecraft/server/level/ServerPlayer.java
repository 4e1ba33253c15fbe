// Stand-in for Minecraft's ServerPlayer (host class): a player on the server, who receives chat
// messages and whose game mode can be set.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level, String name) { super(level, name, null); }

    /** sendSystemMessage: printed as the player's chat */
    public void m_213846_(Component message) {
        System.out.println("[chat " + m_7755_().getString() + "] " + message.getString());
    }

    /** setGameMode */
    public boolean m_143403_(GameType gameType) {
        boolean changed = gameMode != gameType;
        gameMode = gameType;
        return changed;
    }

    /** nextContainerCounter: window ids run 1 to 100 */
    public int m_9217_() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}

// Stand-in for Minecraft's AbstractClientPlayer (host class): the client's copy of a player,
// sharing that player's inventory.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level clientLevel, Player serverPlayer) {
        super(clientLevel, serverPlayer.m_7755_().getString(), serverPlayer.m_150109_());
    }
}

// Stand-in for Minecraft's MinecraftServer (host class): the integrated server's world folder and
// player list.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }

    /** getWorldPath */
    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.m_78187_()).normalize(); }
}

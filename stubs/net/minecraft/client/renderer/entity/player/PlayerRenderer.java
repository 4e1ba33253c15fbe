// Stand-in for Minecraft's PlayerRenderer (host class): draws a player's model (not modelled
// here) and then every layer added to it.
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer>
        implements RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final PlayerModel<AbstractClientPlayer> model;
    private final List<RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>> layers = new ArrayList<>();

    public PlayerRenderer(boolean slim) { this.model = new PlayerModel<>(slim); }

    @Override public PlayerModel<AbstractClientPlayer> m_7200_() { return model; }

    /** addLayer */
    public boolean m_115326_(RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer) {
        return layers.add(layer);
    }

    /** render */
    public void m_7392_(AbstractClientPlayer player, float yaw, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int packedLight) {
        // Prints a line and does not draw the model, unlike Minecraft, which draws the player
        // through the buffers before its layers.
        System.out.println("player " + player.m_7755_().getString() + " model " + model + " layers " + layers.size());
        for (RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer : layers) {
            // Passes zero for limb swing, age and head angles, unlike Minecraft, which works them
            // out from the player.
            layer.m_6494_(pose, buffers, packedLight, player, 0, 0, partialTick, 0, 0, 0);
        }
    }
}

/*
 * Draws a tinted backpack model on players' backs. On each player render, findBestBackpack scans
 * the whole inventory for BackpackItem stacks and keeps the highest tier. If no backpack is found
 * nothing is drawn. Otherwise the pose is placed on the player model's body part and scaled by
 * tier, and the model is drawn with one fixed texture and the tier's RGB color as a tint.
 */
package DA.dasuperiorweight.client;

import DA.dasuperiorweight.backpack.BackpackItem;
import DA.dasuperiorweight.backpack.BackpackTier;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class BackpackLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("dasuperiorweight", "textures/entity/backpack.png");

    private final BackpackModel model;

    public BackpackLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                         EntityModelSet modelSet) {
        super(parent);
        // The model parts are baked from the definition registered under BackpackModel.LAYER, so
        // that definition must be registered before this layer is constructed.
        this.model = new BackpackModel(modelSet.m_171103_(BackpackModel.LAYER));
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffer, int packedLight,
                         AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                         float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        // Players for whom m_20145_ returns true get no backpack.
        if (player.m_20145_()) return;

        BackpackTier bestTier = findBestBackpack(player);
        if (bestTier == null) return;

        pose.m_85836_();

        //parent the backpack to the player's body for proper 3D positioning
        this.m_117386_().f_102810_.m_104299_(pose);

        // The switch expression has no default, so every BackpackTier constant needs a case here,
        // and a new tier needs its own scale.
        float scale = switch (bestTier) {
            case LEATHER -> 0.75f;
            case IRON -> 0.85f;
            case DIAMOND -> 0.9f;
        };
        pose.m_85841_(scale, scale, scale);

        int color = bestTier.getColor();
        // Unpacks a 0xRRGGBB int into floats from 0 to 1. For example, 0x8B4513 gives r = 139/255
        // ≈ 0.55, g = 69/255 ≈ 0.27 and b = 19/255 ≈ 0.07. Any high byte is ignored, and alpha is
        // fixed at 1 below.
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        this.model.m_7695_(pose, vertexConsumer, packedLight, OverlayTexture.f_118083_, r, g, b, 1.0f);

        pose.m_85849_();
    }

    private BackpackTier findBestBackpack(AbstractClientPlayer player) {
        BackpackTier best = null;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof BackpackItem bp) {
                // Rank follows enum declaration order, so the later-declared tier wins. When tiers
                // are equal, the first stack found is kept.
                if (best == null || bp.getTier().ordinal() > best.ordinal()) {
                    best = bp.getTier();
                }
            }
        }
        // Null means the inventory holds no backpack, and the caller then skips drawing entirely.
        return best;
    }
}

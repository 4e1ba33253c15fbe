/*
 * Defines and draws a four-part backpack mesh made of a body, two straps and a top flap.
 * createBodyLayer builds the geometry against a 64x32 texture and is registered under LAYER. The
 * constructor receives the baked root and looks up each part by the same names. The render method
 * draws all four parts with one shared light, overlay and tint.
 */
package DA.dasuperiorweight.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Simple 3D backpack model worn on the player's back.
 */
public class BackpackModel extends Model {

    /**
     * Key that links the definition from createBodyLayer to the lookup BackpackLayer makes in the
     * entity model set.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
        new ResourceLocation("dasuperiorweight", "backpack"), "main");

    private final ModelPart body;
    private final ModelPart strapLeft;
    private final ModelPart strapRight;
    private final ModelPart flap;

    /**
     * Each child name must match a name added in createBodyLayer, or the part cannot be found.
     */
    public BackpackModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.body = root.m_171324_("body");
        this.strapLeft = root.m_171324_("strap_left");
        this.strapRight = root.m_171324_("strap_right");
        this.flap = root.m_171324_("flap");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // All four parts share the same pose offset (0, 2, 2), so moving the backpack means
        // changing all four. The straps start at x -4 and x 2 and are each 2 wide, so they cover
        // the outer 2 units on each side of the 8-wide body.
        PartDefinition parts = mesh.m_171576_();

        // main backpack body — offset +2 on Z to push it behind the player
        parts.m_171599_("body", CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171481_(-4, 0, 0, 8, 10, 4),
            PartPose.m_171419_(0, 2, 2));

        // left strap
        parts.m_171599_("strap_left", CubeListBuilder.m_171558_()
            .m_171514_(24, 0)
            .m_171481_(-4, -2, -1, 2, 12, 1),
            PartPose.m_171419_(0, 2, 2));

        // right strap
        parts.m_171599_("strap_right", CubeListBuilder.m_171558_()
            .m_171514_(30, 0)
            .m_171481_(2, -2, -1, 2, 12, 1),
            PartPose.m_171419_(0, 2, 2));

        // top flap
        parts.m_171599_("flap", CubeListBuilder.m_171558_()
            .m_171514_(0, 14)
            .m_171481_(-4, -1, 0, 8, 1, 5),
            PartPose.m_171419_(0, 2, 2));

        // The UV regions chosen above (0,0; 24,0; 30,0; 0,14) are laid out against this 64x32
        // texture size.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        // Parts go into the same buffer in a fixed order. Alpha is passed straight through, and
        // BackpackLayer always supplies 1.
        body.m_104306_(pose, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        strapLeft.m_104306_(pose, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        strapRight.m_104306_(pose, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        flap.m_104306_(pose, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

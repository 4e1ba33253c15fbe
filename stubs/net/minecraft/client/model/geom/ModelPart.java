// Stand-in for Minecraft's ModelPart (host class): a baked part with its boxes and named
// children; rendering prints each box with the pose, buffer, light, overlay and colour.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    /** A box: texture offset u, v; corner x, y, z; size w, h, d. */
    public record Cube(int u, int v, float x, float y, float z, float w, float h, float d) { }

    private final String name;
    private final PartPose pose;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, PartPose pose, List<Cube> cubes, Map<String, ModelPart> children) {
        this.name = name;
        this.pose = pose;
        this.cubes = cubes;
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** translateAndRotate: moves by the part's offset, in sixteenths of a block */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(pose.x() / 16.0, pose.y() / 16.0, pose.z() / 16.0);
    }

    /** render */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        m_104299_(poseStack);
        double[] p = poseStack.last();
        for (Cube c : cubes) {
            System.out.printf("part %s box %s,%s,%s %sx%sx%s uv %d,%d at %.4f,%.4f,%.4f scale %.2f into %s light %d overlay %d colour %.2f %.2f %.2f %.2f%n",
                    name, c.x(), c.y(), c.z(), c.w(), c.h(), c.d(), c.u(), c.v(), p[0], p[1], p[2], p[3],
                    buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }
}

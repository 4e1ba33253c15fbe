// Stand-in for Minecraft's PlayerModel (host class): only the body part that layers attach to.
package net.minecraft.client.model;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PlayerModel<T> {
    /** body */
    public final ModelPart f_102810_ = new ModelPart("body", PartPose.f_171404_, List.of(), Map.of());
    private final boolean slim;

    public PlayerModel(boolean slim) { this.slim = slim; }

    @Override public String toString() { return slim ? "slim" : "default"; }
}

// Stand-in for Forge's EntityRenderersEvent (host class): registering model layer definitions,
// and adding layers to the player renderers of each skin.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Collects layer definitions by location and offers player renderers by skin name with the model
 * set.
 */
public class EntityRenderersEvent extends Event {

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) {
            // Runs the supplier at once, whereas Forge stores it for later.
            definitions.put(location, supplier.get());
        }

        public Map<ModelLayerLocation, LayerDefinition> getDefinitions() { return definitions; }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, EntityRenderer<? extends Player>> skins;
        private final EntityModelSet entityModels;

        public AddLayers(Map<String, EntityRenderer<? extends Player>> skins, EntityModelSet entityModels) {
            this.skins = skins;
            this.entityModels = entityModels;
        }

        public Set<String> getSkins() { return skins.keySet(); }
        public EntityRenderer<? extends Player> getSkin(String skinName) { return skins.get(skinName); }
        public EntityModelSet getEntityModels() { return entityModels; }
    }
}

// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
	EntityRenderer<T> create(Context context);
	class Context {
		/**
		 * Gives an empty part for any layer, where Minecraft bakes the named layer.
		 */
		public ModelPart m_174023_(net.minecraft.resources.ResourceLocation layer) { return new ModelPart(); }
	}
}

// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

public class ModelLayers {
	/**
	 * A plain ResourceLocation here; Minecraft's model layers are ModelLayerLocations.
	 */
	public static final net.minecraft.resources.ResourceLocation f_171162_ = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("minecraft", "player");
}

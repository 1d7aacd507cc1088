// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

public class Registries {
	/**
	 * A ResourceLocation here; Minecraft's is a ResourceKey.
	 */
	public static final net.minecraft.resources.ResourceLocation f_256747_ = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("minecraft", "block");
}

// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
	/**
	 * Builds a new key on each call, unlike Minecraft, which interns tag keys.
	 */
	public static <T> TagKey<T> m_203882_(ResourceLocation registry, ResourceLocation id) { return new TagKey<>(registry, id); }
}

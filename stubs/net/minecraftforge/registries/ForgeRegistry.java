// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
	private final java.util.Map<ResourceLocation, V> entries = new java.util.HashMap<>();
	public void register(ResourceLocation id, V value) { entries.put(id, value); }
	public V getValue(ResourceLocation id) { return entries.get(id); }
}

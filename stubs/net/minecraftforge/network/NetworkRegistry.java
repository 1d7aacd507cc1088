// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import net.minecraftforge.network.simple.SimpleChannel;
import java.util.function.*;

public class NetworkRegistry {
	public static SimpleChannel newSimpleChannel(net.minecraft.resources.ResourceLocation name, Supplier<String> version,
			Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
		return new SimpleChannel(name, version.get(), clientAccepts, serverAccepts, new java.util.HashMap<>());
	}
}

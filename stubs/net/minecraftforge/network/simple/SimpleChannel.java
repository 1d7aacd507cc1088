// Stand-in for Forge's SimpleChannel: keeps what it is given.
package net.minecraftforge.network.simple;

import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;

public record SimpleChannel(net.minecraft.resources.ResourceLocation name, String version, Predicate<String> clientAccepts, Predicate<String> serverAccepts,
		java.util.Map<Integer, Class<?>> messages) {
	/**
	 * Only the type is kept; the encoder, decoder and handler are ignored, unlike Forge.
	 */
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<net.minecraftforge.network.NetworkEvent.Context>> consumer) {
		messages.put(index, type);
	}
}

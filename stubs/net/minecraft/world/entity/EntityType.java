// Stand-in for Minecraft's EntityType, with Forge's custom client factory.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages.SpawnEntity;

public class EntityType<T extends Entity> {
	private EntityFactory<T> factory;
	private BiFunction<SpawnEntity, Level, T> clientFactory;
	float height = 1.8f;
	public T m_20615_(Level level) { return factory.create(this, level); }
	public T customClientSpawn(SpawnEntity packet, Level level) { return clientFactory.apply(packet, level); }
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
	public static class Builder<T extends Entity> {
		private final EntityType<T> type = new EntityType<>();
		/**
		 * The category is dropped here; Minecraft stores it on the type.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			Builder<T> builder = new Builder<>();
			builder.type.factory = factory;
			return builder;
		}
		/**
		 * Width is dropped here; Minecraft keeps both sizes.
		 */
		public Builder<T> m_20699_(float width, float height) {
			type.height = height;
			return this;
		}
		public Builder<T> setCustomClientFactory(BiFunction<SpawnEntity, Level, T> factory) {
			type.clientFactory = factory;
			return this;
		}
		public EntityType<T> m_20712_(String id) { return type; }
	}
}

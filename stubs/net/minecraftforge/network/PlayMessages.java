// Stand-in for Forge's PlayMessages.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PlayMessages {
	public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {
		/**
		 * Copies the server entity's position and data values in memory, unlike Forge, which
		 * encodes the spawn into a packet.
		 */
		public Entity handle(Level client) {
			Entity copy = entity.m_6095_().customClientSpawn(this, client);
			copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			copy.f_19804_.values.putAll(entity.f_19804_.values);
			client.m_7967_(copy);
			return copy;
		}
	}
}

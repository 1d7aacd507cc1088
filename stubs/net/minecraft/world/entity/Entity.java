// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public final SynchedEntityData f_19804_ = new SynchedEntityData();
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	public int f_19797_;
	private final EntityType<?> type;
	private final Level level;
	private Vec3 position = new Vec3(0, 0, 0);
	private float xRot, yRot;
	private boolean removed, invisible;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		m_8097_();
	}
	protected void m_8097_() {}
	public void m_7380_(CompoundTag tag) {}
	public void m_7378_(CompoundTag tag) {}
	/**
	 * Writes only the subclass data; Minecraft also saves position, motion, rotation and UUID.
	 */
	public CompoundTag m_20240_(CompoundTag tag) {
		m_7380_(tag);
		return tag;
	}
	public void m_20258_(CompoundTag tag) { m_7378_(tag); }
	public void onAddedToWorld() {}
	/**
	 * Only counts ticks; Minecraft's tick also runs the base entity updates.
	 */
	public void m_8119_() { f_19797_++; }
	public Level m_9236_() { return level; }
	public EntityType<?> m_6095_() { return type; }
	public void m_146870_() { removed = true; }
	public boolean m_213877_() { return removed; }
	public void m_6842_(boolean invisible) { this.invisible = invisible; }
	public boolean m_20145_() { return invisible; }
	/**
	 * Ignored here; Minecraft stores the flag.
	 */
	public void m_20242_(boolean noGravity) {}
	public Vec3 m_20182_() { return position; }
	public double m_20185_() { return position.f_82479_; }
	public double m_20186_() { return position.f_82480_; }
	public double m_20189_() { return position.f_82481_; }
	public float m_20192_() { return type.height * 0.85f; }
	public BlockPos m_20183_() { return BlockPos.containing(m_20185_(), m_20186_(), m_20189_()); }
	public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
	public double m_20280_(Entity e) {
		Vec3 d = m_20182_().m_82546_(e.m_20182_());
		return d.m_82526_(d);
	}
	public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public Vec3 m_20154_() {
		double f = Math.toRadians(xRot), g = Math.toRadians(-yRot);
		return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}
	/**
	 * Throws here; Minecraft returns an add-entity packet.
	 */
	public Packet<ClientGamePacketListener> m_5654_() { throw new UnsupportedOperationException(); }
}

// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class LivingEntity extends Entity {
	public float f_20885_, f_20883_;
	private float health = 20;
	public LivingEntity(EntityType<?> type, net.minecraft.world.level.Level level) {
		super(type, level);
		if (type != null && !AttributeSupplier.DEFAULTS.containsKey(type)) {
			throw new IllegalStateException("No attributes for " + type);
		}
	}
	public float m_21223_() { return health; }
	public void m_21153_(float health) { this.health = health; }
	/**
	 * Always true and leaves health untouched; Minecraft applies the damage.
	 */
	public boolean m_6469_(DamageSource source, float amount) { return true; }
	public boolean m_142535_(float distance, float multiplier, DamageSource source) { return true; }
	public boolean m_6094_() { return true; }
	public boolean m_6087_() { return true; }
	protected void m_7324_(Entity other) {}
	protected void m_6138_() {}
	/**
	 * Samples points along the eye line; Minecraft ray-traces block collision shapes.
	 */
	public boolean m_142582_(Entity e) {
		double x = m_20185_(), y = m_20186_() + m_20192_(), z = m_20189_(), dx = e.m_20185_() - x, dy = e.m_20186_() + e.m_20192_() - y, dz = e.m_20189_() - z;
		for (double i = 0, n = (int) (m_20270_(e) * 10) + 1; i <= n; i++) {
			if (m_9236_().m_8055_(BlockPos.containing(x + dx * i / n, y + dy * i / n, z + dz * i / n)).m_60734_().solid) {
				return false;
			}
		}
		return true;
	}
}

// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public class Mob extends LivingEntity {
	protected int f_21364_;
	private final PathNavigation navigation = new PathNavigation(this);
	public Mob(EntityType<? extends Mob> type, net.minecraft.world.level.Level level) { super(type, level); }
	public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }
	/**
	 * Minecraft marks the mob persistent here; this stub stores nothing.
	 */
	public void m_21530_() {} // nothing despawns by distance here
	public boolean m_6785_(double distanceToClosestPlayer) { return true; }
	public PathNavigation m_21573_() { return navigation; }
	public void m_8119_() {
		super.m_8119_();
		if (!m_9236_().f_46443_) {
			navigation.tick();
		}
	}
}

// Stand-in for Minecraft's PathNavigation: walks straight to where the target stood.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double step;
	public PathNavigation(Mob mob) { this.mob = mob; }
	/**
	 * Moves in a straight line through blocks; Minecraft computes a path around them.
	 */
	public boolean m_5624_(Entity entity, double speed) {
		target = entity.m_20182_();
		step = speed * 0.25;
		return true;
	}
	public boolean m_26571_() { return target == null; }
	public void m_26573_() { target = null; }
	public void tick() {
		if (target != null) {
			Vec3 way = target.m_82546_(mob.m_20182_());
			double t = Math.min(1, step / way.length());
			mob.m_6034_(mob.m_20185_() + way.f_82479_ * t, mob.m_20186_() + way.f_82480_ * t, mob.m_20189_() + way.f_82481_ * t);
			target = t == 1 ? null : target;
		}
	}
}

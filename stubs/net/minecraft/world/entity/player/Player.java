// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
	public Player(net.minecraft.world.level.Level level) { super(null, level); }
	/**
	 * Fixed at 1.62 here; Minecraft lowers eye height when crouching or swimming.
	 */
	public float m_20192_() { return 1.62f; }
}

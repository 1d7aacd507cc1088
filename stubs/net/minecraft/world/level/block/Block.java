// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private static int nextId;
	private final int rawId = nextId++;
	private final BlockState state = new BlockState(this);
	public final net.minecraft.resources.ResourceLocation id;
	public final int light;
	public final boolean solid;
	public Block(net.minecraft.resources.ResourceLocation id, int light, boolean solid) {
		this.id = id;
		this.light = light;
		this.solid = solid;
	}
	/**
	 * Numbers count up per block in construction order, not per state as in Minecraft.
	 */
	public static int m_49956_(BlockState state) { return state.m_60734_().rawId; }
	public BlockState m_49966_() { return state; }
}

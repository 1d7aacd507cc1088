// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.stream.*;

public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	/**
	 * Empty where a exceeds b on any axis; Minecraft orders the corners first.
	 */
	public static Stream<BlockPos> m_121990_(BlockPos a, BlockPos b) {
		return IntStream.rangeClosed(a.x, b.x).boxed().flatMap(x -> IntStream.rangeClosed(a.y, b.y).boxed()
				.flatMap(y -> IntStream.rangeClosed(a.z, b.z).mapToObj(z -> new BlockPos(x, y, z))));
	}
	public int m_123342_() { return y; }
	public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos m_7949_() { return this; }
	public double m_123331_(BlockPos o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
}

// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
	public void m_128405_(String key, int value) { put(key, value); }
	public void m_128379_(String key, boolean value) { put(key, value); }
	public boolean m_128441_(String key) { return containsKey(key); }
	/**
	 * Only Integer values count here; Minecraft reads any numeric tag.
	 */
	public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
	public boolean m_128471_(String key) { return get(key) instanceof Boolean b && b; }
}

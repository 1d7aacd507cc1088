// Stand-in for Minecraft's Level: blocks, light, entities, and a log of sounds and level events.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
	public static final ResourceLocation f_46428_ = ResourceLocation.fromNamespaceAndPath("minecraft", "overworld");
	private static final BlockState AIR = new Block(ResourceLocation.fromNamespaceAndPath("minecraft", "air"), 0, false).m_49966_();
	public final boolean f_46443_;
	private final ResourceLocation dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	/** Sounds and level events, for the host. */
	public final List<String> log = new ArrayList<>();
	public Level(ResourceLocation dimension, boolean clientSide) {
		this.dimension = dimension;
		f_46443_ = clientSide;
	}
	public ResourceLocation m_46472_() { return dimension; }
	public boolean m_5776_() { return f_46443_; }
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
	public boolean m_46597_(BlockPos pos, BlockState state) { return blocks.put(pos, state) != state; }
	/**
	 * The drop flag is ignored here, so no items appear; Minecraft drops them.
	 */
	public boolean m_46961_(BlockPos pos, boolean drop) { return blocks.remove(pos) != null; }
	public void m_46796_(int type, BlockPos pos, int data) { log.add("event " + type + " " + pos); }
	public void m_5594_(Entity player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { log.add("sound " + sound.m_11660_() + " " + volume); }
	public boolean m_45527_(BlockPos p) { return blocks.keySet().stream().noneMatch(b -> m_8055_(b).m_60734_().solid && b.x() == p.x() && b.z() == p.z() && b.y() > p.y()); }
	public int m_46803_(BlockPos p) {
		// Light here ignores the time of day and passes through blocks, unlike Minecraft.
		return blocks.keySet().stream().mapToInt(b -> m_8055_(b).m_60734_().light - Math.abs(b.x() - p.x()) - Math.abs(b.y() - p.y()) - Math.abs(b.z() - p.z()))
				.reduce(m_45527_(p) ? 15 : 0, Math::max);
	}
	/**
	 * Tests only the entity's position, not its bounding box as Minecraft does.
	 */
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> !e.m_213877_() && box.contains(e.m_20182_()) && filter.test(e)).toList();
	}
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		entity.onAddedToWorld();
		return true;
	}
	public void tick() {
		List.copyOf(entities).stream().filter(e -> !e.m_213877_()).forEach(Entity::m_8119_);
		entities.removeIf(Entity::m_213877_);
	}
}

// Stand-in for Minecraft's SpawnPlacements, with Forge's placement event.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event.Result;

public class SpawnPlacements {
	private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();
	/**
	 * A second registration replaces the first here, where Minecraft throws; the placement type
	 * and heightmap are ignored.
	 */
	public static <T extends Entity> void m_21754_(EntityType<T> type, Type placement, net.minecraft.world.level.levelgen.Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
		PREDICATES.put(type, predicate);
	}
	public static boolean m_217074_(EntityType type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		SpawnPredicate predicate = PREDICATES.get(type);
		boolean allowed = predicate == null || predicate.test(type, level, reason, pos, random);
		Result result = net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.SpawnPlacementCheck(type, level, pos)).getResult();
		return result == Result.DEFAULT ? allowed : result == Result.ALLOW;
	}
	public enum Type { ON_GROUND }
	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
	}
}

// Stand-in for Forge's MobSpawnEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class MobSpawnEvent {
	/**
	 * Holds only type, level and position, unlike Forge's event, which also carries the spawn
	 * type, random and default placement result.
	 */
	public static class SpawnPlacementCheck extends Event {
		private final EntityType<?> entityType;
		private final LevelAccessor level;
		private final BlockPos pos;
		public SpawnPlacementCheck(EntityType<?> entityType, LevelAccessor level, BlockPos pos) {
			this.entityType = entityType;
			this.level = level;
			this.pos = pos;
		}
		public EntityType<?> getEntityType() { return entityType; }
		public LevelAccessor getLevel() { return level; }
		public BlockPos getPos() { return pos; }
	}
	public static class PositionCheck extends Event {
		private final Mob entity;
		public PositionCheck(Mob entity) { this.entity = entity; }
		public Mob getEntity() { return entity; }
	}
}

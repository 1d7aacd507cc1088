/*
 * A horror mob that shows itself only in darkness, turns to face the nearest player and vanishes
 * in light. Its state is kept in six synced data entries: the server counts down DESPAWN_TIMER and
 * sets WARNING and LEAPING, while both sides combine LEAPING with the local light level to toggle
 * invisibility. On each tick, tickServer runs on the server side or tickClient on the client side,
 * and then updateVisibility runs on both. A leap, triggered by staring or by closeness, either
 * teleports the entity in front of the player with optional harm and sound, or only arms a short
 * despawnDelay; after that delay the entity removes itself.
 */
package com.galvilix.nothingthere;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class NothingThereEntity extends PathfinderMob {
	/**
	 * Synced to clients and saved to NBT; it starts at the configured lifeTime.
	 */
	private static final EntityDataAccessor<Integer> DESPAWN_TIMER = SynchedEntityData.m_135353_(NothingThereEntity.class,
			EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> WARNING = SynchedEntityData.m_135353_(NothingThereEntity.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> LEAPING = SynchedEntityData.m_135353_(NothingThereEntity.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> SILENT = SynchedEntityData.m_135353_(NothingThereEntity.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> WALKER = SynchedEntityData.m_135353_(NothingThereEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Saved to NBT so that the SILENT and WALKER rolls happen once per entity and are not repeated
	 * after a reload.
	 */
	private static final EntityDataAccessor<Boolean> INITIALIZED = SynchedEntityData.m_135353_(NothingThereEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Only blocks in this tag are candidates for breakTorch.
	 */
	private static final TagKey<Block> LIGHT_SOURCES = TagKey.m_203882_(Registries.f_256747_,
			ResourceLocation.fromNamespaceAndPath("nothing_there", "light_sources"));
	private static final ResourceLocation BREATH_SOUND = ResourceLocation.fromNamespaceAndPath("nothing_there", "breath");
	private static final ResourceLocation JUMPSCARE_SOUND = ResourceLocation.fromNamespaceAndPath("nothing_there", "cave_air");
	/**
	 * A radius of 15 gives a 31-block cube, so each break attempt scans 29,791 positions.
	 */
	private static final int TORCH_BREAK_RADIUS = 15;
	/**
	 * The value -1 means no pending removal. It is not saved, so it is -1 again after a load.
	 */
	private int despawnDelay = -1;
	/**
	 * Counts the ticks the player spends looking at the entity in dim light; it is not saved.
	 */
	private int stareTime = 0;
	/**
	 * Refreshed on every server tick before walkerBehavior reads it.
	 */
	private Player cachedTarget = null;

	/**
	 * Ignores the packet's contents and builds the entity from the registered type.
	 */
	public NothingThereEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(EntityRegistry.NOTHING_THERE.get(), world);
	}

	public NothingThereEntity(EntityType<NothingThereEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DESPAWN_TIMER, NothingThereMain.COMMON.lifeTime.get());
		this.f_19804_.m_135372_(WARNING, false);
		this.f_19804_.m_135372_(LEAPING, false);
		this.f_19804_.m_135372_(SILENT, false);
		this.f_19804_.m_135372_(WALKER, false);
		this.f_19804_.m_135372_(INITIALIZED, false);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		// WARNING and LEAPING are not written, so both start false after a load.
		super.m_7380_(tag);
		tag.m_128405_("despawnTimer", this.f_19804_.m_135370_(DESPAWN_TIMER));
		tag.m_128379_("silent", this.f_19804_.m_135370_(SILENT));
		tag.m_128379_("walker", this.f_19804_.m_135370_(WALKER));
		tag.m_128379_("initialized", this.f_19804_.m_135370_(INITIALIZED));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Each key is checked first, so a tag that lacks a key keeps the start value set when the
		// synced data was defined.
		if (tag.m_128441_("despawnTimer")) {
			this.f_19804_.m_135381_(DESPAWN_TIMER, tag.m_128451_("despawnTimer"));
		}
		if (tag.m_128441_("silent")) {
			this.f_19804_.m_135381_(SILENT, tag.m_128471_("silent"));
		}
		if (tag.m_128441_("walker")) {
			this.f_19804_.m_135381_(WALKER, tag.m_128471_("walker"));
		}
		if (tag.m_128441_("initialized")) {
			this.f_19804_.m_135381_(INITIALIZED, tag.m_128471_("initialized"));
		}
	}

	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		// The rolls run only on the non-client side and only while INITIALIZED is false. For
		// example, with silentChance at 0.3, about 30% of entities are silent.
		if (!this.m_9236_().f_46443_ && !this.f_19804_.m_135370_(INITIALIZED)) {
			this.f_19804_.m_135381_(SILENT, this.f_19796_.m_188500_() <= NothingThereMain.COMMON.silentChance.get());
			this.f_19804_.m_135381_(WALKER, this.f_19796_.m_188500_() <= NothingThereMain.COMMON.walkerChance.get());
			this.f_19804_.m_135381_(INITIALIZED, true);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!this.m_9236_().f_46443_) {
			tickServer();
		} else {
			tickClient();
		}
		updateVisibility();
	}

	private void tickClient() {
		Player nearestPlayer = findNearestPlayer();
		if (nearestPlayer != null) {
			lookAtTarget(nearestPlayer);
		}
	}

	private void tickServer() {
		// The pre-decrement removes the entity exactly despawnDelay ticks after it is armed: a
		// delay of 10 counts 9, 8, …, 0, and a delay of 1 reaches 0 on the next tick.
		if (this.despawnDelay >= 0 && --this.despawnDelay == 0) {
			this.m_146870_();
			return;
		}
		boolean isLeaping = this.f_19804_.m_135370_(LEAPING);
		// A leaping entity counts as being in dim light, so during a leap it stays visible, keeps
		// its timer and does not break torches.
		boolean dimLighting = isLeaping || isDimLighting();
		if (!dimLighting) {
			decrementDespawnTimer(1);
			// The tick count modulo 20 limits torch-break rolls to one per second.
			if (this.f_19797_ % 20 == 0 && this.f_19796_.m_188500_() <= NothingThereMain.COMMON.torchBreakChance.get()) {
				breakTorch();
			}
		}
		this.cachedTarget = findNearestPlayer();
		// Having no player nearby costs 2 ticks, on top of the 1 already lost if the entity is
		// lit.
		if (this.cachedTarget == null) {
			decrementDespawnTimer(2);
		} else {
			lookAtTarget(this.cachedTarget);
			// Every 100 ticks, or every five seconds, with a player in range.
			if (this.f_19797_ % 100 == 0) {
				playBreathingSound(dimLighting);
			}
			double distanceToTarget = m_20270_(this.cachedTarget);
			double leapRange = NothingThereMain.COMMON.leapRange.get();
			boolean warning = distanceToTarget < leapRange + 0.3;
			boolean hasLineOfSight = m_142582_(this.cachedTarget);
			walkerBehavior(warning);
			if (dimLighting) {
				int maxStareDuration = NothingThereMain.COMMON.maxStareDuration.get();
				// A threshold of 0.99 means the player's look direction is within about 8 degrees
				// of the entity.
				if (isSeen(this.cachedTarget, 0.99) && hasLineOfSight) {
					if (NothingThereMain.COMMON.twitchWhenStaring.get()) {
						warning = true;
					}
					if (maxStareDuration > -1) {
						this.stareTime += 1;
						// The equality check fires the stare leap only once, on the exact tick the
						// count reaches the limit.
						if (this.stareTime == maxStareDuration) {
							performLeapAttack(this.cachedTarget);
						}
					}
				}
				// The LEAPING check stops a second leap on the tick a stare leap has already set
				// it.
				if (distanceToTarget < leapRange && !this.f_19804_.m_135370_(LEAPING) && hasLineOfSight) {
					performLeapAttack(this.cachedTarget);
				}
				// WARNING is written only in dim light; in light it keeps its last value.
				this.f_19804_.m_135381_(WARNING, warning);
			}
		}
		// Checked after all of this tick's decrements. Values can go below zero, so the test is <=
		// 0.
		if (this.f_19804_.m_135370_(DESPAWN_TIMER) <= 0) {
			m_146870_();
		}
	}

	/**
	 * Compares the player's unit look vector with the normalised direction from the player to the
	 * entity; the dot product is the cosine of the angle between them.
	 */
	private boolean isSeen(Player target, double minDotProduct) {
		Vec3 targetLook = target.m_20154_();
		Vec3 targetOffset = this.m_20182_().m_82546_(target.m_20182_()).m_82541_();
		double dotProduct = targetLook.m_82526_(targetOffset);
		return dotProduct > minDotProduct;
	}

	/**
	 * Expects cachedTarget to be set, and tickServer calls it only after finding a player.
	 */
	public void walkerBehavior(boolean warning) {
		if (!this.f_19804_.m_135370_(WALKER)) {
			return;
		}
		PathNavigation navigation = this.m_21573_();
		// Stops the entity's movement while it is in warning range, so it holds still just before
		// a leap.
		if (warning) {
			if (!navigation.m_26571_()) {
				navigation.m_26573_();
			}
			return;
		}
		// A check every 10 ticks with a 10% chance gives, on average, one new path every 100
		// ticks, and only when no path is in progress.
		if (this.f_19797_ % 10 == 0 && this.f_19796_.m_188501_() < 0.1f) {
			if (navigation.m_26571_()) {
				navigation.m_5624_(this.cachedTarget, 0.8);
			}
		}
	}

	private void updateVisibility() {
		boolean isLeaping = this.f_19804_.m_135370_(LEAPING);
		boolean shouldBeVisible = isLeaping || isDimLighting();
		this.m_6842_(!shouldBeVisible);
	}

	/**
	 * Searches a box of edge trackingDistance * 2 centred on the entity and keeps the player with
	 * the smallest squared distance, or null if the box holds none. The box's corners reach
	 * farther than trackingDistance.
	 */
	private Player findNearestPlayer() {
		double trackingDistance = NothingThereMain.COMMON.trackingDistance.get();
		Vec3 pos = m_20182_();
		return m_9236_().m_45976_(Player.class, AABB.m_165882_(pos, trackingDistance * 2, trackingDistance * 2, trackingDistance * 2)).stream()
				.min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
	}

	private void lookAtTarget(Entity target) {
		double dx = target.m_20185_() - this.m_20185_();
		double dy = (target.m_20186_() + target.m_20192_()) - (this.m_20186_() + this.m_20192_());
		double dz = target.m_20189_() - this.m_20189_();
		// Subtracting 90 degrees from atan2 converts to yaw. For example, a target straight along
		// +z gives dz = 1 and dx = 0, so atan2 is 90 and the yaw is 0.
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
		double distanceXZ = Math.sqrt(dx * dx + dz * dz);
		// The pitch is negative when the target's eyes are above the entity's eyes.
		float pitch = (float) -Math.toDegrees(Math.atan2(dy, distanceXZ));
		this.f_20885_ = yaw;
		this.m_146926_(pitch);
		this.f_20883_ = yaw;
	}

	private void playBreathingSound(boolean dimLighting) {
		float volume = NothingThereMain.COMMON.breathVolume.get().floatValue();
		// A silent entity, a volume of 0 or a lit position each suppresses the breathing.
		if (volume > 0 && !this.f_19804_.m_135370_(SILENT) && dimLighting) {
			this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(BREATH_SOUND),
					SoundSource.PLAYERS, volume, 1);
		}
	}

	private void performLeapAttack(Player target) {
		// LEAPING is set first so that the entity stays visible, ignores damage removal and cannot
		// start another proximity leap.
		this.f_19804_.m_135381_(LEAPING, true);
		if (this.f_19796_.m_188500_() <= NothingThereMain.COMMON.jumpscareChance.get()) {
			teleportToPlayer(target);
			if (this.f_19796_.m_188500_() <= NothingThereMain.COMMON.harmChance.get()) {
				target.m_21153_(1);
			}
			if (NothingThereMain.COMMON.jumpscareNoise.get()) {
				this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(JUMPSCARE_SOUND),
						SoundSource.PLAYERS, 1.3f, 1);
			}
			// A successful jumpscare lingers for 10 ticks, while a failed roll vanishes on the
			// very next tick.
			this.despawnDelay = 10;
		} else {
			this.despawnDelay = 1;
		}
	}

	private void teleportToPlayer(Player target) {
		this.m_20242_(true);
		Vec3 look = target.m_20154_();
		// Offsets the entity by the horizontal parts of the look vector. This places it up to one
		// block in front of the player, and closer when the player looks up or down.
		double targetX = target.m_20185_() + look.f_82479_;
		double targetY = target.m_20186_();
		double targetZ = target.m_20189_() + look.f_82481_;
		this.m_6021_(targetX, targetY, targetZ);
	}

	private void breakTorch() {
		BlockPos center = m_20183_();
		List<BlockPos> nearbyLights = BlockPos.m_121990_(center.m_7918_(-TORCH_BREAK_RADIUS, -TORCH_BREAK_RADIUS, -TORCH_BREAK_RADIUS),
				center.m_7918_(TORCH_BREAK_RADIUS, TORCH_BREAK_RADIUS, TORCH_BREAK_RADIUS)).filter(pos ->
						m_9236_().m_8055_(pos).m_204336_(LIGHT_SOURCES)).map(BlockPos::m_7949_).toList();
		if (nearbyLights.isEmpty()) {
			return;
		}
		// Chooses the candidate closest to the entity's block; when distances tie, the first one
		// found is kept.
		BlockPos nearestTorch = nearbyLights.stream().min(Comparator.comparingDouble(pos -> pos.m_123331_(center))).orElse(null);
		if (nearestTorch != null) {
			BlockState state = m_9236_().m_8055_(nearestTorch);
			m_9236_().m_46796_(2001, nearestTorch, Block.m_49956_(state));
			m_9236_().m_46961_(nearestTorch, true);
		}
	}

	private boolean isDimLighting() {
		// Uses <=, so a light level equal to maximumLightLevel still counts as dim.
		return m_9236_().m_46803_(m_20183_()) <= NothingThereMain.COMMON.maximumLightLevel.get();
	}

	private void decrementDespawnTimer(int amount) {
		// No lower clamp is applied, so the timer can go below zero.
		int current = this.f_19804_.m_135370_(DESPAWN_TIMER);
		this.f_19804_.m_135381_(DESPAWN_TIMER, current - amount);
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Any damage outside a leap removes the entity on the non-client side. The method always
		// returns false.
		if (!this.f_19804_.m_135370_(LEAPING) && !m_9236_().m_5776_()) {
			this.m_146870_();
		}
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_6087_() {
		// Returns the same dim-light test that makes the entity visible.
		return isDimLighting();
	}

	@Override
	protected void m_7324_(Entity entityIn) {}

	@Override
	protected void m_6138_() {}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	public boolean isWarning() {
		return this.f_19804_.m_135370_(WARNING);
	}

	public boolean isLeaping() {
		return this.f_19804_.m_135370_(LEAPING);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static void initialize() {
		// Registers ground placement with canSpawnHere as the position check.
		SpawnPlacements.m_21754_(EntityRegistry.NOTHING_THERE.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NothingThereEntity::canSpawnHere);
	}

	/**
	 * Returns true for every position, so this predicate adds no further spawn conditions.
	 */
	public static boolean canSpawnHere(EntityType<NothingThereEntity> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
		return true;
	}
}

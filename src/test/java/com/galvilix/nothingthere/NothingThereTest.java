/*
 * Runs the mod end to end on the stub game. ModLoader.load runs once for the class, and before
 * each test the config file is deleted and reloaded and the chance settings are pinned to 0 or 1,
 * so each encounter plays out the same way. Each test spawns the entity in its own cave at (0.5,
 * -30, 0.5), places players and ticks the level. It then checks entity flags, positions, player
 * health, the level's log of sounds and events, and what the renderer recorded.
 */
package com.galvilix.nothingthere;

import static com.galvilix.nothingthere.NothingThereMain.*;
import static example.NothingThereExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.*;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event.Result;
import net.minecraftforge.registries.ForgeRegistries;

class NothingThereTest {
	static final Path CONFIG = Path.of("target/game/config/nothing_there-common.toml");
	static final BlockPos DARK = new BlockPos(0, -30, 0);
	/**
	 * JUnit makes a new instance for each test, so each test gets its own cave.
	 */
	Level level = cave(false);

	@BeforeAll
	static void load() throws Exception {
		Files.deleteIfExists(CONFIG);
		net.minecraftforge.fml.ModLoader.load(Path.of("target/game"), true);
	}

	@BeforeEach
	void defaults() throws Exception {
		// delete throws unless the file exists, so this relies on the previous load having written
		// it.
		Files.delete(CONFIG);
		COMMON_CONFIG.load(CONFIG);
		COMMON.silentChance.set(0.0);
		COMMON.walkerChance.set(0.0);
		COMMON.jumpscareChance.set(1.0);
		COMMON.harmChance.set(1.0);
	}

	static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("nothing_there", path);
	}

	NothingThereEntity spawn() {
		var entity = EntityRegistry.NOTHING_THERE.get().m_20615_(level);
		entity.m_6034_(0.5, -30, 0.5);
		level.m_7967_(entity);
		return entity;
	}

	/**
	 * Yaw 0 looks along +z and yaw 180 along -z, so a player at a larger z with yaw 0 faces away
	 * from the entity.
	 */
	Player player(Level in, double x, double z, float yaw) {
		var player = new Player(in);
		player.m_6034_(x, -30, z);
		player.m_146922_(yaw);
		in.m_7967_(player);
		return player;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	boolean canSpawn(Level in, BlockPos pos) {
		return SpawnPlacements.m_217074_(EntityRegistry.NOTHING_THERE.get(), in, MobSpawnType.NATURAL, pos, null);
	}

	void light(BlockPos pos) {
		level.m_46597_(pos, TORCH.m_49966_());
	}

	Result post(net.minecraftforge.eventbus.api.Event event) {
		return MinecraftForge.EVENT_BUS.post(event).getResult();
	}

	void draw(EntityRenderer renderer, NothingThereEntity copy, int blockLight) {
		renderer.m_7392_(copy, 0, 0, null, null, LightTexture.m_109885_(blockLight, 0));
	}

	@Test
	void loadRegistersSoundsTypeHandlerAndRenderer() {
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("breath")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("cave_air")));
		var type = ForgeRegistries.ENTITY_TYPES.getValue(id("nothing_there"));
		assertEquals(Result.ALLOW, post(new MobSpawnEvent.SpawnPlacementCheck(type, level, DARK)));
		assertNotNull(EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(type));
	}

	@Test
	void configFileIsWrittenAndReadBack() throws Exception {
		String file = Files.readString(CONFIG);
		// (?s) lets .* cross lines; the pattern fixes the section order and the leapRange default
		// line together with its comment.
		assertTrue(file.matches("(?s)\\[spawning].*\\[aggression].*trigger a jumpscare \\(default: 6.0\\)\n\tleapRange = 6.0.*\\[despawning].*\\[rendering].*\\[audio].*"));
		Files.writeString(CONFIG, file.replace("leapRange = 6.0", "leapRange = 3.5").replace("harmChance = 0.15", "harmChance = 2.0"));
		COMMON_CONFIG.load(CONFIG);
		assertEquals(3.5, COMMON.leapRange.get());
		// The out-of-range 2.0 is expected to read back as the 0.15 default.
		assertEquals(0.15, COMMON.harmChance.get());
	}

	@Test
	void spawnRulesDenyEachCaseAndLeaveOtherTypes() {
		// With no type the result stays DEFAULT, which leaves other mobs to the vanilla rules.
		assertEquals(Result.DEFAULT, post(new MobSpawnEvent.SpawnPlacementCheck(null, level, DARK)));
		assertTrue(canSpawn(level, DARK));
		// The cell one block from the torch at x 10 is refused.
		assertFalse(canSpawn(level, new BlockPos(9, -30, 0)));
		var entity = spawn();
		assertEquals(Result.ALLOW, post(new MobSpawnEvent.PositionCheck(entity)));
		// A second entity is refused while one is already in the level.
		assertFalse(canSpawn(level, DARK));
		entity.m_146870_();
		COMMON.maximumLightLevel.set(15);
		var nether = new Level(id("elsewhere"), false);
		// x 30 lies outside the stone roof, which spans -16 to 16.
		var sky = new BlockPos(30, -30, 0);
		assertFalse(canSpawn(level, sky));
		COMMON.undergroundOnly.set(false);
		assertTrue(canSpawn(level, sky));
		assertFalse(canSpawn(nether, DARK));
		COMMON.overworldOnly.set(false);
		assertTrue(canSpawn(nether, DARK));
		// A cap of -31 is below the floor at y -30.
		COMMON.maximumSpawnHeight.set(-31);
		assertFalse(canSpawn(level, DARK));
	}

	@Test
	void showsInDimLightAndFacesTheNearestTrackedPlayer() {
		var entity = spawn();
		// At 70 blocks the head yaw stays 0; a second player 40 blocks along -x turns the body to
		// yaw 90, which looks along -x.
		player(level, 70.5, 0.5, 0);
		tick(1);
		assertEquals(0, entity.f_20885_);
		player(level, -39.5, 0.5, 0);
		tick(1);
		assertEquals(90, entity.f_20883_);
		assertTrue(entity.m_6087_() && !entity.m_20145_());
		light(new BlockPos(0, -29, 2));
		tick(1);
		assertTrue(entity.m_20145_());
		assertFalse(entity.m_6087_());
	}

	@Test
	void despawnTimerLosesThreeATickInLightWithNoPlayer() {
		// Starting from 20 and losing 3 a tick, 2 remain after 6 ticks and -1 after 7, when the
		// entity is gone.
		light(new BlockPos(0, -29, 2));
		COMMON.lifeTime.set(20);
		var entity = spawn();
		tick(6);
		assertFalse(entity.m_213877_());
		tick(1);
		assertTrue(entity.m_213877_());
	}

	@Test
	void breathesEveryHundredTicksUnlessSilent() {
		player(level, 0.5, 10.5, 0);
		spawn();
		// The second entity rolls silent, so the one logged line is the first entity's breath on
		// tick 100.
		COMMON.silentChance.set(1.0);
		spawn();
		tick(99);
		assertEquals(List.of(), level.log);
		tick(1);
		assertEquals(List.of("sound nothing_there:breath 0.25"), level.log);
	}

	@Test
	void leapsAtACloseDimPlayerAndVanishesUnhurt() {
		var entity = spawn();
		// At 6.2 blocks the entity only warns; at 5 blocks it leaps.
		var player = player(level, 0.5, 6.7, 0);
		tick(1);
		assertTrue(entity.isWarning() && !entity.isLeaping());
		player.m_6034_(0.5, -30, 5.5);
		tick(1);
		// It lands one block past the player, who stands at z 5.5.
		assertEquals(6.5, entity.m_20189_());
		assertEquals(1, player.m_21223_());
		assertEquals(List.of("sound nothing_there:cave_air 1.3"), level.log);
		tick(9);
		// A hit nine ticks into the leap doesn't remove it; it goes on the tenth tick.
		entity.m_6469_(new DamageSource(), 5);
		assertFalse(entity.m_213877_());
		tick(1);
		assertTrue(entity.m_213877_());
		COMMON.jumpscareChance.set(0.0);
		// With the scare roll failing, the entity stays at z 0.5, is gone after two ticks and adds
		// no sound.
		var failed = spawn();
		tick(1);
		assertEquals(0.5, failed.m_20189_());
		tick(1);
		assertTrue(failed.m_213877_());
		assertEquals(1, level.log.size());
	}

	@Test
	void staringLeapsAfterMaxStareDurationUnlessOff() {
		COMMON.maxStareDuration.set(-1);
		// -1 turns stare leaps off: 150 ticks of being faced from 12 blocks bring only a warning.
		var never = spawn();
		player(level, 0.5, 12.5, 180);
		tick(150);
		assertTrue(never.isWarning() && !never.isLeaping());
		COMMON.maxStareDuration.set(5);
		var entity = spawn();
		tick(4);
		assertFalse(entity.isLeaping());
		tick(1);
		assertTrue(entity.isLeaping());
	}

	@Test
	void walkersApproachUntilWarning() {
		COMMON.walkerChance.set(1.0);
		var entity = spawn();
		var player = player(level, 0.5, 12.5, 0);
		// Bounded so that a walker which never warns fails the check below rather than looping
		// forever.
		for (int i = 0; i < 3000 && !entity.isWarning(); i++) {
			level.tick();
		}
		var distance = entity.m_20270_(player);
		assertTrue(distance >= 6 && distance < 6.3f, "stopped at " + distance);
		tick(100);
		assertEquals(distance, entity.m_20270_(player));
	}

	@Test
	void breaksTheNearestLightSourceInLight() {
		COMMON.torchBreakChance.set(1.0);
		// These torches are 5 and 6 blocks from the spawn cell; only the nearer one is broken.
		light(new BlockPos(5, -30, 0));
		light(new BlockPos(-6, -30, 0));
		var entity = spawn();
		tick(20);
		assertEquals(List.of("event 2001 " + new BlockPos(5, -30, 0)), level.log);
		tick(20);
		assertFalse(entity.m_20145_());
	}

	@Test
	void aHitRemovesItWithoutDamage() {
		var entity = spawn();
		// hurt reports no damage yet removes the entity at once.
		assertFalse(entity.m_6469_(new DamageSource(), 5));
		assertTrue(entity.m_213877_());
	}

	@Test
	void savedStateSurvivesALoad() {
		COMMON.silentChance.set(1.0);
		COMMON.walkerChance.set(1.0);
		// The silent and walker rolls are saved; after the config changes, loading must return the
		// same tag, so saved values win over the config.
		var tag = spawn().m_20240_(new CompoundTag());
		assertEquals(1600, tag.m_128451_("despawnTimer"));
		COMMON.silentChance.set(0.0);
		COMMON.walkerChance.set(0.0);
		COMMON.lifeTime.set(20);
		var loaded = EntityRegistry.NOTHING_THERE.get().m_20615_(level);
		loaded.m_20258_(tag);
		level.m_7967_(loaded);
		assertEquals(tag, loaded.m_20240_(new CompoundTag()));
	}

	@Test
	void clientCopyFacesItsPlayerAndIsDrawnUnlessBrightAndTwitchesWhileWarning() {
		var entity = spawn();
		var copy = clientCopy(entity);
		// The player joins the copy's own level, 40 blocks along -x; one client tick turns the
		// copy's head to 90.
		player(copy.m_9236_(), -39.5, 0.5, 0);
		copy.m_9236_().tick();
		assertEquals(90, copy.f_20885_);
		var renderer = (EntityRenderer) EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(copy.m_6095_());
		draw(renderer, copy, 7);
		draw(renderer, copy, 6);
		// Only the draw at block light 6 is recorded.
		assertEquals(List.of(id("textures/entity/nothing_there.png")), renderer.drawn);
		assertEquals(0, renderer.m_7860_(copy, 0).f_82479_);
		player(level, 0.5, 5.5, 180);
		tick(1);
		// Once the server entity leaps at the staring player, a fresh copy is drawn even at light
		// 7 and twitches, so it still warns while leaping.
		var leaping = clientCopy(entity);
		draw(renderer, leaping, 7);
		assertNotEquals(0, renderer.m_7860_(leaping, 0).f_82479_);
		COMMON.respectClientLighting.set(false);
		// With client lighting ignored, the bright draw counts too, making 3.
		draw(renderer, copy, 7);
		assertEquals(3, renderer.drawn.size());
	}

	@Test
	void channelAndMessageIds() {
		assertEquals(id("nothing_there"), PACKET_HANDLER.name());
		assertEquals("1", PACKET_HANDLER.version());
		addNetworkMessage(String.class, null, null, null);
		addNetworkMessage(Integer.class, null, null, null);
		// Ids follow the order of registration, starting from 0.
		assertEquals(java.util.Map.of(0, String.class, 1, Integer.class), PACKET_HANDLER.messages());
	}
}

// Example host: loads the mod through the stand-in loader, builds a small cave and plays one encounter.
package example;

import java.nio.file.Path;

import com.galvilix.nothingthere.*;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.PlayMessages;

public class NothingThereExample {
	public static final Block TORCH = new Block(ResourceLocation.fromNamespaceAndPath("minecraft", "torch"), 14, false);

	/** A dark room at y -30 under stone, with a torch at x 10. */
	public static Level cave(boolean clientSide) {
		Level level = new Level(Level.f_46428_, clientSide);
		Block stone = new Block(ResourceLocation.fromNamespaceAndPath("minecraft", "stone"), 0, true);
		// Stone roof one block thick at y -26, covering x and z from -16 to 16 (33 by 33 blocks);
		// x 30 lies outside it, which gives an unroofed spot.
		BlockPos.m_121990_(new BlockPos(-16, -26, -16), new BlockPos(16, -26, 16)).forEach(pos -> level.m_46597_(pos, stone.m_49966_()));
		level.m_46597_(new BlockPos(10, -30, 0), TORCH.m_49966_());
		return level;
	}

	/** The copy a client makes from the entity's spawn packet. */
	public static NothingThereEntity clientCopy(NothingThereEntity entity) {
		// The copy is built through the spawn packet in a new client-side cave, not in the
		// server's level.
		return (NothingThereEntity) ((PlayMessages.SpawnEntity) entity.m_5654_()).handle(cave(true));
	}

	public static void main(String[] args) throws Exception {
		net.minecraftforge.fml.ModLoader.load(Path.of("run"), true);
		System.out.println("Registered " + NothingThereMain.BREATH.get().m_11660_() + ", " + NothingThereMain.CAVE_AIR.get().m_11660_() + ", "
				+ EntityRegistry.NOTHING_THERE.id() + "; config " + Path.of("run/config/nothing_there-common.toml").toAbsolutePath() + ", leapRange " + NothingThereMain.COMMON.leapRange.get());
		var level = cave(false);
		// Probes the dark centre, the cell one block from the torch at x 10, and x 30 beyond the
		// roof.
		for (BlockPos pos : new BlockPos[] {new BlockPos(0, -30, 0), new BlockPos(9, -30, 0), new BlockPos(30, -30, 0)}) {
			System.out.println("May spawn at " + pos + ": " + SpawnPlacements.m_217074_(EntityRegistry.NOTHING_THERE.get(), level, MobSpawnType.NATURAL, pos, null));
		}
		var entity = EntityRegistry.NOTHING_THERE.get().m_20615_(level);
		// The player starts 12 blocks away at z 12.5 with yaw 0, which the look vector maps to +z,
		// away from the entity.
		entity.m_6034_(0.5, -30, 0.5);
		level.m_7967_(entity);
		var player = new Player(level);
		player.m_6034_(0.5, -30, 12.5);
		level.m_7967_(player);
		// Starts empty so that the first tick prints, since the state string built below is never
		// empty.
		String state = "";
		// The player looks away, then from tick 101 walks to the entity looking at it.
		for (int tick = 1; level.entities.contains(entity); tick++) {
			// Yaw 180 looks along -z, toward the entity; stepping 0.1 a tick from z 12.5 brings
			// the player within 6 blocks after about 60 ticks, unless a leap ends the walk first.
			if (tick > 100 && !entity.isLeaping()) {
				player.m_146922_(180);
				player.m_6034_(0.5, -30, player.m_20189_() - 0.1);
			}
			level.tick();
			for (String line : level.log) {
				System.out.println("tick " + tick + ": " + line);
			}
			// Cleared so that each line prints once, under its own tick.
			level.log.clear();
			var now = "warning " + entity.isWarning() + ", leaping " + entity.isLeaping() + ", removed " + entity.m_213877_();
			if (!now.equals(state)) {
				state = now;
				// A new copy and a new renderer map for each change, so drawn holds at most this
				// one draw, lit by the block light at the copy's cell and no sky light.
				var copy = clientCopy(entity);
				var renderer = (com.galvilix.nothingthere.EntityRenderer) EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(copy.m_6095_());
				renderer.m_7392_(copy, 0, 0, null, null, LightTexture.m_109885_(copy.m_9236_().m_46803_(copy.m_20183_()), 0));
				System.out.printf("tick %d: %s; entity at z %.1f, player at z %.1f, health %.0f; client copy drawn %s, offset x %.2f%n", tick, state, entity.m_20189_(),
						player.m_20189_(), player.m_21223_(), renderer.drawn, renderer.m_7860_(copy, 0).f_82479_);
			}
		}
	}
}

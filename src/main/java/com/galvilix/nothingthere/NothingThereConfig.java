/*
 * Declares the mod's common settings as typed ForgeConfigSpec values grouped into spawning,
 * aggression, despawning, rendering and audio sections. The Common constructor takes a builder and
 * opens each section with push and closes it with pop. It stores every defined value in a final
 * field, and other code reads the value through get(). Each section is popped before the next is
 * pushed; otherwise later keys would nest inside the earlier section.
 */
package com.galvilix.nothingthere;

import net.minecraftforge.common.ForgeConfigSpec;

public class NothingThereConfig {
	/**
	 * Built once from the builder in the main class; the builder produces both this holder and the
	 * finished spec.
	 */
	public static class Common {
		public final ForgeConfigSpec.IntValue minimumDistance;
		public final ForgeConfigSpec.IntValue maximumLightLevel;
		public final ForgeConfigSpec.BooleanValue undergroundOnly;
		public final ForgeConfigSpec.DoubleValue harmChance;
		public final ForgeConfigSpec.DoubleValue jumpscareChance;
		public final ForgeConfigSpec.DoubleValue leapRange;
		public final ForgeConfigSpec.BooleanValue jumpscareNoise;
		public final ForgeConfigSpec.DoubleValue torchBreakChance;
		public final ForgeConfigSpec.IntValue lifeTime;
		public final ForgeConfigSpec.IntValue maxStareDuration;
		public final ForgeConfigSpec.DoubleValue trackingDistance;
		public final ForgeConfigSpec.IntValue maximumSpawnHeight;
		public final ForgeConfigSpec.BooleanValue overworldOnly;
		public final ForgeConfigSpec.BooleanValue respectClientLighting;
		public final ForgeConfigSpec.DoubleValue twitchiness;
		public final ForgeConfigSpec.DoubleValue breathVolume;
		public final ForgeConfigSpec.DoubleValue silentChance;
		public final ForgeConfigSpec.DoubleValue walkerChance;
		public final ForgeConfigSpec.BooleanValue twitchWhenStaring;

		public Common(ForgeConfigSpec.Builder builder) {
			builder.push("spawning");
			// Accepts 0 to 1024 blocks and defaults to 80.
			this.minimumDistance = builder
					.comment("Minimum distance between entity spawn locations\n" +
							"Decreasing this will make encounters more common (default: 80)")
					.defineInRange("minimumDistance", 80, 0, 1024);
			// Accepts 0 to 15. The entity compares the local light with <=, so the default 6
			// treats levels 0 through 6 as dark.
			this.maximumLightLevel = builder
					.comment("Maximum light level for the entity to spawn\n" +
							"The entity will become invisible if the light level exceeds this value (default: 6)")
					.defineInRange("maximumLightLevel", 6, 0, 15);
			this.undergroundOnly = builder
					.comment("Whether the entity is only allowed to spawn underground (default: true)")
					.define("undergroundOnly", true);
			// The range -64 to 320 covers the overworld's full build height.
			this.maximumSpawnHeight = builder
					.comment("Maximum block height at which the entity can spawn (default: 48)")
					.defineInRange("maximumSpawnHeight", 48, -64, 320);
			this.overworldOnly = builder
					.comment("Whether the entity is only allowed to spawn in the Overworld (default: true)")
					.define("overworldOnly", true);
			builder.pop();
			builder.push("aggression");
			// The entity compares each chance in this section with a random double from [0, 1)
			// using <=, so 1 always succeeds and 0 practically never does.
			this.harmChance = builder
					.comment("Chance for the jumpscare to reduce health to 1 (default: 0.15)")
					.defineInRange("harmChance", 0.15, 0, 1);
			this.jumpscareChance = builder
					.comment("Chance for the jumpscare to occur when a player approaches the entity\n" +
							"If the chance fails, the entity will silently disappear (default: 0.7)")
					.defineInRange("jumpscareChance", 0.7, 0, 1);
			// A leap fires below this distance. The warning twitch starts slightly farther out, at
			// leapRange + 0.3, which is 6.3 blocks with the default.
			this.leapRange = builder
					.comment("How close the entity must be to trigger a jumpscare (default: 6.0)")
					.defineInRange("leapRange", 6.0, 0, 64);
			// The entity rolls this once every 20 ticks while it stands in light, so the default
			// 0.1 gives about one break every ten seconds.
			this.torchBreakChance = builder
					.comment("Chance (per second) for the entity to break the nearest light source while it is invisible (default: 0.1)")
					.defineInRange("torchBreakChance", 0.1, 0, 1);
			this.walkerChance = builder
					.comment("Chance for certain instances of the entity to be able to walk towards their target\n" +
							"Set to 0 to disable (default: 0.03)")
					.defineInRange("walkerChance", 0.03, 0, 1);
			// The lower bound of -1 lets -1 work as an off switch, because the entity only counts
			// stare ticks when the value is above -1. The default 120 ticks is six seconds at 20
			// ticks per second.
			this.maxStareDuration = builder
					.comment("The time (in ticks) that the player is allowed to stare at the entity before the entity attempts a jumpscare\n" +
							"Set to -1 to disable (default: 120)")
					.defineInRange("maxStareDuration", 120, -1, Integer.MAX_VALUE);
			builder.pop();
			builder.push("despawning");
			// The minimum of 20 keeps at least one second of life. The timer loses 1 per tick in
			// light and 2 per tick with no player nearby. When both apply, a 1600 lifetime lasts
			// about 1600 / 3 ≈ 533 ticks.
			this.lifeTime = builder
					.comment("The lifetime (in ticks) of the entity\n" +
							"Lifetime counts down when the entity is in light or too far from a player (default: 1600)")
					.defineInRange("lifeTime", 1600, 20, Integer.MAX_VALUE);
			// The entity also uses this value as the edge length of half the box it searches for
			// players.
			this.trackingDistance = builder
					.comment("The distance (in blocks) that the entity can track the player\n"
							+ "The entity's lifetime will count down if its distance to the player exceeds this value (default: 64)")
					.defineInRange("trackingDistance", 64.0, 0, 1024);
			builder.pop();
			builder.push("rendering");
			this.respectClientLighting = builder
					.comment("Whether the entity becomes invisible in client-sided lighting\n" +
							"This allows the entity to respond to dynamic and handheld lighting added by other mods, " +
							"but it is purely visual and otherwise does not affect the entity's behavior (default: true)")
					.define("respectClientLighting", true);
			// Accepts 0 to 128 and defaults to 32.
			this.twitchiness = builder
					.comment("How much the entity twitches when it is agitated\n" +
							"Set to 0 to disable (default: 32)")
					.defineInRange("twitchiness", 32.0, 0, 128);
			this.twitchWhenStaring = builder
					.comment("Whether the entity twitches while it is being stared at (default: true)")
					.define("twitchWhenStaring", true);
			builder.pop();
			builder.push("audio");
			this.jumpscareNoise = builder
					.comment("Whether the jumpscare plays a sound (default: true)")
					.define("jumpscareNoise", true);
			// The value is passed directly as the sound volume, so values above 1 are allowed up
			// to 10.
			this.breathVolume = builder
					.comment("The volume of the entity's ambient breathing sounds\n" +
							"Set to 0 to disable (default: 0.25)")
					.defineInRange("breathVolume", 0.25, 0, 10);
			// The entity rolls this and walkerChance only once, when it is first added to the
			// world on the server.
			this.silentChance = builder
					.comment("Chance for certain instances of the entity to not emit ambient sounds (default: 0.3)")
							.defineInRange("silentChance", 0.3, 0, 1);
			builder.pop();
		}
	}
}

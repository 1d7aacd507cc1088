// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public record ModLoadingContext(Map<ModConfig.Type, ForgeConfigSpec> configs) {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext(new EnumMap<>(ModConfig.Type.class));
	/**
	 * Returns one shared context in this stub, unlike Forge, whose context is per thread.
	 */
	public static ModLoadingContext get() { return INSTANCE; }
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
}

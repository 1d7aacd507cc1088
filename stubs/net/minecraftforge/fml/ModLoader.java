// Stand-in for Forge's mod loader: the host's part.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;

public class ModLoader {
	public static void load(Path gameDir, boolean client) throws Exception {
		var modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
		var mods = com.electronwill.nightconfig.toml.TomlFormat.instance().createParser().parse(modsToml).<List<com.electronwill.nightconfig.core.Config>>get("mods");
		// Only the first mods entry is loaded here; Forge loads every listed mod.
		String modId = mods.get(0).get("modId");
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		EventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> subscribers = new ArrayList<>();
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
			String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
			Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
				type.getDeclaredConstructor().newInstance();
			}
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
				subscribers.add(type);
			}
		}
		for (Class<?> type : subscribers) {
			(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		modBus.post(new net.minecraftforge.registries.RegisterEvent());
		modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
		for (var config : ModLoadingContext.get().configs().entrySet()) {
			config.getValue().load(gameDir.resolve("config/" + modId + "-" + config.getKey().name().toLowerCase() + ".toml"));
		}
		modBus.post(new FMLCommonSetupEvent());
		if (client) {
			modBus.post(new FMLClientSetupEvent());
		}
	}
}

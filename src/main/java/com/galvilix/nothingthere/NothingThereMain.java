/*
 * Entry point of the mod. Its static block builds the common config, and class initialisation runs
 * that block before the constructor, so COMMON is ready when other code reads it. The constructor
 * registers the config spec, subscribes this object to the Forge bus, and attaches the sound and
 * entity deferred registers to the mod event bus. It also queues renderer registration for client
 * setup. The class also holds a network channel, and a helper hands each registered message the
 * next free id.
 */
package com.galvilix.nothingthere;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("nothing_there")
public class NothingThereMain {
	public static final Logger LOGGER = LogManager.getLogger(NothingThereMain.class);
	public static final String MODID = "nothing_there";
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "nothing_there");

	/**
	 * These registry names match the resource locations the entity uses to look up its breathing
	 * and jumpscare sounds.
	 */
	public static final RegistryObject<SoundEvent> CAVE_AIR = SOUNDS.register("cave_air", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("nothing_there", "cave_air")));
	public static final RegistryObject<SoundEvent> BREATH = SOUNDS.register("breath", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("nothing_there", "breath")));

	private static final String PROTOCOL_VERSION = "1";

	public NothingThereMain() {
		var context = FMLJavaModLoadingContext.get();

		// COMMON_CONFIG is already assigned here because the static block finishes before any
		// instance is constructed.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_CONFIG);

		// Register ourselves so that we can use the various events put out by Forge to do our bidding
		MinecraftForge.EVENT_BUS.register(this);

		var modEventBus = context.getModEventBus();
		SOUNDS.register(modEventBus);

		EntityRegistry.REGISTRY.register(modEventBus);

		modEventBus.addListener(this::clientSetup);
	}

	private void clientSetup(final FMLClientSetupEvent event) {
		// enqueueWork defers the renderer registration until the parallel setup phase has
		// finished.
		event.enqueueWork(() -> {
			EntityRenderers.m_174036_(EntityRegistry.NOTHING_THERE.get(), EntityRenderer::new);
		});
	}

	/**
	 * The channel sends PROTOCOL_VERSION and accepts only values equal to it.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
			ResourceLocation.fromNamespaceAndPath("nothing_there", "nothing_there"),
			() -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals
	);
	/**
	 * Incremented on each registration, so every side must register messages in the same order for
	 * the ids to match.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public static final ForgeConfigSpec COMMON_CONFIG;
	public static final NothingThereConfig.Common COMMON;

	static {
		// configure returns a pair whose left side is the Common holder and whose right side is
		// the built spec.
		final var specPair = new ForgeConfigSpec.Builder().configure(builder -> new NothingThereConfig.Common(builder));
		COMMON_CONFIG = specPair.getRight();
		COMMON = specPair.getLeft();
	}
}

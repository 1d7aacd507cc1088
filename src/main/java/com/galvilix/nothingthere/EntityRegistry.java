/*
 * Registers the nothing_there entity type with a 0.6 by 1.8 box, gives it plain mob attributes
 * when Forge asks for them, and queues the entity's one-time initialize step on common setup.
 * NOTHING_THERE.get() works only after the deferred register has run.
 */
package com.galvilix.nothingthere;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRegistry {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "nothing_there");

	/**
	 * The same constructor reference serves both factories; for the client one, Java picks the
	 * overload that takes the spawn packet and the level.
	 */
	public static final RegistryObject<EntityType<NothingThereEntity>> NOTHING_THERE = REGISTRY.register("nothing_there",
			() -> EntityType.Builder.<NothingThereEntity>m_20704_(NothingThereEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f)
					.setCustomClientFactory(NothingThereEntity::new).m_20712_("nothing_there"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(NOTHING_THERE.get(), Mob.m_21552_().m_22265_());
	}

	@SubscribeEvent
	public static void commonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers initialize to the main thread after parallel setup.
		event.enqueueWork(NothingThereEntity::initialize);
	}
}

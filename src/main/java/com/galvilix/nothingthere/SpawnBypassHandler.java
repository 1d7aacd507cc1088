/*
 * Decides where the NOTHING_THERE entity type may spawn, using Forge spawn events and limits read
 * from NothingThereMain.COMMON. onSpawnCheck runs the light, dimension, sky, height and spacing
 * checks in that order. The first failing check sets DENY and returns, and passing all of them
 * sets ALLOW. onPositionCheck sets ALLOW for every position check of that type. Events for other
 * entity types are left as they are.
 */
package com.galvilix.nothingthere;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static methods on the Forge bus, so handlers added here must also
 * be static.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnBypassHandler {

    @SubscribeEvent
    public static void onSpawnCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        // Only this type is judged, and any other type keeps the result that other handlers gave
        // it.
        if (event.getEntityType() == EntityRegistry.NOTHING_THERE.get()) {
            LevelAccessor level = event.getLevel();
            BlockPos pos = event.getPos();

            // Check light level
            if (level.m_46803_(pos) > NothingThereMain.COMMON.maximumLightLevel.get()) {
                event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.DENY);
                return;
            }

            //Check dimension
            if (level instanceof Level fullLevel) {
                // The dimension rule applies only when the accessor is a full Level; for other
                // accessors the check is skipped.
                if (!fullLevel.m_46472_().equals(Level.f_46428_)) {
                    if (NothingThereMain.COMMON.overworldOnly.get()) {
                        event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.DENY);
                        return;
                    }
                }
            }

            //Check underground
            if(level.m_45527_(pos)) {
                if (NothingThereMain.COMMON.undergroundOnly.get()) {
                    event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.DENY);
                    return;
                }
            }

            //Check that the spawn is not above the max height
            if (pos.m_123342_() > NothingThereMain.COMMON.maximumSpawnHeight.get()) {
                event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.DENY);
                return;
            }

            //Check distance to other Nothing There entities
            AABB box = new AABB(pos).m_82400_(NothingThereMain.COMMON.minimumDistance.get());
            List<NothingThereEntity> nearby = level.m_6443_(NothingThereEntity.class, box, nte -> true);
            if (!nearby.isEmpty()) {
                event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.DENY);
                return;
            }

            //Everything is passing - forcing entity to spawn
            event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.ALLOW);

        }
    }

    @SubscribeEvent
    public static void onPositionCheck(MobSpawnEvent.PositionCheck event) {
        // This event carries the entity itself, so its type comes from m_6095_ rather than from
        // the event.
        if (event.getEntity().m_6095_() == EntityRegistry.NOTHING_THERE.get()) {
            event.setResult(MobSpawnEvent.PositionCheck.Result.ALLOW); // Bypass built-in spawn conditions
        }
    }
}

/*
 * Draws the entity as a humanoid with one fixed texture. It skips the draw when client lighting is
 * respected, the entity is not leaping and the block light passed in is above the configured
 * maximum. While the entity warns, its render offset jitters at random on x and z. Both checks
 * read the common config on every call, so a changed setting applies from the next draw.
 */
package com.galvilix.nothingthere;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class EntityRenderer extends HumanoidMobRenderer<NothingThereEntity, HumanoidModel<NothingThereEntity>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("nothing_there", "textures/entity/nothing_there.png");
	private final RandomSource random = RandomSource.m_216327_();

	public EntityRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public void m_7392_(NothingThereEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Handheld light reaches the renderer as the block light of packedLight.
		if (NothingThereMain.COMMON.respectClientLighting.get() && !entity.isLeaping()
				&& LightTexture.m_109883_(packedLight) > NothingThereMain.COMMON.maximumLightLevel.get()) {
			return;
		}
		super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public Vec3 m_7860_(NothingThereEntity entity, float partialTicks) {
		if (!entity.isWarning()) {
			return super.m_7860_(entity, partialTicks);
		}
		double scale = NothingThereMain.COMMON.twitchiness.get() / 100;
		// Each offset falls between -scale/2 and scale/2, and y is never moved.
		return new Vec3((this.random.m_188500_() - 0.5) * scale, 0, (this.random.m_188500_() - 0.5) * scale);
	}

	@Override
	public ResourceLocation m_5478_(NothingThereEntity entity) {
		return TEXTURE;
	}
}

// Stand-in for Minecraft's EntityRenderer: records the texture it draws with.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity> {
	public final java.util.List<ResourceLocation> drawn = new java.util.ArrayList<>();
	protected EntityRenderer(EntityRendererProvider.Context context) {}
	public abstract ResourceLocation m_5478_(T entity);
	public Vec3 m_7860_(T entity, float partialTicks) { return new Vec3(0, 0, 0); }
	/**
	 * Throws when the texture is absent from the classpath, which Minecraft doesn't do.
	 */
	public void m_7392_(T entity, float yaw, float partialTicks, com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.renderer.MultiBufferSource buffer, int packedLight) {
		ResourceLocation texture = m_5478_(entity);
		if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
			throw new IllegalStateException("Missing texture " + texture);
		}
		if (!entity.m_20145_()) {
			drawn.add(texture);
		}
	}
}

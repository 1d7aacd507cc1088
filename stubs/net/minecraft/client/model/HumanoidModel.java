// Stand-in for Minecraft's HumanoidModel.
package net.minecraft.client.model;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> {
	/**
	 * Ignores the root part; Minecraft builds the head, body and limbs from it.
	 */
	public HumanoidModel(net.minecraft.client.model.geom.ModelPart root) {}
}

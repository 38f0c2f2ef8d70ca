/*
 * Defines an eight-part humanoid entity model with tentacles, built in code as a mesh on a 128x128
 * texture. Most limbs are an empty pivot part at a joint, holding a child cube group that is
 * shifted and tilted about Z. Rendering draws each top-level part, and the children follow their
 * parents. The animation step rotates the head toward the look direction and swings legs and arms
 * from the walk values.
 */
package net.mcreator.hauntedwoods.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class ModelSlenderman<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer id under which createBodyLayer's definition is registered and later baked into the
	 * root part passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("haunted_woods", "model_slenderman"), "main");
	public final ModelPart Rightleg;
	public final ModelPart rightarm;
	public final ModelPart leftarm;
	public final ModelPart Head;
	public final ModelPart TentaclesLeft;
	public final ModelPart TentaclesRight;
	public final ModelPart Chest;
	public final ModelPart Leftleg;

	/**
	 * Each string must match the name used in createBodyLayer exactly; renaming only one side
	 * breaks the pairing.
	 */
	public ModelSlenderman(ModelPart root) {
		// Only top-level names are fetched here; the cube_rN children are reached through their
		// parents.
		this.Rightleg = root.m_171324_("Rightleg");
		this.rightarm = root.m_171324_("rightarm");
		this.leftarm = root.m_171324_("leftarm");
		this.Head = root.m_171324_("Head");
		this.TentaclesLeft = root.m_171324_("TentaclesLeft");
		this.TentaclesRight = root.m_171324_("TentaclesRight");
		this.Chest = root.m_171324_("Chest");
		this.Leftleg = root.m_171324_("Leftleg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Pivot at (-4, 8, 0). Its child offset (4, 16, 0) puts the cube origin at (0, 24, 0) in
		// root space. The cube from x -7 to -3 and y -16 to 0 therefore covers x -7 to -3 and y 8
		// to 24 in root space, before the 0.0873 rad (about 5°) tilt.
		PartDefinition Rightleg = partdefinition.m_171599_("Rightleg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 8.0F, 0.0F));

		// In each cube, the integer pair picks the texture corner, and the six floats give the box
		// corner then its width, height and depth. All of these must fit inside 128x128.
		Rightleg.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 25)
				.m_171488_(-7.0F, -16.0F, -2.0F, 4.0F, 16.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 16.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition rightarm = partdefinition.m_171599_("rightarm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, -5.0F, 0.0F));

		rightarm.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(16, 25)
				.m_171488_(-11.0F, -30.0F, -2.0F, 3.0F, 22.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, 29.0F, 0.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition leftarm = partdefinition.m_171599_("leftarm", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, -5.0F, 0.0F));

		leftarm.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 25)
				.m_171488_(7.0F, -30.0F, -2.0F, 3.0F, 22.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 29.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// Head and Chest carry their cubes directly, with no tilted child, so the head rotation
		// set in m_6973_ turns them about their own pivot.
		partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(45, 41)
				.m_171488_(-4.0F, -8.0F, -2.0F, 7.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

		// Two cube groups hang off this pivot, tilted -0.2182 and -0.3054 rad about Z, which gives
		// the branches two different slants.
		PartDefinition TentaclesLeft = partdefinition.m_171599_("TentaclesLeft", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

		TentaclesLeft.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(16, 52)
				.m_171488_(13.0F, -17.0F, 3.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(48, 0)
				.m_171488_(15.0F, -21.0F, 3.0F, 9.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(38, 58)
				.m_171488_(17.0F, -29.0F, 3.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 52)
				.m_171488_(9.0F, -23.0F, 3.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 60)
				.m_171488_(22.0F, -25.0F, 3.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(30, 57)
				.m_171488_(11.0F, -34.0F, 3.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(8, 60)
				.m_171488_(16.0F, -29.0F, 3.0F, 1.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(45, 25)
				.m_171488_(6.0F, -26.0F, 3.0F, 10.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.0F, 0.0F, -0.2182F));

		TentaclesLeft.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(53, 8)
				.m_171488_(15.0F, -34.0F, 3.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(27, 0)
				.m_171488_(16.0F, -37.0F, 4.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

		// The π turn about Y maps x to -x and z to -z. Cubes built at positive x, like the left
		// set, therefore land on the negative-x side, and the pivot's z of 7 moves their z of 3 to
		// 5 back to 2 to 4.
		PartDefinition TentaclesRight = partdefinition.m_171599_("TentaclesRight", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -1.0F, 7.0F, 0.0F, 3.1416F, 0.0F));

		TentaclesRight.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(42, 54)
				.m_171488_(13.0F, -17.0F, 3.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(53, 4)
				.m_171488_(15.0F, -21.0F, 3.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(54, 56)
				.m_171488_(19.0F, -27.0F, 3.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(50, 30)
				.m_171488_(9.0F, -23.0F, 3.0F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(11, 25)
				.m_171488_(21.0F, -21.0F, 3.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(34, 46)
				.m_171488_(11.0F, -34.0F, 3.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(14, 60)
				.m_171488_(18.0F, -27.0F, 3.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(40, 21)
				.m_171488_(6.0F, -25.0F, 3.0F, 12.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.0F, 0.0F, -0.2182F));

		TentaclesRight.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(16, 56)
				.m_171488_(15.0F, -31.0F, 3.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(53, 12)
				.m_171488_(20.0F, -34.0F, 3.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 25.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

		// A 11x14x5 body whose top is at y -7, with a 15x1x5 bar directly above it at y -8 that
		// reaches two units past each side.
		partdefinition.m_171599_("Chest", CubeListBuilder.m_171558_().m_171514_(0, 0)
				.m_171488_(-5.0F, -7.0F, -2.0F, 11.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 19)
				.m_171488_(-7.0F, -8.0F, -2.0F, 15.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 1.0F, 0.0F));

		PartDefinition Leftleg = partdefinition.m_171599_("Leftleg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 8.0F, 0.0F));

		Leftleg.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(35, 0)
				.m_171488_(2.0F, -16.0F, -2.0F, 4.0F, 16.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 16.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Every part gets the same light, overlay and colour, so tinting or fading applies to the
	 * whole model uniformly.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue,
			float alpha) {
		Rightleg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightarm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftarm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		TentaclesLeft.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		TentaclesRight.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Chest.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Leftleg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Divides by 180/π to turn degrees into radians; 90° becomes about 1.5708.
		this.Head.f_104204_ = netHeadYaw / (180f / (float) Math.PI);
		this.Head.f_104203_ = headPitch / (180f / (float) Math.PI);
		// The legs use the same term with opposite signs, so one swings forward as the other
		// swings back. A limbSwingAmount of 0 keeps both still.
		this.Leftleg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		this.Rightleg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		// The arms use a lower 0.6662 rate than the legs' 1.0, and adding π to the right arm puts
		// it half a period out of step with the left.
		this.rightarm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.leftarm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
	}
}

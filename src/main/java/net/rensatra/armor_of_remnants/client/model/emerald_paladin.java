/*
 * Describes an armoured humanoid entity model with eight top-level parts: head, body, two arms,
 * two legs and two shoes. createBodyLayer builds the mesh, hanging plume, cape, tasset and
 * pauldron pieces off those parts, and returns it with the values 128 and 128. The constructor
 * takes a root part and pulls out the eight top-level parts by the names createBodyLayer gives
 * them. The render method draws those eight in a fixed order with one shared set of light, overlay
 * and colour values, and the setup method leaves every part as it is.
 */
package net.rensatra.armor_of_remnants.client.model;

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
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity type, because neither the setup method nor the render method reads the
 * entity.
 */
public class emerald_paladin<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key for this layer, made from a namespace and path plus the layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("modid", "emerald_paladin"), "main");
	/**
	 * The eight public fields are the only parts the render method touches; child pieces such as
	 * the plume and capes have no field of their own.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	public final ModelPart RightShoe;
	public final ModelPart LeftShoe;

	/**
	 * Each string here must match a top-level name passed in createBodyLayer exactly, case
	 * included, since the two are only linked by these names.
	 */
	public emerald_paladin(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightShoe = root.m_171324_("RightShoe");
		this.LeftShoe = root.m_171324_("LeftShoe");
	}

	/**
	 * Builds each part from one or more cubes, each with a texture offset and a deformation, and
	 * places it with a pose. Left and right pieces mostly mirror each other by negating x values
	 * and the last rotation value.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -3.6F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
				.m_171514_(72, 38).m_171488_(-4.0F, -8.5F, -4.4F, 8.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The four plume pieces step upward from y -3.0 to -10.4 and forward from z 8.4 to 2.1,
		// each tilted by its own negative first rotation value.
		Head.m_171599_("plumeBottom_r1", CubeListBuilder.m_171558_().m_171514_(64, 20)
				.m_171488_(0.0F, -3.0F, -1.0F, 1.0F, 3.0F, 5.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F,
						-3.0F, 8.4F, -0.829F, 0.0F, 0.0F));

		Head.m_171599_("plumeMiddle_r1", CubeListBuilder.m_171558_().m_171514_(48, 11)
				.m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.5F,
						-8.0F, 6.0F, -1.309F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r1", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171488_(
				-4.0F, -4.0F, -1.0F, 5.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -10.4F,
						2.1F, -0.5236F, 0.0F, 0.0F));

		Head.m_171599_("plumeBase_r1", CubeListBuilder.m_171558_().m_171514_(0, 65).m_171488_(
				-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -8.3F,
						1.7F, -0.5236F, 0.0F, 0.0F));

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_()
				.m_171514_(86, 56).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// capeLeft and capeRight are a mirrored pair: pose x 11.9211 becomes -11.9211, the last
		// two values 0.4205 and 0.1201 flip sign, and y, z and 0.2875 stay the same.
		Body.m_171599_("capeLeft_r1", CubeListBuilder.m_171558_()
				.m_171514_(16, 54).m_171488_(-7.0F, 4.0F, 1.0F, 6.0F, 18.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(11.9211F, 1.7414F, -0.4669F, 0.2875F, 0.4205F, 0.1201F));

		Body.m_171599_("capeRight_r1", CubeListBuilder.m_171558_()
				.m_171514_(48, 52).m_171488_(1.0F, 4.0F, 1.0F, 6.0F, 18.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-11.9211F, 1.7414F, -0.4669F, 0.2875F, -0.4205F, -0.1201F));

		Body.m_171599_("capeMiddle_r1", CubeListBuilder.m_171558_()
				.m_171514_(0, 14).m_171488_(-5.0F, -2.0F, 1.0F, 12.0F, 24.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 1.0F, 2.3F, 0.2618F, 0.0F, 0.0F));

		// Front and back tassets share texture region 60,55 and one cube; only z (2.8 against
		// -2.8) and the sign of 0.1745 differ, so a single shape covers both faces.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_()
				.m_171514_(60, 55).m_171488_(-3.0F, -2.0F, -0.5F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 13.0F, 2.8F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_()
				.m_171514_(60, 55).m_171488_(-3.0F, -2.0F, -0.5F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 13.0F, -2.8F, -0.1745F, 0.0F, 0.0F));

		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_()
				.m_171514_(32, 52).m_171488_(-3.7F, 3.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The plating uses a larger deformation (0.7) than the pauldron beneath it (0.5) and a
		// pivot 1.5 higher (2.9375 against 4.4375).
		RightArm.m_171599_("pauldronPlating_r1", CubeListBuilder.m_171558_()
				.m_171514_(56, 30).m_171488_(-3.0941F, -6.0F, -1.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.7F)), PartPose.m_171423_(-2.0359F, 2.9375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_()
				.m_171514_(40, 41).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// Left-side parts reuse the right-side texture regions, mirrored
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_()
				.m_171514_(32, 52).m_171480_().m_171488_(-0.3F, 3.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// Mirrored cube starts follow -(right start + width): for the pauldron, -(-3.0941 + 4.0) =
		// -0.9059, and for the plating, -(-3.0941 + 3.0) = 0.0941.
		LeftArm.m_171599_("pauldronPlating_r2", CubeListBuilder.m_171558_()
				.m_171514_(56, 30).m_171480_().m_171488_(0.0941F, -6.0F, -1.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.7F)).m_171555_(false),
				PartPose.m_171423_(2.0359F, 2.9375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		LeftArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_()
				.m_171514_(40, 41).m_171480_().m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false),
				PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// Legs pivot at x ±1.9 and y 12.0, close to but not equal to the shoes' ±2.0.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_()
				.m_171514_(24, 30).m_171488_(-2.4F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// On the legs the mirror call is split: the right bottom tasset and the left top tasset
		// carry m_171480_, while the other two do not.
		RightLeg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_()
				.m_171514_(92, 21).m_171480_().m_171488_(-1.1F, -2.5F, -1.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.6F)).m_171555_(false),
				PartPose.m_171423_(-2.5F, 3.5F, -1.0F, 0.0F, 0.0F, 0.2094F));

		RightLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_()
				.m_171514_(16, 43).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// Unlike the arms, LeftLeg takes its own texture region, 79,94, rather than reusing
		// RightLeg's 24,30.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_()
				.m_171514_(79, 94).m_171488_(-1.6F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		// This pivot sits at y 3.4 where the right side uses 3.5, so the pair is not exactly
		// symmetric.
		LeftLeg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_()
				.m_171514_(92, 21).m_171488_(-1.9F, -2.5F, -1.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(2.5F, 3.4F, -1.0F, 0.0F, 0.0F, -0.2094F));

		LeftLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_()
				.m_171514_(16, 43).m_171480_().m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// Shoes are added to the root rather than to the legs, and their results are not kept
		// because the constructor looks them up by name.
		partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_()
				.m_171514_(0, 58).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)),
				PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_()
				.m_171514_(60, 48).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)),
				PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// All texture offsets above, up to 92 across and 94 down, must fit within the 128 by 128
		// values given here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// No animation; the parts keep their baked pose
	}

	/**
	 * Every part gets the same light, overlay and colour, so a single tint applies to the whole
	 * armour. Any new top-level part needs a field, a lookup in the constructor and a call here,
	 * or this method will not draw it.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

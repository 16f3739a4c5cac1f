/*
 * Builds and draws a fixed, unanimated armour model made of eight root parts: Head, Body,
 * RightArm, LeftArm, RightLeg, LeftLeg, RightShoe and LeftShoe. The static createBodyLayer
 * describes every cube and rotated child piece in a mesh using literal numbers. The constructor
 * picks the eight root parts out of a root ModelPart by the same names that createBodyLayer
 * registers. m_7695_ passes its render arguments to each of those parts in a fixed order. m_6973_
 * ignores its input, so nothing in this class moves a part after construction.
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
 * Keeps no state except the eight root parts. All geometry comes from the static createBodyLayer,
 * so two instances can differ only in the root they were built from.
 */
public class eclipse_armor<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies the layer this model belongs under; it carries no geometry itself.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "eclipse_armor"), "main");
	/**
	 * Each of the eight fields is assigned exactly once, in the constructor. The child pieces
	 * added in createBodyLayer get no fields, so this class reaches them only through these parts.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	/**
	 * The shoes are their own root parts rather than children of the legs, so they are looked up
	 * and drawn separately from RightLeg and LeftLeg.
	 */
	public final ModelPart RightShoe;
	public final ModelPart LeftShoe;

	/**
	 * The eight strings must match the eight names that createBodyLayer registers directly on
	 * partdefinition. Adding or renaming a root part means changing createBodyLayer, this
	 * constructor and the render list in m_7695_ together.
	 */
	public eclipse_armor(ModelPart root) {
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
	 * Left and right pieces are mostly written as mirror pairs: the child x offset flips sign, the
	 * cube x origin moves so its span mirrors across x = 0, and the y and z rotations flip sign
	 * while the x rotation stays. A few pieces are centred instead, or cover both sides within one
	 * child.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Only the first Head cube gets a nonzero CubeDeformation (0.75F). The two cubes at x 4.8F
		// and -4.8F have identical sizes and use neighbouring texture offsets, (0, 101) and (16,
		// 101).
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(44, 90).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
		.m_171514_(0, 101).m_171488_(4.8F, -12.7F, -3.2F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 101).m_171488_(-4.8F, -12.7F, -3.2F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 121).m_171488_(-4.0F, -8.0F, -4.6F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 87).m_171488_(-5.0F, -10.7F, 4.8F, 10.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// These two mirror each other. Right spans 2.0685 - 2.4685 = -0.4 to 0.6 in x and left
		// spans -2.0685 + 1.4685 = -0.6 to 0.4, both with width 1.0F. The y and z rotations swap
		// sign, and x stays -0.3737F.
		Head.m_171599_("topConjunctionRight_r1", CubeListBuilder.m_171558_().m_171514_(10, 128).m_171488_(-2.4685F, -4.9F, -1.05F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0685F, -6.8338F, -7.0042F, -0.3737F, 0.3723F, -0.3023F));

		Head.m_171599_("topConjunctionLeft_r1", CubeListBuilder.m_171558_().m_171514_(86, 127).m_171488_(1.4685F, -4.9F, -1.05F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0685F, -6.8338F, -7.0042F, -0.3737F, -0.3723F, 0.3023F));

		// cube_r1 and cube_r2 mirror each other: -2.3 - 1.0 = -3.3 to -2.3 against 2.3 + 0.0 = 2.3
		// to 3.3, with the y and z rotations negated. cube_r5 and cube_r6 form a mirrored pair the
		// same way around ±0.8F.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(64, 108).m_171488_(-1.0F, -3.0F, -1.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.3F, -2.7F, -4.4F, 0.1482F, 0.3829F, -0.2597F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(106, 80).m_171488_(0.0F, -3.0F, -1.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.3F, -2.7F, -4.4F, 0.1482F, -0.3829F, 0.2597F));

		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(42, 101).m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -2.6F, -4.8F, 0.1482F, 0.3829F, -0.2597F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(40, 101).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8F, -2.6F, -4.8F, 0.1542F, -0.4692F, 0.2452F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(38, 101).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8F, -2.8F, -5.4F, 0.1482F, -0.3829F, 0.2597F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(74, 90).m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8F, -2.8F, -5.4F, 0.1482F, 0.3829F, -0.2597F));

		// The feathers sit at offsets ±4.5F, with cube x origins pushed a further ±0.5F outward,
		// so their zero-width faces lie at x = 5.0 and x = -5.0.
		Head.m_171599_("platedFeatherLeft_r1", CubeListBuilder.m_171558_().m_171514_(92, 93).m_171488_(0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -2.0F, -1.0F, 0.3265F, 0.2347F, 0.0856F));

		Head.m_171599_("platedFeatherRight_r1", CubeListBuilder.m_171558_().m_171514_(74, 93).m_171488_(-0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -2.0F, -1.0F, 0.3265F, -0.2347F, -0.0856F));

		// Centred example: offset 5.0F plus cube x -10.5F with width 11.0F gives -5.5 to 5.5. Both
		// halo pieces share the x rotation -0.4363F and are three units apart in y (-18.0F and
		// -15.0F).
		Head.m_171599_("haloTop_r1", CubeListBuilder.m_171558_().m_171514_(0, 90).m_171488_(-10.5F, 0.0F, -1.0F, 11.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -18.0F, -3.0F, -0.4363F, 0.0F, 0.0F));

		Head.m_171599_("haloBottom_r1", CubeListBuilder.m_171558_().m_171514_(76, 82).m_171488_(-10.5F, 0.0F, -1.0F, 11.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -15.0F, -2.0F, -0.4363F, 0.0F, 0.0F));

		Head.m_171599_("crownDiamond_r1", CubeListBuilder.m_171558_().m_171514_(32, 101).m_171488_(-5.7F, -3.0F, -1.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -16.2F, -3.7F, -0.1022F, -0.1045F, -0.7875F));

		// This pair mirrors across x = 0. Offset -0.5 plus cube x -2.0 with width 6 gives -2.5 to
		// 3.5, and the left piece gives 0.5 - 4.0 = -3.5 to 2.5.
		Head.m_171599_("crownFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(28, 127).m_171488_(-2.0F, -4.7F, -7.0F, 6.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -10.3F, 2.6F, -0.1407F, 0.3678F, -0.3753F));

		Head.m_171599_("crownFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(126, 123).m_171488_(-4.0F, -4.7F, -7.0F, 6.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -10.3F, 2.6F, -0.1407F, -0.3678F, 0.3753F));

		// One child covers both sides of the head: -6.0 + 1.3 = -4.7 and -6.0 + 10.7 = 4.7. Both
		// cubes therefore share one pivot and the x rotation -0.3054F.
		Head.m_171599_("topSidePlateRight_r1", CubeListBuilder.m_171558_().m_171514_(128, 12).m_171488_(1.3F, -4.0F, -1.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 121).m_171488_(10.7F, -4.0F, -1.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -4.0F, -5.0F, -0.3054F, 0.0F, 0.0F));

		// Same two-sided layout at x -4.7 and 4.7, but with the x rotation flipped to 0.3054F and
		// the pivot at y -2.0F, z -4.0F instead of -4.0F, -5.0F.
		Head.m_171599_("bottomSidePlateRight_r1", CubeListBuilder.m_171558_().m_171514_(50, 127).m_171488_(1.3F, -3.5F, -0.6F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(112, 124).m_171488_(10.7F, -3.5F, -0.6F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -2.0F, -4.0F, 0.3054F, 0.0F, 0.0F));

		// Centred on x = 0 (-2.0685 + 1.5685 = -0.5, width 1.0F gives -0.5 to 0.5), so it needs no
		// mirror partner. Its x rotation -0.3054F matches topSidePlateRight_r1.
		Head.m_171599_("topConjunction_r1", CubeListBuilder.m_171558_().m_171514_(57, 139).m_171488_(1.5685F, -5.1662F, -1.2958F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0685F, -5.8338F, -6.0042F, -0.3054F, 0.0F, 0.0F));

		// Mirrored spans: -3.0 - 1.4 = -4.4 to 0.6 here, and 3.0 - 3.6 = -0.6 to 4.4 for
		// topLeftPlate_r1. Every rotation except x flips sign.
		Head.m_171599_("topRightPlate_r1", CubeListBuilder.m_171558_().m_171514_(116, 115).m_171488_(-1.4F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -6.0F, -5.0F, -0.4075F, 0.3356F, -0.3577F));

		Head.m_171599_("topLeftPlate_r1", CubeListBuilder.m_171558_().m_171514_(116, 107).m_171488_(-3.6F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -6.0F, -5.0F, -0.4075F, -0.3356F, 0.3577F));

		// The bottom pair follows the same pattern: -4.5 to 0.5 here and -0.5 to 4.5 on the left.
		Head.m_171599_("bottomRightPlate_r1", CubeListBuilder.m_171558_().m_171514_(122, 42).m_171488_(-1.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -3.0F, -4.9F, 0.3289F, 0.3736F, 0.1239F));

		Head.m_171599_("bottomLeftPlate_r1", CubeListBuilder.m_171558_().m_171514_(122, 36).m_171488_(-3.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -3.0F, -4.9F, 0.3289F, -0.3736F, -0.1239F));

		// The side cubes at x -4.7F and 3.7F, each 1.0F wide, span -4.7 to -3.7 and 3.7 to 4.7.
		// The y 6.0F pair repeats those x positions. Only the first cube uses a deformation
		// (0.11F).
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(156, 112).m_171488_(-4.0F, 10.0F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.11F))
		.m_171514_(32, 115).m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(41, 135).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 68).m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 89).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Front and back tassets use the same cube, sitting at z +2.8F and -2.8F with x rotations
		// of opposite sign.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(122, 58).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 2.8F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(122, 48).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -2.8F, -0.1745F, 0.0F, 0.0F));

		// Centred in x (-12.5F with width 25.0F), and set further along +z (11.5F) than any other
		// Body child.
		Body.m_171599_("eclipseElipse_r1", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171488_(-12.5F, -15.0F, 0.0F, 25.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 11.5F, -0.1309F, 0.0F, 0.0F));

		// Three wing pairs fan out with y rotations of ±0.5236F, ±0.4189F and ±0.3491F, negative
		// on the left. Left cubes run -1 to 36 in x and right cubes -36 to 1.
		Body.m_171599_("wingLeftBack_r1", CubeListBuilder.m_171558_().m_171514_(2, 45).m_171488_(-1.0F, -11.0F, -0.5F, 37.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 5.0F, 0.0F, -0.5236F, 0.0F));

		Body.m_171599_("wingRightBack_r1", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(-36.0F, -11.0F, -1.0F, 37.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 5.5F, 0.0F, 0.5236F, 0.0F));

		// Both middle wings share texture offset (180, 1) and a 36.0F width. Only the left one
		// brackets its cube with m_171480_() and m_171555_(false).
		Body.m_171599_("wingLeftMiddle_r1", CubeListBuilder.m_171558_().m_171514_(180, 1).m_171480_().m_171488_(-1.0F, -11.0F, -1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.2F, -13.0F, 5.5F, 0.0F, -0.4189F, 0.0F));

		Body.m_171599_("wingRightMiddle_r1", CubeListBuilder.m_171558_().m_171514_(180, 1).m_171488_(-35.0F, -11.0F, -1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -13.0F, 5.5F, 0.0F, 0.4189F, 0.0F));

		Body.m_171599_("wingLeftFront_r1", CubeListBuilder.m_171558_().m_171514_(2, 45).m_171488_(-1.0F, -11.0F, -1.0F, 37.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 5.5F, 0.0F, -0.3491F, 0.0F));

		Body.m_171599_("wingRightFront_r1", CubeListBuilder.m_171558_().m_171514_(1, 0).m_171488_(-36.0F, -11.0F, -1.0F, 37.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 5.5F, 0.0F, 0.3491F, 0.0F));

		// Mirrored across x = 0: 3.0 - 20.0 = -17 to -16 and -3.0 + 19.0 = 16 to 17. Both share
		// the x rotation 0.7854F, and their z rotations are opposite.
		Body.m_171599_("rightEclipseDiamond_r1", CubeListBuilder.m_171558_().m_171514_(76, 54).m_171488_(-20.0F, -3.3F, -1.0F, 1.0F, 14.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 3.0F, -7.0F, 0.7854F, 0.0F, -0.2182F));

		Body.m_171599_("leftEclipseDiamond_r1", CubeListBuilder.m_171558_().m_171514_(76, 26).m_171488_(19.0F, -3.3F, -1.0F, 1.0F, 14.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 3.0F, -7.0F, 0.7854F, 0.0F, 0.2182F));

		// Each plate pair shares one texture offset, (104, 110) at the back and (64, 110) at the
		// front. One side of each pair takes the m_171480_()/m_171555_(false) bracket: the right
		// at the back, the left at the front. The spans -4.8 to 0.2 and -0.2 to 4.8 overlap by 0.4
		// in the middle.
		Body.m_171599_("backPlateRight_r1", CubeListBuilder.m_171558_().m_171514_(104, 110).m_171480_().m_171488_(-4.8F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 3.5F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("backPlateLeft_r1", CubeListBuilder.m_171558_().m_171514_(104, 110).m_171488_(-0.2F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 3.5F, -0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("frontPlateLeft_r1", CubeListBuilder.m_171558_().m_171514_(64, 110).m_171480_().m_171488_(-0.2F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -3.5F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("frontPlateRight_r1", CubeListBuilder.m_171558_().m_171514_(64, 110).m_171488_(-4.8F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -3.5F, 0.1745F, 0.2182F, 0.0F));

		// Arm origins sit at x -5.0F and 5.0F. The right cube spans -3.7 to 0.3 locally, mirroring
		// the left's -0.3 to 3.7. The arm cube and the pauldron cube both use deformation 0.8F.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(76, 110).m_171488_(-3.7F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		RightArm.m_171599_("shoulderPlateBack2_r1", CubeListBuilder.m_171558_().m_171514_(128, 8).m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -3.1F, 2.5F, 0.0F, -0.0873F, 0.3927F));

		RightArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(128, 0).m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 2.5F, 0.0F, -0.1745F, 0.3927F));

		RightArm.m_171599_("shoulderPlateFront2_r1", CubeListBuilder.m_171558_().m_171514_(0, 128).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -3.0F, -2.4F, 0.0F, 0.0873F, 0.3927F));

		RightArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(40, 127).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.4F, 0.0F, 0.1745F, 0.3927F));

		// The front and back diamonds sit at z -3.6F and 3.6F, with y rotations of -1.5708F and
		// 1.5708F and a shared z rotation of 0.9599F.
		RightArm.m_171599_("pauldronDiamondBack_r1", CubeListBuilder.m_171558_().m_171514_(102, 124).m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, 3.6F, 0.0F, 1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondFront_r1", CubeListBuilder.m_171558_().m_171514_(92, 124).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, -3.6F, 0.0F, -1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondBottom_r1", CubeListBuilder.m_171558_().m_171514_(116, 123).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, 0.2F, -2.0F, -0.7977F, -0.0012F, 0.0335F));

		RightArm.m_171599_("pauldronDiamondTop_r1", CubeListBuilder.m_171558_().m_171514_(16, 121).m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -2.0F, -2.0F, -0.8021F, -0.0031F, -0.1515F));

		// Mirrored example: -2.1359 - 3.0941 = -5.23 to -1.23 here, and 2.1359 - 0.9059 = 1.23 to
		// 5.23 for pauldron_r2.
		RightArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_().m_171514_(106, 59).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// The left arm repeats the right arm's child list with _r2 suffixes, cube x origins moved
		// to the other side and rotation signs flipped.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(106, 70).m_171488_(-0.3F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		LeftArm.m_171599_("shoulderPlateBack2_r2", CubeListBuilder.m_171558_().m_171514_(128, 4).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -3.1F, 2.5F, 0.0F, 0.0873F, -0.3927F));

		LeftArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(122, 76).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, 2.3F, 0.0F, 0.1745F, -0.3927F));

		LeftArm.m_171599_("shoulderPlateFront2_r2", CubeListBuilder.m_171558_().m_171514_(76, 127).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, -2.0F, 0.0F, -0.0873F, -0.3927F));

		LeftArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(64, 104).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -2.5F, 0.0F, -0.1745F, -0.3927F));

		LeftArm.m_171599_("pauldronDiamondBack_r2", CubeListBuilder.m_171558_().m_171514_(66, 124).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, 3.6F, 0.0F, -1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondFront_r2", CubeListBuilder.m_171558_().m_171514_(56, 124).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, -3.6F, 0.0F, 1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondBottom_r2", CubeListBuilder.m_171558_().m_171514_(122, 97).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4F, 0.2F, -2.0F, -0.7977F, 0.0012F, -0.0335F));

		LeftArm.m_171599_("pauldronDiamondTop_r2", CubeListBuilder.m_171558_().m_171514_(122, 26).m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -2.0F, -2.0F, -0.8021F, 0.0031F, 0.1515F));

		LeftArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_().m_171514_(106, 48).m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// Leg spans in x are -1.9 - 2.4 = -4.3 to -0.3 and 1.9 - 1.6 = 0.3 to 4.3. Their children
		// use larger deformations (0.6F and 0.75F) than the leg cubes (0.5F).
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(70, 135).m_171488_(-2.4F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		RightLeg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_().m_171514_(16, 113).m_171488_(-2.6F, -5.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(-2.0F, 10.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_().m_171514_(106, 26).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(48, 104).m_171488_(-1.6F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		LeftLeg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_().m_171514_(0, 113).m_171488_(-1.4F, -5.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(2.0F, 10.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_().m_171514_(32, 104).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(1.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The shoes sit at x ±2.0F rather than the legs' ±1.9F. Their cube runs from 12 + 8.9 =
		// 20.9 to 23.9 in y, starting 0.8 past the end of the leg cube, which runs 12 - 0.9 = 11.1
		// to 20.1.
		partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(120, 80).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(76, 120).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
		// Every texture offset above stays under both 256 values: the largest first value is 180
		// and the largest second value is 139.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Ignores all six arguments.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Static model: no animation
	}

	/**
	 * All eight calls receive identical arguments, so no part is drawn differently from another
	 * here. A new root part must also be added to this list, or it is kept in a field but never
	 * passed on.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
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

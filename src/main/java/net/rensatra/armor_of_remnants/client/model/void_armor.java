/*
 * Describes a piece of wearable armor as a model that works for any entity type. A static builder
 * lays out a mesh of eight named root parts with decorative child pieces hung under them. The
 * constructor takes the root baked from that mesh and keeps the eight root parts in fields.
 * Rendering draws those parts into one vertex consumer with the caller's light, overlay and
 * colour. The part name strings are the only link between builder and constructor, so a name
 * changed in one place must be changed in the other.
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
 * Generic over T so one model can be attached to any entity type; the eight part fields are final,
 * so each is set once in the constructor and never reassigned.
 */
public class void_armor<T extends Entity> extends EntityModel<T> {
	/**
	 * Names this model's layer with namespace "modid", path "void_armor" and layer "main";
	 * whatever registers createBodyLayer and later bakes the root for the constructor must use
	 * this same constant so both refer to one layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "void_armor"), "main");
	/**
	 * Only root-level parts of the baked mesh are kept; pieces such as cube_r1 or body_r5 are
	 * reached only through the part they were added under.
	 */
	public final ModelPart head;
    public final ModelPart body;
    public final ModelPart right_arm;
    public final ModelPart left_arm;
    public final ModelPart right_leg;
    /**
     * This field and its part name, "Left_leg", both have a capital L, unlike every other part, so
     * the constructor's lookup must keep that exact spelling.
     */
    public final ModelPart Left_leg;
    /**
     * The shoes are separate root parts rather than children of the legs, pivoting at x -2.0 and
     * 2.0 where the legs pivot at -1.9 and 1.9, so a pose given to a leg is not passed on to its
     * shoe.
     */
    public final ModelPart right_shoe;
    public final ModelPart left_shoe;

	/**
	 * Expects root to be the part baked from createBodyLayer's mesh; each string below must match
	 * exactly one of the eight root names that builder registers.
	 */
	public void_armor(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.right_leg = root.m_171324_("right_leg");
		this.Left_leg = root.m_171324_("Left_leg");
		this.right_shoe = root.m_171324_("right_shoe");
		this.left_shoe = root.m_171324_("left_shoe");
	}

	/**
	 * Builds a fixed tree: head, body, both arms and both legs get child pieces through the
	 * PartDefinition returned when they are added, while the two shoes get none. Root parts take
	 * three-value poses, and child pieces take six-value poses whose last three values carry the
	 * tilts.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The main head box and the arm, leg and shoe boxes use CubeDeformation values from 0.5 to
		// 0.75 so they are drawn larger than their listed size, while the decorative pieces mostly
		// use 0.0.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(1, 1).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each piece added to head from here on follows head's pose, because it is a child of head
		// and not of the root.
		head.m_171599_("aquaHalo_r1", CubeListBuilder.m_171558_().m_171514_(-11, 80).m_171488_(-10.5F, 0.0F, -1.0F, 11.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -18.0F, -2.0F, -0.6545F, 0.0F, 0.0F));

		head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(77, 26).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.6F, -8.8F, -3.0F, -0.3054F, 0.0F, 0.0F));

		head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(77, 26).m_171488_(1.0F, -4.0F, -1.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.6F, -8.6F, -3.1F, -0.3054F, 0.0F, 0.0F));

		// cube_r3 chains two m_171488_ calls under one pose and one texture offset, (86, 54), with
		// first coordinates 1.3 and 10.7, so both copies tilt together; cube_r4 does the same with
		// (88, 36).
		head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(86, 54).m_171480_().m_171488_(1.3F, -5.0F, -1.0F, 0.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(86, 54).m_171488_(10.7F, -5.0F, -1.0F, 0.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -3.6F, -4.8F, -0.3054F, 0.0F, 0.0F));

		head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(88, 36).m_171480_().m_171488_(1.3F, -3.5F, -0.6F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(88, 36).m_171488_(10.7F, -3.5F, -0.6F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -2.0F, -4.1F, 0.3054F, 0.0F, 0.0F));

		// cube_r5 and cube_r12 mirror each other: the x offset flips sign (-3.0 and 3.0), the last
		// two angles flip sign (0.3736, 0.1239 against -0.3736, -0.1239), and the first angle
		// stays 0.3289. The pairs r6/r7, r8/r9 and r10/r11 follow the same rule, so editing one
		// side means editing its partner.
		head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(115, 48).m_171488_(-1.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -3.0F, -5.0F, 0.3289F, 0.3736F, 0.1239F));

		head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(116, 30).m_171488_(-1.5F, -6.8F, -0.6F, 5.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -9.8F, -3.8F, -0.3289F, 0.3736F, -0.1239F));

		head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(116, 30).m_171480_().m_171488_(-3.5F, -6.8F, -0.6F, 5.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -9.8F, -3.8F, -0.3289F, -0.3736F, 0.1239F));

		head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(114, 40).m_171480_().m_171488_(-3.5F, -2.8F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -6.0F, -5.0F, -0.3289F, -0.3736F, 0.1239F));

		head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(114, 40).m_171488_(-1.5F, -2.8F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -6.0F, -5.0F, -0.3289F, 0.3736F, -0.1239F));

		head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(116, 59).m_171488_(-1.5F, -1.2F, -0.6F, 5.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.7F, -4.3F, -4.8F, 0.0F, 0.3927F, -0.3054F));

		head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(116, 59).m_171480_().m_171488_(-3.5F, -1.2F, -0.6F, 5.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.7F, -4.3F, -4.8F, 0.0F, -0.3927F, 0.3054F));

		head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(115, 48).m_171480_().m_171488_(-3.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -3.0F, -5.0F, 0.3289F, -0.3736F, -0.1239F));

		// head_r1 and head_r2 mirror by the same sign rule (6.0 and -6.0; 0.2152, 0.0231 against
		// -0.2152, -0.0231). Only the second brackets its box with m_171480_() and
		// m_171555_(false), a bracket one member of the left/right pairs here uses and its partner
		// omits.
		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(23, 84).m_171488_(-1.0F, -13.0F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 0.0F, -1.0F, 0.3443F, 0.2152F, 0.0231F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(23, 84).m_171480_().m_171488_(1.0F, -13.0F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, 0.0F, -1.0F, 0.3443F, -0.2152F, -0.0231F));

		// The body root holds four boxes in one builder: two pairs at x 3.7 and -4.7 with texture
		// offsets (26, 79) and (39, 73). The negative-x copy of each pair is the bracketed one.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(26, 79).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(26, 79).m_171480_().m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(39, 73).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(39, 73).m_171480_().m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171480_().m_171488_(-4.8F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 3.0F, -0.0873F, -0.2182F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(-0.2F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 3.0F, -0.0873F, 0.2182F, 0.0F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(1, 27).m_171488_(-4.8F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -3.0F, 0.0873F, 0.2182F, 0.0F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(1, 27).m_171480_().m_171488_(-0.2F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -3.0F, 0.0873F, -0.2182F, 0.0F));

		// The two wing pieces share pivot height -12.0 and texture offset (56, 75), and differ
		// only by sign in x offset (1.0 and -1.0) and in the second angle (-0.48 and 0.48).
		body.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(56, 75).m_171480_().m_171488_(-1.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -12.0F, 3.0F, 0.0F, -0.48F, 0.0F));

		body.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(56, 75).m_171488_(-35.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -12.0F, 3.0F, 0.0F, 0.48F, 0.0F));

		body.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(1, 95).m_171488_(-1.0F, -8.0F, -8.0F, 1.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.5F, 8.0F, 0.0F, 0.7712F, 0.001F, 0.1845F));

		body.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(1, 95).m_171480_().m_171488_(0.0F, -8.0F, -8.0F, 1.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-15.5F, 8.0F, 0.0F, 0.7769F, -0.0008F, -0.1849F));

		// body_r7 has no partner, and its z offset of 11.0 is larger than that of any other body
		// piece.
		body.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(75, 2).m_171488_(-21.5F, -25.0F, -2.0F, 25.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, 15.0F, 11.0F, -0.1309F, 0.0F, 0.0F));

		// body_r8 and body_r9 pair across z rather than x: offsets 4.7 and -4.8, first angles
		// 0.2182 and -0.2182, the same texture offset (14, 46), and neither uses the mirror
		// bracket.
		body.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(14, 46).m_171488_(-3.0F, -9.0F, -1.0F, 4.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 20.0F, 4.7F, 0.2182F, 0.0F, 0.0F));

		body.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(14, 46).m_171488_(-3.0F, -9.0F, 0.0F, 4.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 20.0F, -4.8F, -0.2182F, 0.0F, 0.0F));

		// The arm roots pivot at x -5.0 and 5.0, y 2.0. Each arm's four r-pieces and two shoulder
		// plates are its children, so any pose given to an arm carries them along.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171480_().m_171488_(-3.7F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		right_arm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171488_(-1.1F, -2.0F, 1.2F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, -1.0F, 1.8F, 0.0F, -0.1745F, 0.3927F));

		right_arm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.0F, 0.0F, 0.1745F, 0.3927F));

		// right_arm_r1 and r2 share texture offset (0, 68) and differ in z offset (-3.75 and 3.75)
		// and in the sign of their first two angles. left_arm_r2 and r1 repeat them with x and the
		// last two angle signs flipped, for example 0.7854, -1.3526, -1.5708 becoming 0.7854,
		// 1.3526, 1.5708.
		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171480_().m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.2F, -2.0F, -3.75F, 0.7854F, -1.3526F, -1.5708F));

		right_arm.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171480_().m_171488_(-0.2F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.2F, -2.0F, 3.75F, -0.7854F, 1.3526F, -1.5708F));

		right_arm.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171480_().m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, -2.0F, -2.0F, -0.8021F, -0.0031F, -0.1515F));

		// right_arm_r4 and left_arm_r4 share the offsets 2.1359 and 4.4375 in mirrored form, with
		// the last angle flipped from 0.2182 to -0.2182, so change both together.
		right_arm.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(56, 35).m_171480_().m_171488_(-3.0F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(-0.3F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		left_arm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171480_().m_171488_(-3.9F, -2.0F, 1.2F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.9F, -1.0F, 1.8F, 0.0F, 0.1745F, -0.3927F));

		left_arm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171480_().m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -1.0F, -2.0F, 0.0F, -0.1745F, -0.3927F));

		left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-0.8F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -2.0F, 3.75F, -0.7854F, -1.3526F, 1.5708F));

		left_arm.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -2.0F, -3.75F, 0.7854F, 1.3526F, 1.5708F));

		left_arm.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(0, 68).m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -2.0F, -2.0F, -0.8021F, 0.0031F, 0.1515F));

		left_arm.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(56, 35).m_171488_(-1.0F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The leg roots pivot at x -1.9 and 1.9, y 12.0, ten units below the arms' 2.0. Their r1
		// and r2 children tilt by 0.2182 in the last angle on the right and -0.2182 on the left.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(40, 45).m_171480_().m_171488_(-2.4F, 1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(30, 57).m_171480_().m_171488_(-2.6F, -5.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)).m_171555_(false), PartPose.m_171423_(-2.0F, 10.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		right_leg.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(56, 46).m_171480_().m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition Left_leg = partdefinition.m_171599_("Left_leg", CubeListBuilder.m_171558_().m_171514_(40, 45).m_171488_(-1.6F, 1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		Left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(30, 57).m_171488_(-1.4F, -5.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(2.0F, 10.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		Left_leg.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(56, 46).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(1.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The shoes' PartDefinitions are not kept because nothing is attached to them; the
		// constructor reaches them by name alone.
		partdefinition.m_171599_("right_shoe", CubeListBuilder.m_171558_().m_171514_(13, 65).m_171480_().m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_shoe", CubeListBuilder.m_171558_().m_171514_(13, 65).m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// Passes 128 and 128 along with the mesh; the texture offsets used above reach at most 116
		// in the first value and 124 in the second, both below those figures.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Has an empty body, so limb swing, age and head angles change no part here; since the parts
	 * are public, only code outside this class can move them.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws the eight root parts into the same vertex consumer with the same pose stack, light,
	 * overlay and colour. Child pieces get no call of their own here, so they can appear only
	 * through their parent's m_104306_ call, and dropping a line would leave out that part and
	 * everything added under it.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertices, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
		Left_leg.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
		right_shoe.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
		left_shoe.m_104306_(poseStack, vertices, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

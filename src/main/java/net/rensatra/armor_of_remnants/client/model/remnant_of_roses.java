/*
 * Builds and draws a posed entity model made of eight top-level parts (head, body, two arms, two
 * legs, two shoes), most of them carrying extra posed child boxes. createBodyLayer describes all
 * the geometry as a LayerDefinition. The constructor takes a ModelPart root and fetches the eight
 * parts by the same string names that createBodyLayer gives them. m_7695_ then draws those eight
 * in turn with the caller's pose stack, light, overlay and color. m_6973_ is empty, so nothing in
 * this class changes a part's pose after construction.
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

public class remnant_of_roses<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the location ("modid", "remnant_of_roses") with the layer name "main"; nothing in this
	 * class reads it, so it serves only callers outside the class.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "remnant_of_roses"), "main");
	/**
	 * The eight public final parts are assigned once in the constructor and are the only parts
	 * m_7695_ calls directly; child boxes such as cube_r1 or wingLeft_r1 get no field of their
	 * own.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart right_arm;
	public final ModelPart left_arm;
	public final ModelPart right_leg;
	public final ModelPart left_leg;
	public final ModelPart right_shoe;
	public final ModelPart left_shoe;

	/**
	 * Each string passed to m_171324_ must equal the name passed to m_171599_ on partdefinition in
	 * createBodyLayer; for example, "left_shoe" appears in both places, and renaming it on one
	 * side only breaks the match. Only top-level names are fetched; children such as cube_r1 are
	 * never looked up here.
	 */
	public remnant_of_roses(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
		this.right_shoe = root.m_171324_("right_shoe");
		this.left_shoe = root.m_171324_("left_shoe");
	}

	/**
	 * Builds the mesh in one pass. Each top-level part is added to the root with its own boxes and
	 * pose, and the returned PartDefinition for the head, body, arms and legs then receives extra
	 * posed children. Mirror pairs follow one rule: for a right-side box whose m_171488_ call has
	 * first float a and fourth float w, the left copy's first float is -(a + w). For example, the
	 * right arm's -3.7 with 4.0 gives the left arm's -0.3, and the right leg's -2.4 with 4.0 gives
	 * -1.6.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// All eight top-level parts are added directly to this root, which is the level the
		// constructor's m_171324_ calls read from.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head's two boxes both start at -4.0 with 8.0 as the fourth float. Only the first one
		// is inflated, with CubeDeformation 0.75; the second has 0.0 as its sixth float and no
		// deformation.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
				.m_171514_(110, 62).m_171488_(-4.0F, -8.0F, -4.6F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r1 holds a box for each side in one builder. Adding the pose's first value, 6.0, to
		// the first floats -1.3 and -10.7 gives 4.7 and -4.7, which is symmetric about zero.
		// cube_r2 uses the same two first floats and the same 6.0, but its fourth pose value,
		// -0.3054, has the opposite sign to cube_r1's 0.3054.
		head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(75, 1).m_171488_(-1.3F, -3.5F, -0.6F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(75, 1).m_171480_().m_171488_(-10.7F, -3.5F, -0.6F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, -2.0F, -4.0F, 0.3054F, 0.0F, 0.0F));

		head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(82, 1).m_171488_(-1.3F, -4.0F, -1.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(82, 1).m_171480_().m_171488_(-10.7F, -4.0F, -1.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, -4.0F, -5.0F, -0.3054F, 0.0F, 0.0F));

		// cube_r3 and cube_r4 are a mirror pair: the pose x is 3.0 against -3.0, the fourth pose
		// value -0.4075 is kept, and the fifth and sixth values (0.3356, -0.3577) are negated.
		// cube_r5/cube_r6 and cube_r10/cube_r11 follow the same sign pattern, so an edit to one
		// side needs the matching sign-flipped edit on the other.
		head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(82, 8).m_171488_(-1.4F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -6.0F, -5.0F, -0.4075F, 0.3356F, -0.3577F));

		head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(86, 0).m_171480_().m_171488_(-3.6F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -6.0F, -5.0F, -0.4075F, -0.3356F, 0.3577F));

		head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(88, 25).m_171488_(-3.4685F, -4.9F, -1.05F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0685F, -6.8338F, -7.0042F, -0.3737F, 0.3723F, -0.3023F));

		head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(88, 30).m_171480_().m_171488_(1.4685F, -4.9F, -1.05F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0685F, -6.8338F, -7.0042F, -0.3737F, -0.3723F, 0.3023F));

		head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(82, 25).m_171480_().m_171488_(1.5685F, -5.1662F, -1.2958F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0685F, -5.8338F, -6.0042F, -0.3054F, 0.0F, 0.0F));

		head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(24, 119).m_171488_(-1.5F, -1.5F, -1.5F, 5.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.2F, -5.0F, -4.8F, 0.0F, -0.4363F, 0.0F));

		head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(25, 116).m_171480_().m_171488_(-2.5F, -1.5F, -1.5F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.2F, -5.0F, -4.8F, 0.0F, 0.4363F, 0.0F));

		head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(114, 54).m_171488_(-1.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -3.0F, -4.9F, 0.3289F, 0.3736F, 0.1239F));

		head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(114, 48).m_171480_().m_171488_(-3.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -3.0F, -4.9F, 0.3289F, -0.3736F, -0.1239F));

		// cube_r12 and cube_r13 share every rotation value and box size. They differ only in pose
		// position (second value -15 against -12, third value 1 against -1) and in the box's third
		// float (-1.5 against -1.0).
		head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(40, 72).m_171488_(-5.7F, -6.0F, -1.5F, 6.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -15.0F, 1.0F, -0.2849F, -0.274F, -0.7459F));

		head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(40, 66).m_171488_(-5.7F, -6.0F, -1.0F, 6.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -12.0F, -1.0F, -0.2849F, -0.274F, -0.7459F));

		// Among cube_r14 to cube_r23, three pairs (cube_r14/cube_r19, cube_r15/cube_r21,
		// cube_r16/cube_r23) have their first and fifth pose values negated. cube_r17, cube_r18,
		// cube_r20 and cube_r22 have no partner, have a fifth pose value of 0.0, and are the only
		// head parts using CubeDeformation 0.1.
		head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(26, 70).m_171488_(-1.5F, -7.0F, -1.0F, 0.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8766F, -15.3916F, 4.9716F, -1.0472F, -0.1745F, 0.0F));

		head.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(46, 83).m_171488_(-1.5F, -4.0F, -1.0F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2329F, -11.4074F, 1.3208F, -0.6109F, -0.1745F, 0.0F));

		head.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(84, 44).m_171488_(-1.5F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -8.0F, 0.0F, -0.3054F, -0.1745F, 0.0F));

		head.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(33, 101).m_171488_(-1.0F, -5.0F, -1.0F, 0.0F, 7.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(1.0F, -18.5991F, 9.1089F, -1.1781F, 0.0F, 0.0F));

		head.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(36, 78).m_171488_(-1.0F, -5.0F, -1.0F, 0.0F, 7.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(1.0F, -15.3916F, 3.0483F, -1.0472F, 0.0F, 0.0F));

		head.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(16, 70).m_171488_(1.5F, -7.0F, -1.0F, 0.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8766F, -15.3916F, 4.9716F, -1.0472F, 0.1745F, 0.0F));

		head.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(23, 80).m_171488_(-1.0F, -4.0F, -1.0F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(1.0F, -11.4074F, -0.6589F, -0.6109F, 0.0F, 0.0F));

		head.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(82, 15).m_171488_(1.5F, -4.0F, -1.0F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.2329F, -11.4074F, 1.3208F, -0.6109F, 0.1745F, 0.0F));

		head.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(84, 52).m_171488_(0.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, -8.0F, -2.0F, -0.3054F, 0.0F, 0.0F));

		head.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(84, 36).m_171488_(1.5F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -8.0F, 0.0F, -0.3054F, 0.1745F, 0.0F));

		// cube_r24 and cube_r25 share texture offset (1, 41) and follow the mirror rule with a
		// zero fourth float: -(0.5 + 0.0) = -0.5. Their pose x (-5/5) and fifth pose value
		// (-0.2618/0.2618) are also negated.
		head.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(1, 41).m_171480_().m_171488_(-0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -2.0F, -2.0F, 0.3054F, -0.2618F, 0.0F));

		head.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(1, 41).m_171488_(0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -2.0F, -2.0F, 0.3054F, 0.2618F, 0.0F));

		// The body's own boxes follow the mirror rule. The side pair at 15.5 and -17.5 with 2.0
		// gives -(15.5 + 2) = -17.5, and the pair at 3.7 and -4.7 with 1.0 gives -4.7. The last
		// box starts at -4.0 with 8.0, so it is centred, and it uses the slight CubeDeformation
		// 0.11.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(76, 36).m_171480_().m_171488_(-17.5F, 5.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(76, 36).m_171488_(15.5F, 5.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(31, 34).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(43, 34).m_171480_().m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(32, 46).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 46).m_171480_().m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(1, 92).m_171488_(-4.0F, 10.0F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.11F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r26 and cube_r27 are mirrored: -(19.0 + 1.0) = -20.0, the pose x is -3.0 against
		// 3.0, and the sixth value is 0.2182 against -0.2182. They share texture (98, 0) and the
		// fourth value 0.7854.
		body.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171488_(19.0F, -3.3F, -1.0F, 1.0F, 14.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 3.0F, -7.0F, 0.7854F, 0.0F, 0.2182F));

		// elipse_r1 is the only unpaired body child. Its box runs from -12.5 by 25.0, which ends
		// at 12.5 and so is centred. Its pose third value of 11.0 is larger than that of any other
		// body child.
		body.m_171599_("elipse_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.5F, -15.0F, 0.0F, 25.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 11.0F, -0.1309F, 0.0F, 0.0F));

		body.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171480_().m_171488_(-20.0F, -3.3F, -1.0F, 1.0F, 14.0F, 14.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 3.0F, -7.0F, 0.7854F, 0.0F, -0.2182F));

		// body_r1/body_r2 sit at pose z 3.5 and body_r3/body_r4 at -3.5. Within each pair the
		// first floats -0.2 and -4.8 satisfy the mirror rule with 5.0, and the fifth pose value
		// flips sign. The fourth value is -0.1745 at z 3.5 and 0.1745 at z -3.5.
		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(56, 43).m_171488_(-0.2F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 3.5F, -0.1745F, 0.2182F, 0.0F));

		body.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(66, 16).m_171480_().m_171488_(-4.8F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 3.5F, -0.1745F, -0.2182F, 0.0F));

		body.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(54, 2).m_171480_().m_171488_(-0.2F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -3.5F, 0.1745F, -0.2182F, 0.0F));

		body.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(54, 16).m_171488_(-4.8F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -3.5F, 0.1745F, 0.2182F, 0.0F));

		// The two tassets use identical boxes and texture. They differ only in pose z (2.8 against
		// -2.8) and in the sign of the fourth value (0.1745 against -0.1745).
		body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(22, 104).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 2.8F, 0.1745F, 0.0F, 0.0F));

		body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(22, 104).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -2.8F, -0.1745F, 0.0F, 0.0F));

		// All four wings share texture (56, 75) and box size. Left wings start at -1.0 and right
		// wings at -35.0, since -(-35 + 36) = -1. The inner pair sits at x ±1, y -10, z 3 with
		// fifth value ∓0.3927, and the outer pair at x ±2, y -13, z 4 with ∓0.5236.
		body.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(56, 75).m_171480_().m_171488_(-1.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -10.0F, 3.0F, 0.0F, -0.3927F, 0.0F));

		body.m_171599_("wingRightBack_r1", CubeListBuilder.m_171558_().m_171514_(56, 75).m_171488_(-35.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -13.0F, 4.0F, 0.0F, 0.5236F, 0.0F));

		body.m_171599_("wingLeftBack_r1", CubeListBuilder.m_171558_().m_171514_(56, 75).m_171480_().m_171488_(-1.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -13.0F, 4.0F, 0.0F, -0.5236F, 0.0F));

		body.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(56, 75).m_171488_(-35.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -10.0F, 3.0F, 0.0F, 0.3927F, 0.0F));

		// The arm roots sit at (-5, 2, 0) and (5, 2, 0). Each arm's main box at texture (0, 70)
		// uses CubeDeformation 0.8, and the flat box at texture (9, 119) follows the mirror rule:
		// -(-8.5 + 4) = 4.5.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(9, 119).m_171480_().m_171488_(-8.5F, 4.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 70).m_171488_(-3.7F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// right_arm_r1 pairs with left_arm's upper_shoulder_r1: -(-3.0941 + 4) = -0.9059, the pose
		// x is -2.1359 against 2.1359, and the sixth value is 0.2182 against -0.2182. Both use
		// 0.85, slightly more than the 0.8 of the main arm box.
		right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(68, 52).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.85F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// cube_r28 and cube_r29 each hold two identical boxes that differ only in the third float
		// (0.5 and -2.5). Adding cube_r28's pose z of 1.0 gives 1.5 and -1.5. Its left partner
		// cube_r39 uses -0.5 and -3.5 with pose z 2.0, which gives the same 1.5 and -1.5.
		right_arm.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(37, 119).m_171488_(-3.5F, -4.5F, 0.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(37, 119).m_171488_(-3.5F, -4.5F, -2.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -5.0F, 1.0F, 0.0F, 0.0F, -0.3054F));

		right_arm.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(37, 119).m_171488_(-3.0F, -3.0F, 0.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(37, 119).m_171488_(-3.0F, -3.0F, -2.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -1.0F, 1.0F, 0.0F, 0.0F, -0.5672F));

		right_arm.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(112, 36).m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.9F, -3.3F, 2.2F, -0.023F, -0.173F, 0.5256F));

		right_arm.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(112, 36).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.9F, -3.3F, -2.2F, 0.023F, 0.173F, 0.5256F));

		right_arm.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(100, 52).m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 2.5F, 0.0F, -0.1745F, 0.3927F));

		right_arm.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(100, 52).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.5F, 0.0F, 0.1745F, 0.3927F));

		right_arm.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(97, 38).m_171488_(-1.0F, -5.0F, -0.2F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -3.0F, 0.0F, 0.0F, 0.2618F, -0.3054F));

		right_arm.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(34, 90).m_171488_(-1.0F, -5.0F, -2.8F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -3.0F, 0.0F, 0.0F, -0.2618F, -0.3054F));

		right_arm.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(2, 106).m_171488_(-1.0F, -5.0F, -1.2F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 0.0F, 1.0F, -0.0341F, 0.1264F, -0.5258F));

		right_arm.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(20, 58).m_171488_(-1.0F, -5.0F, -1.8F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 0.0F, -1.0F, 0.0341F, -0.1264F, -0.5258F));

		// Left-arm children mirror the right arm's as pairs: cube_r40/cube_r30, cube_r41/cube_r31,
		// cube_r42/cube_r36, cube_r43/cube_r37, cube_r44/cube_r35, cube_r45/cube_r34,
		// cube_r46/cube_r33 and cube_r47/cube_r32. Each pair keeps the texture offset and negates
		// the pose x and the fifth and sixth values. For example, cube_r30 at (-3.9, ..., -0.173,
		// 0.5256) matches cube_r40 at (3.9, ..., 0.173, -0.5256).
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171480_().m_171488_(-0.3F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false)
				.m_171514_(9, 119).m_171488_(4.5F, 4.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// cube_r38 mirrors cube_r29: the pose x is 8.0 against -8.0, the sixth value is 0.5672
		// against -0.5672, and the first float follows -(-3.0 + 4.0) = -1.0.
		left_arm.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(37, 119).m_171480_().m_171488_(-1.0F, -3.0F, 0.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(37, 119).m_171480_().m_171488_(-1.0F, -3.0F, -2.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(8.0F, -1.0F, 1.0F, 0.0F, 0.0F, 0.5672F));

		left_arm.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(37, 119).m_171480_().m_171488_(-0.5F, -4.5F, -0.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(37, 119).m_171480_().m_171488_(-0.5F, -4.5F, -3.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, -5.0F, 2.0F, 0.0F, 0.0F, 0.3054F));

		left_arm.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(112, 36).m_171480_().m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.9F, -3.3F, 2.2F, -0.023F, 0.173F, -0.5256F));

		left_arm.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(112, 36).m_171480_().m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.9F, -3.3F, -2.2F, 0.023F, -0.173F, -0.5256F));

		left_arm.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(2, 106).m_171480_().m_171488_(0.0F, -5.0F, -1.2F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, 0.0F, 1.0F, -0.0341F, -0.1264F, 0.5258F));

		left_arm.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(20, 58).m_171480_().m_171488_(0.0F, -5.0F, -1.8F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, 0.0F, -1.0F, 0.0341F, 0.1264F, 0.5258F));

		left_arm.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(34, 90).m_171480_().m_171488_(0.0F, -5.0F, -2.8F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -3.0F, 0.0F, 0.0F, 0.2618F, 0.3054F));

		left_arm.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(97, 38).m_171480_().m_171488_(0.0F, -5.0F, -0.2F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, -3.0F, 0.0F, 0.0F, -0.2618F, 0.3054F));

		left_arm.m_171599_("upper_shoulder_r1", CubeListBuilder.m_171558_().m_171514_(68, 52).m_171480_().m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.85F)).m_171555_(false), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		left_arm.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(100, 52).m_171480_().m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -1.0F, 2.5F, 0.0F, 0.1745F, -0.3927F));

		left_arm.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(100, 52).m_171480_().m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -1.0F, -2.5F, 0.0F, -0.1745F, -0.3927F));

		// The leg roots sit at x ±1.9, y 12 with CubeDeformation 0.5. Their children use 0.6
		// (tassetBottom) and 0.8 (tasset), and those pairs follow the mirror rule, e.g. -(-3.1 +
		// 4.0) = -0.9.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171488_(-2.4F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		right_leg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_().m_171514_(91, 60).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)).m_171555_(false), PartPose.m_171423_(-4.0F, 8.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		right_leg.m_171599_("tasset_r1", CubeListBuilder.m_171558_().m_171514_(52, 57).m_171480_().m_171488_(-3.1F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171480_().m_171488_(-1.6F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		left_leg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_().m_171514_(91, 60).m_171488_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(4.0F, 8.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		left_leg.m_171599_("tasset_r2", CubeListBuilder.m_171558_().m_171514_(52, 57).m_171488_(-0.9F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(0.5F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The shoes are added to the root, not under the legs, so nothing in this hierarchy ties a
		// shoe to its leg. Their pose x is ±2.0 while the legs' is ±1.9, and both use y 12.
		// Neither shoe gets child boxes.
		partdefinition.m_171599_("right_shoe", CubeListBuilder.m_171558_().m_171514_(66, 9).m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_shoe", CubeListBuilder.m_171558_().m_171514_(66, 9).m_171480_().m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// Every integer pair passed to m_171514_ in this method is below these two 128 values; the
		// largest first value is 114 and the largest second is 119.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Takes movement and look values but does nothing with them, so part poses stay as
	 * createBodyLayer set them unless code outside this class changes the public fields.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Calls m_104306_ on the eight top-level fields in a fixed order, passing every argument
	 * through unchanged. The cube_r, wing and tasset children are not called here; they exist only
	 * under their parents.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_shoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_shoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

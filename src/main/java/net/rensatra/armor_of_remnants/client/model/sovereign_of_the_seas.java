/*
 * Builds a layered box mesh for an entity model and draws it. The static createBodyLayer attaches
 * eight top-level parts to a root: head, body, two arms, two legs and two shoes. Each of these
 * carries rotated child boxes and the finished mesh is returned as a layer. The constructor
 * expects a root whose children carry those same eight names, and keeps one reference per name.
 * Rendering then hands one pose stack, vertex consumer, light, overlay and color to each of the
 * eight in turn, while the pose override leaves every part as built.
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

public class sovereign_of_the_seas<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key for this model's layer, made of a ResourceLocation and the layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "sovereign_of_the_seas"), "main");
	/**
	 * Each field holds one top-level part, and the render method draws exactly these eight. A part
	 * added at the top level in createBodyLayer but not stored here would never be drawn by this
	 * class.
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
	 * Each field is read from root under the same string createBodyLayer uses for that top-level
	 * part. Renaming a part in one place means changing the matching string in the other.
	 */
	public sovereign_of_the_seas(ModelPart root) {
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
	 * Every part is attached either to the root or directly to one of the eight top-level parts,
	 * and a child's pose is given relative to its parent. Moving a parent's pivot therefore
	 * carries all of its children along. Child names such as cube_r7 are never looked up, so they
	 * only need to be unique within their parent.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Root part of the mesh; the eight top-level parts are added to it by name below.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head core is an 8x7x8 box grown by CubeDeformation 0.75 on every side, so it renders
		// 9.5 by 8.5 by 9.5. Two zero-width panels sharing texture offset (0, 74) sit at x = -5
		// and x = 5, and a zero-depth panel sits at z = 5. The m_171480_ call comes before the x =
		// -5 panel and m_171555_(false) before the x = 5 panel, so the otherwise identical panels
		// differ only in that call.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171480_().m_171488_(-5.0F, -12.7F, -3.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(0, 74).m_171488_(5.0F, -12.7F, -3.0F, 0.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 88).m_171488_(-5.0F, -10.7F, 5.0F, 10.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(0, 92).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 7.0F, 8.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// A flat 11 by 11 panel with zero height, pivoted 17 above the head origin and tilted by
		// -0.2618 about x.
		PartDefinition aquaHalo_r1 = head.m_171599_("aquaHalo_r1", CubeListBuilder.m_171558_().m_171514_(73, 0).m_171488_(-10.5F, 0.0F, -1.0F, 11.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -17.0F, -2.0F, -0.2618F, 0.0F, 0.0F));

		// cube_r1 and cube_r2 are a left/right pair. Their pivots are x = 2 and x = -2, and their
		// 7-wide boxes span x -2.7..4.3 and -4.3..2.7. The y and z rotations are negated (-0.7854
		// against 0.7854, 0.0611 against -0.0611), which is how a reflection across x = 0 carries
		// over to rotations. Later pairs in this method follow the same pattern.
		PartDefinition cube_r1 = head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(68, 25).m_171488_(-2.7F, -3.0F, 0.3F, 7.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.0F, -8.0F, 0.0436F, -0.7854F, 0.0611F));

		// As in most mirrored pairs below, only one copy carries the m_171480_ call, and it is
		// closed by m_171555_(false) inside the same builder.
		PartDefinition cube_r2 = head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(68, 25).m_171480_().m_171488_(-4.3F, -3.0F, 0.3F, 7.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, -2.0F, -8.0F, 0.0436F, 0.7854F, -0.0611F));

		// crownFront_r1 and head_r2 share pivot z = -7 and x rotation -0.583 with opposite y and z
		// rotations. Their boxes differ (7x9x7 plain against 5x3x5 grown 0.75), so neither is a
		// copy of the other.
		PartDefinition crownFront_r1 = head.m_171599_("crownFront_r1", CubeListBuilder.m_171558_().m_171514_(83, 44).m_171488_(-6.0F, -8.7F, -1.0F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, -7.0F, -0.583F, 0.6956F, -0.3999F));

		PartDefinition head_r1 = head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(9, 32).m_171488_(-1.0F, -1.7F, -1.0F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.0F, -1.0F, -6.0F, 0.1841F, -0.7769F, -0.1298F));

		PartDefinition head_r2 = head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(52, 9).m_171488_(-1.0F, -4.0F, -1.0F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.0F, -6.0F, -7.0F, -0.583F, -0.6956F, 0.3999F));

		// head_r3, head_r4 and head_r5 at x = -5 pair with head_r7, head_r8 and head_r6 at x = 5.
		// Each pair shares a texture offset and box shape, and its y and z rotations are negated.
		PartDefinition head_r3 = head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(66, 46).m_171480_().m_171488_(-0.5F, -2.0F, -3.5F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -3.0F, -1.0F, 0.2167F, -0.1752F, 0.0077F));

		PartDefinition head_r4 = head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(64, 58).m_171480_().m_171488_(-0.5F, -3.0F, -4.0F, 1.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -5.0F, -1.0F, -0.0854F, -0.1756F, -0.0096F));

		PartDefinition head_r5 = head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(72, 8).m_171480_().m_171488_(-0.5F, -2.0F, -5.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -6.0F, 0.0F, -0.4781F, -0.1756F, -0.0096F));

		PartDefinition head_r6 = head.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(72, 8).m_171488_(-0.5F, -2.0F, -5.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -6.0F, 0.0F, -0.4781F, 0.1756F, 0.0096F));

		PartDefinition head_r7 = head.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(66, 46).m_171488_(-0.5F, -2.0F, -3.5F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -3.0F, -1.0F, 0.2167F, 0.1752F, -0.0077F));

		PartDefinition head_r8 = head.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(64, 58).m_171488_(-0.5F, -3.0F, -4.0F, 1.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -5.0F, -1.0F, -0.0854F, 0.1756F, 0.0096F));

		// cube_r3 has no partner: a single 3x3x1 box pivoted in front of the head at z = -9.
		PartDefinition cube_r3 = head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(80, 44).m_171488_(0.0F, -3.0F, -1.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.0F, -9.0F, -0.3185F, -0.3035F, -0.7363F));

		// cube_r4 and cube_r5 mirror each other: pivots x = -2 and 2, box spans x -4.5..2.5 and
		// -2.5..4.5, and y and z rotations negated.
		PartDefinition cube_r4 = head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(64, 53).m_171480_().m_171488_(-4.5F, -4.5F, -0.5F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, -6.0F, -8.0F, -0.5409F, 0.6942F, -0.4623F));

		PartDefinition cube_r5 = head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(64, 53).m_171488_(-2.5F, -4.5F, -0.5F, 7.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -6.0F, -8.0F, -0.5409F, -0.6942F, 0.4623F));

		// The body is an 8x11x2 box reaching from y 0 to 11 and grown 0.75. Like the head, its
		// pivot is the origin, so every body child's pivot is measured from the same point as the
		// head's.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 26).m_171488_(-4.0F, 0.0F, -1.0F, 8.0F, 11.0F, 2.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each wing is a 38 by 40 panel with zero depth. The two boxes span x -1..37 and -37..1
		// and share the pivot (0, -13, 5). They turn by -0.4363 and 0.4363 about y, so the panels
		// angle in opposite directions from the shared edge.
		PartDefinition wingLeft_r1 = body.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(50, 74).m_171480_().m_171488_(-1.0F, -6.0F, -1.0F, 38.0F, 40.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -13.0F, 5.0F, 0.0F, -0.4363F, 0.0F));

		PartDefinition wingRight_r1 = body.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(50, 74).m_171488_(-37.0F, -6.0F, -1.0F, 38.0F, 40.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 5.0F, 0.0F, 0.4363F, 0.0F));

		// cube_r6 through cube_r13 are eight 3x5x3 boxes, four on each side, pivoted near x =
		// ±10.1 (y -0.27) and x = ±9.97 (y 9.05), with z at ±2.8 or ±1.5. Partners share a texture
		// offset: r6/r10, r7/r11, r8/r12 and r9/r13. Their box x ranges are reflections, for
		// example -2.9131..0.0869 for r7 against -0.0869..2.9131 for r11.
		PartDefinition cube_r6 = body.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(54, 39).m_171480_().m_171488_(-2.0F, -2.9732F, -4.2118F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-10.1025F, -0.27F, 2.8F, 0.0F, 1.5708F, 0.7418F));

		PartDefinition cube_r7 = body.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(10, 71).m_171488_(-2.9131F, -4.6527F, -4.0114F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.9687F, 9.0454F, 1.5F, -3.1416F, 1.5272F, -2.9671F));

		PartDefinition cube_r8 = body.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(68, 17).m_171480_().m_171488_(-2.0003F, -2.979F, 1.2171F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-10.1025F, -0.27F, -2.8F, -0.8231F, -1.5603F, 1.5708F));

		PartDefinition cube_r9 = body.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-2.9994F, -4.737F, 0.9829F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.9687F, 9.0454F, -1.5F, -1.5926F, -1.5689F, 1.7453F));

		PartDefinition cube_r10 = body.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(54, 39).m_171488_(-1.0F, -2.9732F, -4.2118F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.1025F, -0.27F, 2.8F, 0.0F, -1.5708F, -0.7418F));

		PartDefinition cube_r11 = body.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(10, 71).m_171480_().m_171488_(-0.0869F, -4.6527F, -4.0114F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.9687F, 9.0454F, 1.5F, -3.1416F, -1.5272F, 2.9671F));

		PartDefinition cube_r12 = body.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(68, 17).m_171488_(-0.9997F, -2.979F, 1.2171F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.1025F, -0.27F, -2.8F, -0.8231F, 1.5603F, -1.5708F));

		PartDefinition cube_r13 = body.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171480_().m_171488_(-0.0006F, -4.737F, 0.9829F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(9.9687F, 9.0454F, -1.5F, -1.5926F, 1.5689F, -1.7453F));

		// Two 1x21x21 panels spanning x -20..-19 and 19..20 from pivots (2, -2, -7) and (-2, -2,
		// -7), each rolled by ±0.2182 about z.
		PartDefinition aquaElipseRight_r1 = body.m_171599_("aquaElipseRight_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-20.0F, -7.3F, -3.5F, 1.0F, 21.0F, 21.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -2.0F, -7.0F, 0.0F, 0.0F, -0.2182F));

		PartDefinition aquaElipseLeft_r1 = body.m_171599_("aquaElipseLeft_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(19.0F, -7.3F, -3.5F, 1.0F, 21.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.0F, -7.0F, 0.0F, 0.0F, 0.2182F));

		// cube_r14/cube_r22 and cube_r15/cube_r23 are 5x13x3 boxes spanning x -4.75..0.25 and
		// -0.25..4.75. Each pair overlaps by 0.5 across the centre line, at pivot z = 3 or z = -3.
		PartDefinition cube_r14 = body.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171480_().m_171488_(-4.75F, -2.0F, -2.0F, 5.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 3.0F, -0.0873F, -0.1309F, 0.0F));

		PartDefinition cube_r15 = body.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(32, 39).m_171480_().m_171488_(-4.75F, -2.0F, -1.0F, 5.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -3.0F, 0.0873F, 0.1309F, 0.0F));

		// A 25x25x1 panel centred on x (-12.5..12.5), pivoted at (0, 6, 10) and tilted by -0.1309
		// about x.
		PartDefinition aquaElipse_r1 = body.m_171599_("aquaElipse_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.5F, -15.0F, 0.0F, 25.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 10.0F, -0.1309F, 0.0F, 0.0F));

		// cube_r16 to cube_r21 are six 9-tall plates pivoted at y = 14, three at z = -3 (r16, r21,
		// r20) and three at z = 3 (r17, r18, r19), at x = -3, 0 and 3. The outer plates roll by
		// ±0.3011 about z, while the centre plates only tip by ±0.1745 about x.
		PartDefinition cube_r16 = body.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(22, 71).m_171480_().m_171488_(-2.0F, -2.0F, -0.5F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, 14.0F, -3.0F, -0.1666F, 0.0522F, 0.3011F));

		PartDefinition cube_r17 = body.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(28, 74).m_171480_().m_171488_(-2.0F, -2.0F, -0.5F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, 14.0F, 3.0F, 0.1666F, -0.0522F, 0.3011F));

		PartDefinition cube_r18 = body.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(66, 36).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 14.0F, 3.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition cube_r19 = body.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(28, 74).m_171488_(0.0F, -2.0F, -0.5F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 14.0F, 3.0F, 0.1666F, 0.0522F, -0.3011F));

		PartDefinition cube_r20 = body.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(22, 71).m_171488_(0.0F, -2.0F, -0.5F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 14.0F, -3.0F, -0.1666F, -0.0522F, -0.3011F));

		PartDefinition cube_r21 = body.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(0, 65).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 14.0F, -3.0F, -0.1745F, 0.0F, 0.0F));

		PartDefinition cube_r22 = body.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-0.25F, -2.0F, -2.0F, 5.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 3.0F, -0.0873F, 0.1309F, 0.0F));

		PartDefinition cube_r23 = body.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(32, 39).m_171488_(-0.25F, -2.0F, -1.0F, 5.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -3.0F, 0.0873F, -0.1309F, 0.0F));

		// The right arm has an empty builder, so it has no box of its own and is just a pivot at
		// (-5, 2, 0). All of its geometry comes from the five children below, which move with that
		// pivot.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The arm boxes are stacked at growing sizes: the gauntlet grows by 0.35, the upper box by
		// 0.5 and the outermost by 0.8. The gauntlet pivot sits 6 below the upper box pivot
		// (8.8074 against 2.8074) at the same x of -2.2301.
		PartDefinition gauntlet_r1 = right_arm.m_171599_("gauntlet_r1", CubeListBuilder.m_171558_().m_171514_(32, 55).m_171480_().m_171488_(-2.4699F, -2.5F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.35F)).m_171555_(false), PartPose.m_171423_(-2.2301F, 8.8074F, 0.0F, 0.0F, 0.0F, -0.0436F));

		PartDefinition right_arm_r1 = right_arm.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(16, 54).m_171480_().m_171488_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(-2.2301F, 2.8074F, 0.0F, 0.0F, 0.0F, 0.1309F));

		PartDefinition right_arm_r2 = right_arm.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(48, 53).m_171480_().m_171488_(-3.0941F, -7.0F, -3.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false), PartPose.m_171423_(-4.1359F, 2.4375F, 1.0F, 0.0F, 0.0F, 0.829F));

		PartDefinition cube_r24 = right_arm.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(-1.0F, -2.0F, -1.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -2.0F, -2.0F, 0.1104F, 0.1319F, 0.6807F));

		PartDefinition cube_r25 = right_arm.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(34, 74).m_171488_(-1.0F, -2.0F, 1.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -2.0F, 2.0F, -0.1104F, -0.1319F, 0.6807F));

		// The left arm repeats the right arm at pivot (5, 2, 0), again with no box of its own.
		// Each child's pivot x and z rotation are negated, for example gauntlet_r2 at x 2.2301
		// with z 0.0436 against gauntlet_r1 at -2.2301 with -0.0436.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		PartDefinition cube_r26 = left_arm.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(34, 74).m_171480_().m_171488_(-4.0F, -2.0F, 1.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -2.0F, 2.0F, -0.1104F, 0.1319F, -0.6807F));

		PartDefinition cube_r27 = left_arm.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171480_().m_171488_(-4.0F, -2.0F, -1.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -2.0F, -2.0F, 0.1104F, -0.1319F, -0.6807F));

		PartDefinition gauntlet_r2 = left_arm.m_171599_("gauntlet_r2", CubeListBuilder.m_171558_().m_171514_(32, 55).m_171488_(-1.5301F, -2.5F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.35F)), PartPose.m_171423_(2.2301F, 8.8074F, 0.0F, 0.0F, 0.0F, 0.0436F));

		PartDefinition left_arm_r1 = left_arm.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(16, 54).m_171488_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(2.2301F, 2.8074F, 0.0F, 0.0F, 0.0F, -0.1309F));

		PartDefinition left_arm_r2 = left_arm.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(48, 53).m_171488_(-0.9059F, -7.0F, -3.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(4.1359F, 2.4375F, 1.0F, 0.0F, 0.0F, -0.829F));

		// Leg boxes are 4x8x4 grown 0.5. Here the right box starts at x -2.4 from pivot -1.9,
		// covering -4.3..-0.3. The left starts at -1.6 from pivot 1.9, covering 0.3..4.3, so the
		// pair is symmetric about x = 0 with a 0.6 gap.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(52, 17).m_171480_().m_171488_(-2.4F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// Each leg gets two 4x4x4 children, grown by 0.7 and 0.8. Their pivot x values and z rolls
		// are negated between the right and left legs.
		PartDefinition right_leg_r1 = right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(48, 62).m_171480_().m_171488_(-2.7F, -0.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.7F)).m_171555_(false), PartPose.m_171423_(-3.0F, 5.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition right_leg_r2 = right_leg.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(16, 63).m_171480_().m_171488_(-3.0F, -0.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false), PartPose.m_171423_(-1.0F, 1.0F, -1.0F, 0.0F, 0.0F, 0.48F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(52, 17).m_171488_(-1.6F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		PartDefinition left_leg_r1 = left_leg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(16, 63).m_171488_(-1.0F, -0.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(1.0F, 1.0F, -1.0F, 0.0F, 0.0F, -0.48F));

		PartDefinition left_leg_r2 = left_leg.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(48, 62).m_171488_(-1.3F, -0.5F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.7F)), PartPose.m_171423_(3.0F, 5.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// Shoes are top-level parts rather than leg children, pivoted at x = ±2 instead of the
		// legs' ±1.9, with their boxes 9 to 13 below the pivot. Changing a leg's pose therefore
		// does not move its shoe.
		PartDefinition right_shoe = partdefinition.m_171599_("right_shoe", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171480_().m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		PartDefinition left_shoe = partdefinition.m_171599_("left_shoe", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// The two 128s give the layer's texture width and height, and the texture offsets above,
		// up to (84, 0) and (0, 92), are laid out within that area.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The body is empty: the entity and all the angle and swing arguments go unused, and no part's
	 * pose is changed here.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws the eight stored top-level parts one after another with identical light, overlay and
	 * color values. Children built under them in createBodyLayer get no separate call here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All eight calls share the same poseStack and vertexConsumer, so each part is positioned
		// by its own pivot within whatever transform the caller has already pushed.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_shoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The shoes are drawn last, as separate parts, since they are not children of the legs.
		left_shoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

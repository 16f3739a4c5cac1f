/*
 * Describes an armor-shaped model as a tree of named parts and draws it. The static
 * createBodyLayer builds that tree on a fresh MeshDefinition: eight top-level parts (head, body,
 * two arms, two legs, two shoes), each carrying its own cubes and named child pieces, plus two
 * empty groups under Body that hold the eclipse and wing pieces. The constructor expects a root
 * whose children carry those same names, and keeps ten of them as final fields, so the name
 * strings in both methods must agree. Drawing hands the caller's pose stack, vertex consumer,
 * light, overlay and colour to each of the eight top-level parts, while the six-argument override
 * has an empty body.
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
 * The type parameter only ties the model to an Entity subtype for EntityModel; nothing here reads
 * entity data, since the one method that receives a T has an empty body.
 */
public class DarkDraconicArmor<T extends Entity> extends EntityModel<T> {
	/**
	 * One shared key built from the namespace "modid", the path "darkdraconicarmor" and the layer
	 * name "main"; changing any of the three strings yields a different ModelLayerLocation.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "darkdraconicarmor"), "main");
	/**
	 * Ten part handles, each assigned exactly once in the constructor. Head, Body, the arms, legs
	 * and shoes are direct children of the root; wings and eclipseStructure sit one level down,
	 * under Body.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart wings;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftShoe;
	public final ModelPart RightShoe;
	public final ModelPart eclipseStructure;

	/**
	 * Looks up each part by the exact, case-sensitive string that createBodyLayer gave it, so
	 * renaming a part in one method but not the other breaks the pairing between them.
	 */
	public DarkDraconicArmor(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		// These two are fetched from this.Body, not root, because createBodyLayer attaches them to
		// Body; both lines read this.Body and must stay after its assignment.
		this.eclipseStructure = this.Body.m_171324_("eclipseStructure");
		this.wings = this.Body.m_171324_("wings");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftShoe = root.m_171324_("LeftShoe");
		this.RightShoe = root.m_171324_("RightShoe");
	}

	/**
	 * Fills the mesh top-down: each top-level part is added to the root, then its named children
	 * are added to the PartDefinition that call returns. Child cubes and poses are given in the
	 * parent's space, so changing a parent's pose moves all its children. Most right-side parts
	 * repeat a left-side part with x values and some angles negated, and one side of each such
	 * pair wraps its cube in m_171480_ and m_171555_(false); an edit on one side usually needs the
	 * mirrored edit on the other.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The main helmet cube is 8 by 7 by 7 grown by 0.75 on every side, so it spans 9.5 by 8.5
		// by 8.5 (8 + 2 × 0.75). The 2 by 3 by 2 cube sits above it from y -11.3 to -8.3, and the
		// last cube has zero depth: a flat 8 by 7 face at z -4.6, just ahead of the grown helmet's
		// front at -3.75.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 84).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
				.m_171514_(109, 130).m_171488_(-1.0F, -11.3F, -0.3F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(151, 23).m_171488_(-4.0F, -8.0F, -4.6F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Two 1 by 2 by 2 cubes share one pose; with the 5.25 x offset added they cover x 4.25 to
		// 5.25 and -5.25 to -4.25, one on each side of the head's centre line. Only the first cube
		// is wrapped in m_171480_ and m_171555_(false).
		Head.m_171599_("visorGear_r1", CubeListBuilder.m_171558_().m_171514_(184, 18).m_171480_().m_171488_(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(184, 18).m_171488_(-10.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.25F, -3.6F, -4.35F, 0.7854F, 0.0F, 0.0F));

		// The plume pieces step forward from z 9.4 through 7.75 and 4.29 to 1.85 while their y
		// offsets run -5.65, -11.65, -13.3 and -10.3; only plumeMiddle_r1 is grown, by 0.5.
		Head.m_171599_("plumeBottom_r1", CubeListBuilder.m_171558_().m_171514_(48, 123).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -5.65F, 9.4F, -0.829F, 0.0F, 0.0F));

		Head.m_171599_("plumeMiddle_r1", CubeListBuilder.m_171558_().m_171514_(92, 119).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F, -11.65F, 7.75F, -1.309F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r1", CubeListBuilder.m_171558_().m_171514_(144, 81).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -13.3005F, 4.2937F, -0.3927F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r2", CubeListBuilder.m_171558_().m_171514_(0, 98).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -10.3F, 1.85F, 0.6981F, 0.0F, 0.0F));

		// cube_r1 to cube_r8 are 1-wide cubes shrunk by 0.25 per side, so a 1 by 2 by 1 cube comes
		// out 0.5 by 1.5 by 0.5. Each starts at cube x 0 with a -0.5 offset, which centres it on x
		// 0, and each tilts by one of -0.7854, -0.8727 or -1.0036.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(28, 112).m_171488_(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.9F, -5.05F, -0.7854F, 0.0F, 0.0F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(16, 108).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.5482F, -4.6072F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(88, 121).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.4807F, -3.5566F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(12, 108).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.2254F, -4.7594F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(92, 111).m_171488_(0.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.158F, -3.7088F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(60, 101).m_171488_(0.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.9651F, -3.7017F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(60, 107).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.0325F, -4.7523F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(26, 98).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.0F, -5.75F, -0.7854F, 0.0F, 0.0F));

		// cube_r9 and cube_r10 are zero-width 8 by 9 planes at x offsets -5 and 5 with the second
		// angle negated; their cube x starts of -0.5 and 0.5 mirror each other, and only cube_r9
		// is wrapped.
		Head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(30, 84).m_171480_().m_171488_(-0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -2.0F, -2.0F, 0.3054F, -0.2618F, 0.0F));

		Head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(30, 84).m_171488_(0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -2.0F, -2.0F, 0.3054F, 0.2618F, 0.0F));

		// The four visor plates form two mirrored pairs. The top plates, 5 wide from x -3.6 or
		// -1.4, span -3.6 to 1.4 at offset 3.3 and -1.4 to 3.6 at -3.3, with second and third
		// angles negated; the bottom pair repeats this with spans -3.5 to 1.5 and -1.5 to 3.5 at
		// offsets of 3.2 and -3.2.
		Head.m_171599_("visorTopLeft_r1", CubeListBuilder.m_171558_().m_171514_(44, 115).m_171480_().m_171488_(-3.6F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.3F, -6.0F, -5.0F, -0.349F, -0.4072F, 0.2282F));

		Head.m_171599_("visorTopRight_r1", CubeListBuilder.m_171558_().m_171514_(44, 115).m_171488_(-1.4F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.3F, -6.0F, -5.0F, -0.349F, 0.4072F, -0.2282F));

		Head.m_171599_("visorBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(74, 121).m_171488_(-1.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.2F, -3.0F, -4.9F, 0.432F, 0.3592F, 0.168F));

		Head.m_171599_("visorBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(60, 121).m_171488_(-3.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -3.0F, -4.9F, 0.432F, -0.3592F, -0.168F));

		// cube_r11 and cube_r20 are centred: cube x 0.5 to 1.5 plus the -1 offset gives -0.5 to
		// 0.5. They differ in z offset and in tilt, 1.1781 against -1.1345.
		Head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 122).m_171488_(0.5F, -1.0F, -1.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.5F, -7.1F, 1.1781F, 0.0F, 0.0F));

		// cube_r12 to cube_r19 form four mirrored pairs (12 with 15, 13 with 14, 16 with 17, 18
		// with 19), each negating the x offset, the cube's x span and the second and third angles.
		// For example cube_r12 runs -1.5 to -0.5 at offset -0.4358, cube_r15 0.5 to 1.5 at 0.4358.
		// All eight are shrunk by 0.1.
		Head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(106, 122).m_171488_(-1.5F, 0.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.4358F, -7.0924F, -7.3045F, 1.3372F, 0.3637F, 0.1647F));

		Head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(60, 128).m_171488_(-1.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.4358F, -7.0924F, -6.3045F, 1.3372F, 0.3637F, 0.1647F));

		Head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(128, 56).m_171488_(0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(2.4358F, -7.0924F, -6.3045F, 1.3372F, -0.3637F, -0.1647F));

		Head.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(14, 122).m_171488_(0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.4358F, -7.0924F, -7.3045F, 1.3372F, -0.3637F, -0.1647F));

		Head.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(128, 129).m_171488_(-1.5244F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.7756F, -3.5464F, -6.3242F, -1.151F, 0.4105F, 0.0459F));

		Head.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(118, 129).m_171488_(0.5244F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(2.7756F, -3.5464F, -6.3242F, -1.151F, -0.4105F, -0.0459F));

		Head.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(126, 104).m_171488_(-1.45F, -1.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.8804F, -3.6354F, -7.3588F, -1.151F, 0.4105F, 0.0459F));

		Head.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(126, 98).m_171488_(0.45F, -1.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.8804F, -3.6354F, -7.3588F, -1.151F, -0.4105F, -0.0459F));

		Head.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(120, 122).m_171488_(0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -3.4F, -7.7F, -1.1345F, 0.0F, 0.0F));

		// Body's own cubes leave the centre open: two 1-wide slabs span x -4.7 to -3.7 and 3.7 to
		// 4.7 from y -1 to 6, two narrower blocks continue below them to y 10, and an 8 by 3 by 4
		// band at y 9 to 12, grown by 0.05, comes out 8.1 by 3.1 by 4.1.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(114, 98).m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(114, 110).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(126, 110).m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(88, 127).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(156, 112).m_171488_(-4.0F, 9.0F, -2.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// One zero-depth 25 by 25 plane, centred on x 0 (-12.5 to 12.5), pushed 13 units back in z
		// and tilted by -0.1309.
		Body.m_171599_("elipse_r1", CubeListBuilder.m_171558_().m_171514_(81, 1).m_171488_(-12.5F, -15.0F, 1.0F, 25.0F, 25.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 13.0F, -0.1309F, 0.0F, 0.0F));

		// tassetBack_r1 and tassetFront_r1 share the pair (28, 123), size and shape; they differ
		// only by z offset 2.9 against -2.9 and angle 0.1745 against -0.1745, mirroring each other
		// through z 0.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(28, 123).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 2.9F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(28, 123).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -2.9F, -0.1745F, 0.0F, 0.0F));

		// The four cuirass plates are one shape placed four ways. Back plates start at z 3.5195
		// with offset 0.25 and front plates at -4.5195 with offset -0.25, so a 1-deep plate spans
		// 3.7695 to 4.7695 behind and -4.7695 to -3.7695 in front. Left and right differ by x
		// start, -1.0658 or -3.9342, giving with width 5 the spans -1.0658 to 3.9342 and -3.9342
		// to 1.0658, and by the sign of the second angle.
		Body.m_171599_("cuirassBackRight_r1", CubeListBuilder.m_171558_().m_171514_(36, 101).m_171488_(-3.9342F, -1.6933F, 3.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.25F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(66, 84).m_171488_(-1.0658F, -1.6933F, 3.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.25F, -0.1745F, 0.2182F, 0.0F));

		// These 5 by 10 plates, shrunk by 0.25 per side, mirror each other: x -0.2 to 4.8 at
		// offset -0.2 against -4.8 to 0.2 at 0.2, with the first angle shared and the second and
		// third negated.
		Body.m_171599_("cuirassPlatedPieceFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 67).m_171488_(-0.2F, -1.0F, -0.5F, 5.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.2F, 1.0F, -5.05F, 0.1839F, -0.2104F, -0.0439F));

		Body.m_171599_("cuirassPlatedPieceFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 56).m_171488_(-4.8F, -1.0F, -0.5F, 5.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.2F, 1.0F, -5.05F, 0.1839F, 0.2104F, 0.0439F));

		Body.m_171599_("cuirassFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(-1.0658F, -1.6933F, -4.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(48, 101).m_171488_(-3.9342F, -1.6933F, -4.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, 0.1745F, 0.2182F, 0.0F));

		// A group with no cubes and a zero pose, so it adds no geometry and its children are
		// placed as if directly in Body's space; the constructor fetches it from Body by this
		// exact name.
		PartDefinition eclipseStructure = Body.m_171599_("eclipseStructure", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// These six diamonds share the pair (116, 78) and a 1 by 5 by 5 shape, also used by
		// pauldronDiamondTop_r1 on LeftArm. The back and front ones sit at x ±17.4 and z ±10.2:
		// the third angle's sign follows the x side and the first angle's sign follows the z side.
		// The wrapped ones start at x -0.15 and the others at -0.85, giving -0.15 to 0.85 against
		// -0.85 to 0.15.
		eclipseStructure.m_171599_("elipseDiamondBackRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171480_().m_171488_(-0.15F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.85F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171480_().m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171480_().m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-15.2F, 17.0F, -2.1F, -0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.3F, 17.0F, -2.1F, -0.7592F, 0.0F, 0.2132F));

		// Two zero-width 19 by 19 planes: cube x -20 with offset 2 lands at x -18, cube x 20 with
		// offset -2 lands at 18, and the third angle flips sign between them.
		eclipseStructure.m_171599_("ElipseRight_r1", CubeListBuilder.m_171558_().m_171514_(39, -15).m_171488_(-20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.0F, -6.0F, 0.0F, 0.0F, -0.2182F));

		eclipseStructure.m_171599_("ElipseLeft_r1", CubeListBuilder.m_171558_().m_171514_(39, -15).m_171488_(20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.0F, -6.0F, 0.0F, 0.0F, 0.2182F));

		// Another empty zero-pose group under Body, read back by the constructor under this name.
		PartDefinition wings = Body.m_171599_("wings", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Six zero-depth 44 by 42 planes sharing the pair (3, 34), three per side. Right planes
		// span x -43 to 1 and left ones -1 to 43, only the left ones wrapped; layers differ in
		// second angle, 0.3927, 0.48 and 0.5672 on the right and the same values negated on the
		// left.
		wings.m_171599_("wingLeft3_r1", CubeListBuilder.m_171558_().m_171514_(3, 34).m_171480_().m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -8.0F, 4.0F, 0.0F, -0.5672F, 0.0F));

		wings.m_171599_("wingRight3_r1", CubeListBuilder.m_171558_().m_171514_(3, 34).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -8.0F, 4.0F, 0.0F, 0.5672F, 0.0F));

		wings.m_171599_("wingLeft2_r1", CubeListBuilder.m_171558_().m_171514_(3, 34).m_171480_().m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -12.0F, 3.5F, 0.0F, -0.48F, 0.0F));

		wings.m_171599_("wingRight2_r1", CubeListBuilder.m_171558_().m_171514_(3, 34).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -12.0F, 3.5F, 0.0F, 0.48F, 0.0F));

		wings.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(3, 34).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -8.0F, 3.0F, 0.0F, 0.3927F, 0.0F));

		wings.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(3, 34).m_171480_().m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -7.8F, 3.0F, 0.0F, -0.3927F, 0.0F));

		// Arm pivot at (5, 2, 0), against RightArm's (-5, 2, 0). The lower 3 by 6 by 4 cube is
		// grown by 0.799 and the upper 4 by 5 by 4 cube by 0.1; their x spans, -0.3 to 2.7 and
		// -1.1 to 2.9, are RightArm's spans negated. Both cubes are wrapped here and not on
		// RightArm.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(61, 111).m_171480_().m_171488_(-0.3F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F)).m_171555_(false)
				.m_171514_(170, 95).m_171480_().m_171488_(-1.1F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// Two 4 by 4 by 1 plates under one pose, shrunk by 0.4 and turned -0.7854 by the third
		// angle; z starts of 0 and -5.82 plus the 2.41 offset place them at 2.41 to 3.41 and -3.41
		// to -2.41, behind and in front of the arm.
		LeftArm.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(-1, 1).m_171488_(-3.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(-1, 1).m_171488_(-3.0F, -4.0F, -5.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(4.4F, 8.5F, 2.41F, 0.0F, 0.0F, -0.7854F));

		// The back and front diamonds differ only in z offset (3.6 against -3.6), z start (-3
		// against -1, giving -3 to 1 and -1 to 3) and the sign of the second angle.
		LeftArm.m_171599_("pauldronDiamondBack_r1", CubeListBuilder.m_171558_().m_171514_(0, 129).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, 3.6F, 0.0F, -1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondFront_r1", CubeListBuilder.m_171558_().m_171514_(72, 128).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, -3.6F, 0.0F, 1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondTop_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -2.0F, -2.0F, -0.7592F, 0.0031F, 0.1515F));

		LeftArm.m_171599_("pauldronDiamondBottom_r1", CubeListBuilder.m_171558_().m_171514_(10, 129).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3F, 8.4F, -2.0F, -0.7986F, 0.002F, 0.0282F));

		LeftArm.m_171599_("pauldronDiamondBottom_r2", CubeListBuilder.m_171558_().m_171514_(128, 62).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4F, 0.2F, -2.0F, -0.7977F, 0.0012F, -0.0335F));

		// The four zero-depth shoulder plates form back and front pairs that negate z start, z
		// offset and the first and second angles while sharing the third angle; RightArm's four
		// follow the same rule.
		LeftArm.m_171599_("shoulderPlateBack2_r1", CubeListBuilder.m_171558_().m_171514_(128, 94).m_171488_(-4.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, 2.0F, -0.0168F, 0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateFront2_r1", CubeListBuilder.m_171558_().m_171514_(128, 94).m_171488_(-4.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, -2.0F, 0.0168F, -0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(126, 118).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, 2.5F, -0.0171F, 0.2148F, -0.396F));

		LeftArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(126, 118).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -2.5F, 0.0171F, -0.2148F, -0.396F));

		// The 4 by 7 by 4 pauldron is grown by 0.8 on every side, coming out 5.6 by 8.6 by 5.6,
		// and is turned -0.2182 by the third angle.
		LeftArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_().m_171514_(98, 98).m_171488_(-0.8059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(2.0359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(61, 111).m_171488_(-2.7F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F))
				.m_171514_(170, 95).m_171488_(-2.9F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Counterpart of cube_r21: same two plates, z starts and 2.41 z offset, but at x -4.4 with
		// x start -1 and third angle 0.7854, and both cubes are wrapped here instead.
		RightArm.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(-1, 1).m_171480_().m_171488_(-1.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
				.m_171514_(-1, 1).m_171480_().m_171488_(-1.0F, -4.0F, -5.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(-4.4F, 8.5F, 2.41F, 0.0F, 0.0F, 0.7854F));

		// Right-arm diamonds start at cube x -0.2 where the left arm's start at -0.8, so a 1-wide
		// cube spans -0.2 to 0.8 against -0.8 to 0.2; x offsets and the second and third angles
		// are negated, while the first angle keeps its sign.
		RightArm.m_171599_("pauldronDiamondBack_r2", CubeListBuilder.m_171558_().m_171514_(128, 86).m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, 3.6F, 0.0F, 1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondFront_r2", CubeListBuilder.m_171558_().m_171514_(128, 78).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, -3.6F, 0.0F, -1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondBottom_r3", CubeListBuilder.m_171558_().m_171514_(98, 129).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3F, 8.5F, -2.0F, -0.7986F, -0.002F, -0.0282F));

		RightArm.m_171599_("pauldronDiamondBottom_r4", CubeListBuilder.m_171558_().m_171514_(128, 70).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, 0.2F, -2.0F, -0.7977F, -0.0012F, 0.0335F));

		RightArm.m_171599_("pauldronDiamondTop_r2", CubeListBuilder.m_171558_().m_171514_(116, 88).m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -2.0F, -2.0F, -0.7592F, -0.0031F, -0.1515F));

		RightArm.m_171599_("shoulderPlateBack2_r2", CubeListBuilder.m_171558_().m_171514_(132, 8).m_171488_(-1.0F, -2.0F, 0.6F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -3.0F, 2.4F, -0.0168F, -0.1276F, 0.3945F));

		RightArm.m_171599_("shoulderPlateFront2_r2", CubeListBuilder.m_171558_().m_171514_(132, 8).m_171488_(-1.0F, -2.0F, -0.6F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -3.0F, -2.4F, 0.0168F, 0.1276F, 0.3945F));

		RightArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(132, 4).m_171488_(-1.0F, -2.0F, 1.1F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 2.4F, -0.0171F, -0.2148F, 0.396F));

		RightArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(132, 4).m_171488_(-1.0F, -2.0F, -1.1F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.4F, 0.0171F, 0.2148F, 0.396F));

		RightArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_().m_171514_(20, 101).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// LeftLeg's pivot (2, 12, 0) equals LeftShoe's, just as RightLeg and RightShoe share (-2,
		// 12, 0), so each leg and shoe share a pivot though they are separate parts. The leg cube,
		// 4 by 9 by 4 grown by 0.4, spans y -1.3 to 8.5 there.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(82, 98).m_171488_(-1.7F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// cube_r23 to cube_r31 form three rows of three scales shrunk by 0.2: each row has a front
		// piece at negative z with second angle 0.6545, a middle one at z 0, and a back one at
		// positive z with -0.6545. Rows step down and outward, front pieces at x, y of (2.9,
		// -0.4), (3.75, 2.05) and (4.6, 4.5). All nine are wrapped; RightLeg's cube_r34 to
		// cube_r42 repeat the rows on the negative x side with angles negated and unwrapped.
		LeftLeg.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(176, 63).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(2.9F, -0.4F, -2.5F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(175, 45).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(3.4F, -0.5F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(2.9F, -0.4F, 2.5F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(3.75F, 2.05F, 2.7F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(176, 63).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(3.75F, 2.05F, -2.7F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(176, 63).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(4.6F, 4.5F, -2.9F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(175, 45).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(5.1F, 4.4F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(4.6F, 4.5F, 2.9F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(175, 45).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(4.25F, 1.95F, 0.0F, 0.0F, 0.0F, -0.2182F));

		// Each of cube_r32 and cube_r33 holds two 3 by 3 by 1 plates shrunk by 0.4 that land
		// symmetric about z 0: cube_r32's z starts -1 and 4.6 plus offset -2.3 give -3.3 to -2.3
		// and 2.3 to 3.3, and cube_r33's 0 and -5.8 plus 2.4 give 2.4 to 3.4 and -3.4 to -2.4.
		LeftLeg.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(149, 40).m_171488_(-2.0F, -3.0F, 4.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(3.0F, 7.0F, -2.3F, 0.0F, 0.0F, 0.6109F));

		LeftLeg.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171488_(-2.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(149, 40).m_171488_(-2.0F, -3.0F, -5.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(1.0F, 2.0F, 2.4F, 0.0F, 0.0F, 0.6109F));

		// Reuses the pair (10, 129) and shape of pauldronDiamondBottom_r1 on LeftArm, but shrunk
		// by 0.3.
		LeftLeg.m_171599_("tassetPlating_r1", CubeListBuilder.m_171558_().m_171514_(10, 129).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.85F, 5.45F, -2.0F, -0.7697F, -0.0106F, -0.0944F));

		// The tasset blocks are grown: the 4 by 4 by 4 bottom by 0.6 to 5.2 on a side, the 4 by 6
		// by 4 top by 0.75 to 5.5 by 7.5 by 5.5, both turned -0.2182 by the third angle.
		LeftLeg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_().m_171514_(116, 26).m_171488_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(3.4F, 8.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_().m_171514_(76, 111).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.4F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The leg cube spans x -2.3 to 1.7 where LeftLeg's spans -1.7 to 2.3, with the same size
		// and growth.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(66, 98).m_171488_(-2.3F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightLeg.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.7F, 4.5F, 2.9F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(176, 63).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.7F, 4.5F, -2.9F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(175, 45).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-5.2F, 4.4F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(175, 45).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.35F, 1.95F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(176, 63).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.85F, 2.05F, -2.7F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.85F, 2.05F, 2.7F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(176, 63).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.0F, -0.4F, -2.5F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.0F, -0.4F, 2.5F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(175, 45).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.5F, -0.5F, 0.0F, 0.0F, 0.0F, 0.2182F));

		// cube_r43 and cube_r44 repeat LeftLeg's plate pairs on this side, wrapped: cube_r43's z
		// starts 0 and -5.6 plus 2.3 give 2.3 to 3.3 and -3.3 to -2.3, and cube_r44's -1 and 4.8
		// minus 2.4 give -3.4 to -2.4 and 2.4 to 3.4.
		RightLeg.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
				.m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, -5.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(-3.0F, 7.0F, 2.3F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("tassetPlating_r2", CubeListBuilder.m_171558_().m_171514_(10, 129).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(-6.85F, 5.45F, -2.0F, -0.7697F, 0.0106F, 0.0944F));

		RightLeg.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
				.m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, 4.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, -2.4F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_().m_171514_(116, 34).m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(-3.4F, 8.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_().m_171514_(12, 112).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-0.4F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// In the pivot space it shares with LeftLeg the shoe cube covers y 8.9 to 11.9; grown by
		// 0.5 it becomes 5 by 4 by 5 and spans 8.4 to 12.4, slightly overlapping the leg cube's
		// bottom at 8.5.
		PartDefinition LeftShoe = partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(116, 49).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// cube_r45 and cube_r46 are a mirrored pair of 3 by 4 by 1 plates shrunk by 0.2, spanning
		// x -2 to 1 at offset -0.6 and -1 to 2 at 0.6 with second and third angles negated.
		// RightShoe's cube_r48 and cube_r49 reuse these numbers but swap which pair, (153, 127) or
		// (167, 128), goes with which side; the wrapped plate is the -1 to 2 one in both shoes.
		LeftShoe.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(153, 127).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		LeftShoe.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(167, 128).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		// A zero-width 3 by 5 plane at x offset 3.8; RightShoe's cube_r50 is the wrapped
		// counterpart at -3.8, with cube x 1 instead of -1 and the second and third angles
		// negated.
		LeftShoe.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(150, 61).m_171488_(-1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 11.75F, 1.0F, 0.22F, 0.1278F, 0.0285F));

		PartDefinition RightShoe = partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(116, 42).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightShoe.m_171599_("cube_r48", CubeListBuilder.m_171558_().m_171514_(153, 127).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		RightShoe.m_171599_("cube_r49", CubeListBuilder.m_171558_().m_171514_(167, 128).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		RightShoe.m_171599_("cube_r50", CubeListBuilder.m_171558_().m_171514_(150, 61).m_171480_().m_171488_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 11.75F, 1.0F, 0.22F, -0.1278F, -0.0285F));

		// The finished mesh is returned along with 192 and 144; each call builds a separate
		// definition, so nothing made here is shared between calls.
		return LayerDefinition.m_171565_(meshdefinition, 192, 144);
	}

	/**
	 * None of the six inputs is read, so this class itself never changes a part's pose; parts keep
	 * the poses set up in createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Passes the caller's arguments unchanged to m_104306_ on the eight direct children of the
	 * root, in the order head, body, arms, legs, shoes. wings and eclipseStructure are not passed
	 * here on their own, since they sit in Body's subtree, and the colour values are not altered,
	 * so any tint comes from the caller.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The shoes are passed separately from the legs even though each pair shares a pivot, so
		// removing either line leaves the matching leg call in place.
		LeftShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}

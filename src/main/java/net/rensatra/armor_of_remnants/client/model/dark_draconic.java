/*
 * Builds and draws a static armor model with dragon-like features out of Minecraft's model-part
 * API. createBodyLayer describes every part as boxes plus a pose relative to its parent and
 * returns that mesh with a 256 by 256 texture size. The constructor then takes the baked root
 * built from such a layer and pulls out ten parts by name, so the names used in both places must
 * match exactly. The animation hook leaves every pose as built, and the render method draws the
 * eight root-level parts, with the nested groups drawn through Body.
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
 * Works for any entity type T because nothing here reads the entity; all state is the part
 * references captured once in the constructor.
 */
public class dark_draconic<T extends Entity> extends EntityModel<T> {
	/**
	 * Nothing in this class reads this key; it is public and static so other code can name this
	 * model's layer by a resource location plus the layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "dark_draconic"), "main");
	/**
	 * Each field holds one part of the baked tree so that the render method can draw it and other
	 * code can change its pose; all are final, so they are set once in the constructor and never
	 * replaced.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	/**
	 * eclipseStructure and wings are children of Body, not of the root, so they follow any pose
	 * given to Body and are not drawn by a call of their own.
	 */
	public final ModelPart eclipseStructure;
	public final ModelPart wings;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftShoe;
	public final ModelPart RightShoe;

	/**
	 * The root must contain children named "Head", "Body", "LeftArm", "RightArm", "LeftLeg",
	 * "RightLeg", "LeftShoe" and "RightShoe", as createBodyLayer creates them. Body is assigned
	 * before eclipseStructure and wings because those two are looked up from Body rather than from
	 * root.
	 */
	public dark_draconic(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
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
	 * Each part below is given a texture offset, one or more boxes (origin x, y, z, then size x,
	 * y, z, then a CubeDeformation that grows or shrinks the box on every side) and a PartPose.
	 * The pose is either a plain offset or an offset followed by rotations in radians about x, y
	 * and z. Every pose is relative to the parent part, so a child moves with its parent.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// All eight top-level parts hang from this root definition; their names must match the
		// constructor's lookups.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The main head box starts at (-4, -8, -3) with size 8 by 7 by 7 and is grown by 0.75, so
		// it spans x from -4.75 to 4.75. The third box has zero depth, which makes it a flat plane
		// at z -4.6. A zero offset puts the head pivot at the model origin.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 84).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
		.m_171514_(109, 130).m_171488_(-1.0F, -11.3F, -0.3F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(151, 23).m_171488_(-4.0F, -8.0F, -4.6F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The four plume pieces are added as separate children only so that each can carry its own
		// tilt about x, from -1.309 up to 0.6981; their offsets place them behind and above the
		// head box.
		Head.m_171599_("plumeBottom_r1", CubeListBuilder.m_171558_().m_171514_(48, 123).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -5.65F, 9.4F, -0.829F, 0.0F, 0.0F));

		Head.m_171599_("plumeMiddle_r1", CubeListBuilder.m_171558_().m_171514_(92, 119).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F, -11.65F, 7.75F, -1.309F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r1", CubeListBuilder.m_171558_().m_171514_(144, 81).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -13.3005F, 4.2937F, -0.3927F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r2", CubeListBuilder.m_171558_().m_171514_(0, 98).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -10.3F, 1.85F, 0.6981F, 0.0F, 0.0F));

		// cube_r1 to cube_r8 are one-unit-wide strips shrunk by 0.25 on each side, tilted between
		// -0.7854 and -1.0036 about x and kept at x offset -0.5 on the center line.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(28, 112).m_171488_(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.9F, -5.05F, -0.7854F, 0.0F, 0.0F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(16, 108).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.5482F, -4.6072F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(88, 121).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.4807F, -3.5566F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(12, 108).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.2254F, -4.7594F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(92, 111).m_171488_(0.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.158F, -3.7088F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(60, 101).m_171488_(0.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.9651F, -3.7017F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(60, 107).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.0325F, -4.7523F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(26, 98).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.0F, -5.75F, -0.7854F, 0.0F, 0.0F));

		// cube_r9 and cube_r10 mirror each other across x: offsets -5 and 5, yaw -0.2618 and
		// 0.2618, box x -0.5 and 0.5, with the same texture offset (30, 84). Only cube_r9 adds the
		// extra builder call before its box and the false call after it, so that setting applies
		// to its box alone.
		Head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(30, 84).m_171480_().m_171488_(-0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -2.0F, -2.0F, 0.3054F, -0.2618F, 0.0F));

		Head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(30, 84).m_171488_(0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -2.0F, -2.0F, 0.3054F, 0.2618F, 0.0F));

		// The visor pieces come in pairs mirrored across x. For the top pair the offsets are (3.3,
		// -6, -5) and (-3.3, -6, -5), and the yaw and roll change sign while the pitch -0.349
		// stays the same.
		Head.m_171599_("visorTopLeft_r1", CubeListBuilder.m_171558_().m_171514_(44, 115).m_171480_().m_171488_(-3.6F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.3F, -6.0F, -5.0F, -0.349F, -0.4072F, 0.2282F));

		Head.m_171599_("visorTopRight_r1", CubeListBuilder.m_171558_().m_171514_(44, 115).m_171488_(-1.4F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.3F, -6.0F, -5.0F, -0.349F, 0.4072F, -0.2282F));

		Head.m_171599_("visorBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(74, 121).m_171488_(-1.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.2F, -3.0F, -4.9F, 0.432F, 0.3592F, 0.168F));

		Head.m_171599_("visorBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(60, 121).m_171488_(-3.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -3.0F, -4.9F, 0.432F, -0.3592F, -0.168F));

		// cube_r11 to cube_r20 are thin 1 by 1 bars, four to six units long, angled around the
		// face. Most are shrunk by 0.1 so that they sit inside the larger visor boxes, and the
		// left and right members of each pair negate x, yaw and roll.
		Head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 122).m_171488_(0.5F, -1.0F, -1.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.5F, -7.1F, 1.1781F, 0.0F, 0.0F));

		Head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(106, 122).m_171488_(-1.5F, 0.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.4358F, -7.0924F, -7.3045F, 1.3372F, 0.3637F, 0.1647F));

		Head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(60, 128).m_171488_(-1.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.4358F, -7.0924F, -6.3045F, 1.3372F, 0.3637F, 0.1647F));

		Head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(128, 56).m_171488_(0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(2.4358F, -7.0924F, -6.3045F, 1.3372F, -0.3637F, -0.1647F));

		Head.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(14, 122).m_171488_(0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.4358F, -7.0924F, -7.3045F, 1.3372F, -0.3637F, -0.1647F));

		Head.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(128, 129).m_171488_(-1.5244F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.7756F, -3.5464F, -6.3242F, -1.151F, 0.4105F, 0.0459F));

		Head.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(118, 129).m_171488_(0.5244F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(2.7756F, -3.5464F, -6.3242F, -1.151F, -0.4105F, -0.0459F));

		Head.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(126, 104).m_171488_(-1.45F, -1.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.8804F, -3.6354F, -7.3588F, -1.151F, 0.4105F, 0.0459F));

		Head.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(126, 98).m_171488_(0.45F, -1.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.8804F, -3.6354F, -7.3588F, -1.151F, -0.4105F, -0.0459F));

		Head.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(120, 122).m_171488_(0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -3.4F, -7.7F, -1.1345F, 0.0F, 0.0F));

		// The body's own boxes are two 1 by 7 by 5 side plates, two 1 by 4 by 4 lower plates and
		// an 8 by 2 by 4 band at y 10. With an origin of x -4.7 and a width of 1, the right plate
		// spans -4.7 to -3.7, while the left plate spans 3.7 to 4.7.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(114, 98).m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(114, 110).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(126, 110).m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(88, 127).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(156, 112).m_171488_(-4.0F, 10.0F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.025F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// This is a 25 by 25 plane of zero depth whose box x starts at -12.5, so it is centered on
		// the body. It is pushed back to z 13 and tilted by -0.1309 about x.
		Body.m_171599_("elipse_r1", CubeListBuilder.m_171558_().m_171514_(81, 1).m_171488_(-12.5F, -15.0F, 1.0F, 25.0F, 25.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 13.0F, -0.1309F, 0.0F, 0.0F));

		// The back and front tassets use the same texture offset (28, 123) and the same box. They
		// differ only by z offsets of 2.8 and -2.8 and by opposite pitch, so they hang
		// symmetrically before and behind the waist.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(28, 123).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 2.8F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(28, 123).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -2.8F, -0.1745F, 0.0F, 0.0F));

		// The four cuirass plates have zero offsets, so they rotate about the body origin. The
		// back plates use z origin 3.5195 and the front plates -4.5195; with a depth of 1, the
		// front plates span -4.5195 to -3.5195, which mirrors the back plates' span of 3.5195 to
		// 4.5195.
		Body.m_171599_("cuirassBackRight_r1", CubeListBuilder.m_171558_().m_171514_(36, 101).m_171488_(-3.9342F, -1.6933F, 3.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(66, 84).m_171488_(-1.0658F, -1.6933F, 3.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.2182F, 0.0F));

		// The plated front pieces are shrunk by 0.25 and mirrored across x (offsets -0.2 and 0.2,
		// with yaw and roll of opposite sign) so that they overlap the cuirass plates without
		// poking through.
		Body.m_171599_("cuirassPlatedPieceFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 67).m_171488_(-0.2F, -1.0F, -0.5F, 5.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.2F, 1.0F, -4.8F, 0.1839F, -0.2104F, -0.0439F));

		Body.m_171599_("cuirassPlatedPieceFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 56).m_171488_(-4.8F, -1.0F, -0.5F, 5.0F, 10.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.2F, 1.0F, -4.8F, 0.1839F, 0.2104F, 0.0439F));

		Body.m_171599_("cuirassFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(-1.0658F, -1.6933F, -4.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(48, 101).m_171488_(-3.9342F, -1.6933F, -4.5195F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1745F, 0.2182F, 0.0F));

		// This part has no boxes and a zero pose, so it only groups its children; because its
		// offset is zero, they are positioned exactly as if they were direct children of Body.
		PartDefinition eclipseStructure = Body.m_171599_("eclipseStructure", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// All six diamonds share texture offset (116, 78) and come in left and right pairs with x
		// offsets of -17.4 and 17.4 (the bottom pair uses -15.2 and 15.2) and opposite roll. The
		// right box spans x -0.15 to 0.85 and the left box spans -0.85 to 0.15, which mirror each
		// other.
		eclipseStructure.m_171599_("elipseDiamondBackRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171480_().m_171488_(-0.15F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.85F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171480_().m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171480_().m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-15.2F, 17.0F, -2.1F, -0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.2F, 17.0F, -2.1F, -0.7592F, 0.0F, 0.2132F));

		// These are two flat panels of zero width. The box x of -20 with a pose offset of 2 puts
		// the right panel near x -18, and 20 with -2 puts the left panel near 18.
		eclipseStructure.m_171599_("ElipseRight_r1", CubeListBuilder.m_171558_().m_171514_(39, -15).m_171488_(-20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.0F, -6.0F, 0.0F, 0.0F, -0.2182F));

		eclipseStructure.m_171599_("ElipseLeft_r1", CubeListBuilder.m_171558_().m_171514_(39, -15).m_171488_(20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.0F, -6.0F, 0.0F, 0.0F, 0.2182F));

		// Like eclipseStructure, this is an empty group with a zero pose that holds the wing
		// planes under Body.
		PartDefinition wings = Body.m_171599_("wings", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// All six wing planes are 44 by 42 by 0 and share texture offset (18, 139). They form
		// three left and right pairs with yaw ±0.5672, ±0.48 and ±0.3927. Left boxes span x -1 to
		// 43 and right boxes -43 to 1, so each pair opens outward from the spine.
		wings.m_171599_("wingLeft3_r1", CubeListBuilder.m_171558_().m_171514_(18, 139).m_171480_().m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -8.0F, 4.0F, 0.0F, -0.5672F, 0.0F));

		wings.m_171599_("wingRight3_r1", CubeListBuilder.m_171558_().m_171514_(18, 139).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -8.0F, 4.0F, 0.0F, 0.5672F, 0.0F));

		wings.m_171599_("wingLeft2_r1", CubeListBuilder.m_171558_().m_171514_(18, 139).m_171480_().m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -12.0F, 3.5F, 0.0F, -0.48F, 0.0F));

		wings.m_171599_("wingRight2_r1", CubeListBuilder.m_171558_().m_171514_(18, 139).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -12.0F, 3.5F, 0.0F, 0.48F, 0.0F));

		wings.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(18, 139).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -8.0F, 3.0F, 0.0F, 0.3927F, 0.0F));

		wings.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(18, 139).m_171480_().m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -8.0F, 3.0F, 0.0F, -0.3927F, 0.0F));

		// The left arm pivots at (5, 2, 0) and its box is grown by 0.8; every shoulder piece below
		// is placed relative to that pivot and moves with the arm.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(98, 109).m_171488_(-0.3F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The back and front diamonds are turned a quarter turn about y (-1.5708 and 1.5708) so
		// that they face outward, and they share a roll of -0.9599.
		LeftArm.m_171599_("pauldronDiamondBack_r1", CubeListBuilder.m_171558_().m_171514_(0, 129).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, 3.6F, 0.0F, -1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondFront_r1", CubeListBuilder.m_171558_().m_171514_(72, 128).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, -3.6F, 0.0F, 1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondTop_r1", CubeListBuilder.m_171558_().m_171514_(116, 78).m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -2.0F, -2.0F, -0.7592F, 0.0031F, 0.1515F));

		LeftArm.m_171599_("pauldronDiamondBottom_r1", CubeListBuilder.m_171558_().m_171514_(10, 129).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.3F, 8.2F, -2.0F, -0.7986F, 0.002F, 0.0282F));

		LeftArm.m_171599_("pauldronDiamondBottom_r2", CubeListBuilder.m_171558_().m_171514_(128, 62).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4F, 0.2F, -2.0F, -0.7977F, 0.0012F, -0.0335F));

		LeftArm.m_171599_("shoulderPlateBack2_r1", CubeListBuilder.m_171558_().m_171514_(128, 94).m_171488_(-4.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, 2.0F, 0.0F, 0.0873F, -0.3927F));

		LeftArm.m_171599_("shoulderPlateFront2_r1", CubeListBuilder.m_171558_().m_171514_(128, 94).m_171488_(-4.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, -2.0F, 0.0F, -0.0873F, -0.3927F));

		LeftArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(126, 118).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, 2.5F, 0.0F, 0.1745F, -0.3927F));

		LeftArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(126, 118).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -2.5F, 0.0F, -0.1745F, -0.3927F));

		// The pauldron uses the same 0.8 growth as the arm box, so the two outer surfaces line up.
		LeftArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_().m_171514_(98, 98).m_171488_(-0.8059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(2.0359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The right arm mirrors the left: its pivot is at (-5, 2, 0), and its box spans x -3.7 to
		// 0.3 against the left box's -0.3 to 3.7. Its children negate x offset, yaw and roll, but
		// they use their own texture offsets.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(60, 111).m_171488_(-3.7F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		RightArm.m_171599_("pauldronDiamondBack_r2", CubeListBuilder.m_171558_().m_171514_(128, 86).m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, 3.6F, 0.0F, 1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondFront_r2", CubeListBuilder.m_171558_().m_171514_(128, 78).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, -3.6F, 0.0F, -1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondBottom_r3", CubeListBuilder.m_171558_().m_171514_(98, 129).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.3F, 8.2F, -2.0F, -0.7986F, -0.002F, -0.0282F));

		RightArm.m_171599_("pauldronDiamondBottom_r4", CubeListBuilder.m_171558_().m_171514_(128, 70).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, 0.2F, -2.0F, -0.7977F, -0.0012F, 0.0335F));

		RightArm.m_171599_("pauldronDiamondTop_r2", CubeListBuilder.m_171558_().m_171514_(116, 88).m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -2.0F, -2.0F, -0.7592F, -0.0031F, -0.1515F));

		RightArm.m_171599_("shoulderPlateBack2_r2", CubeListBuilder.m_171558_().m_171514_(132, 8).m_171488_(-1.0F, -2.0F, 0.6F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -3.0F, 2.4F, 0.0F, -0.0873F, 0.3927F));

		RightArm.m_171599_("shoulderPlateFront2_r2", CubeListBuilder.m_171558_().m_171514_(132, 8).m_171488_(-1.0F, -2.0F, -0.6F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -3.0F, -2.4F, 0.0F, 0.0873F, 0.3927F));

		RightArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(132, 4).m_171488_(-1.0F, -2.0F, 1.1F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 2.4F, 0.0F, -0.1745F, 0.3927F));

		RightArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(132, 4).m_171488_(-1.0F, -2.0F, -1.1F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.4F, 0.0F, 0.1745F, 0.3927F));

		RightArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_().m_171514_(20, 101).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// The left leg pivots at (2, 12, 0), and the leg box starts at y -0.9, just below the
		// pivot.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(82, 98).m_171488_(-1.7F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// This child holds two identical 3 by 3 by 1 plates in one builder, so they share one
		// pose. Their z origins of -1 and 4.6 put them 5.6 apart, one in front of the leg and one
		// behind it.
		LeftLeg.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(149, 40).m_171488_(-2.0F, -3.0F, 4.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(3.0F, 7.0F, -2.3F, 0.0F, 0.0F, 0.6109F));

		LeftLeg.m_171599_("tassetPlating_r1", CubeListBuilder.m_171558_().m_171514_(10, 129).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.6F, 2.2F, -2.0F, -0.8232F, -0.0034F, -0.2173F));

		LeftLeg.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171488_(-2.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(149, 40).m_171488_(-2.0F, -3.0F, -5.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(1.0F, 2.0F, 2.4F, 0.0F, 0.0F, 0.6109F));

		LeftLeg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_().m_171514_(116, 26).m_171488_(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(3.9F, 8.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_().m_171514_(76, 111).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.9F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The right leg mirrors the left with its pivot at (-2, 12, 0) and a box spanning x -2.3
		// to 1.7 against the left's -1.7 to 2.3.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(66, 98).m_171488_(-2.3F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		// Each box in this builder is wrapped in its own extra call and false call, so the setting
		// is turned on for each box separately rather than once for the builder.
		RightLeg.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
		.m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, -5.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(-3.0F, 7.0F, 2.3F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("tassetPlating_r2", CubeListBuilder.m_171558_().m_171514_(10, 129).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.6F, 2.2F, -2.0F, -0.8232F, 0.0034F, 0.2173F));

		RightLeg.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
		.m_171514_(149, 40).m_171480_().m_171488_(-1.0F, -3.0F, 4.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.0F, -2.4F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_().m_171514_(116, 34).m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(-3.9F, 8.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_().m_171514_(12, 112).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-0.9F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// The shoe shares the left leg's pivot (2, 12, 0), and its box at y 8.9 puts it at the
		// foot. It is a root part, not a child of LeftLeg, so a pose set on LeftLeg does not move
		// it.
		PartDefinition LeftShoe = partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(116, 49).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// A thin fin of zero width stands on the outer side of the shoe; the right shoe's fin
		// negates its x offset, yaw and roll.
		LeftShoe.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(150, 61).m_171488_(-1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 11.75F, 1.0F, 0.22F, 0.1278F, 0.0285F));

		PartDefinition RightShoe = partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(116, 42).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightShoe.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(150, 61).m_171480_().m_171488_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 11.75F, 1.0F, 0.22F, -0.1278F, -0.0285F));

		// The 256 by 256 size sets the texture space in which offsets such as (156, 112) and the
		// wings' (18, 139) are read.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Limb swing, age and head angles are all ignored, so every part keeps the pose it was built
	 * with unless other code changes the public part fields.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// No animation; the model stays in its default pose.
	}

	/**
	 * Each of the eight root parts is drawn with the same pose stack, light, overlay and color.
	 * Drawing Body also draws its descendants, so eclipseStructure and wings appear without calls
	 * of their own. A root part left out of this list would not be drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The shoes are drawn after the legs as separate parts, so their position depends only on
		// their own poses.
		LeftShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

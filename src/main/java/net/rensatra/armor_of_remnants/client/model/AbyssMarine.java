/*
 * Defines a fixed, armored humanoid mesh for a client entity model and draws it. createBodyLayer
 * builds a tree of eight named root parts, each with its own boxes plus angled child parts, and
 * packages it with a 128 by 128 texture size. The constructor takes a root ModelPart and keeps one
 * field per root part, fetched by the same name strings used in createBodyLayer. Rendering hands
 * the caller's pose stack, vertex consumer, light, overlay and colour to each of those eight parts
 * in turn, and the empty animation hook leaves every part in its built pose.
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
 * Nothing in the class depends on T beyond its Entity bound; the animation override takes a plain
 * Entity.
 */
public class AbyssMarine<T extends Entity> extends EntityModel<T> {
	/**
	 * Public key pairing a resource location with the layer name "main", for code outside this
	 * class that connects this model with its layer definition.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "abyssmarine"), "main");
	/**
	 * Each field holds one of the eight root-level parts; the child parts added in createBodyLayer
	 * get no field and are reached only through their parent.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	public final ModelPart LeftShoe;
	public final ModelPart RightShoe;

	/**
	 * Precondition: root must hold children under exactly these eight strings, the same ones
	 * createBodyLayer uses for its root-level parts; child names such as cube_r1 are never looked
	 * up here.
	 */
	public AbyssMarine(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.LeftShoe = root.m_171324_("LeftShoe");
		this.RightShoe = root.m_171324_("RightShoe");
	}

	/**
	 * Each box is described by a texture offset, then an origin and size relative to its part,
	 * then a CubeDeformation that grows or shrinks it by that amount on every side. Parts are
	 * posed either with a three-value offset or with an offset plus three rotations in radians.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Parts added directly to partdefinition become the root-level children the constructor
		// fetches; parts added to those become nested children posed in their parent's space.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The main head box is 8 by 7 by 7 grown by 0.75 on each side, so it spans x -4.75 to 4.75
		// and y -8.75 to -0.25. With the usual box unwrap it needs 2*(7+8)=30 by 7+7=14 texels
		// from (0, 24). The two 1-wide boxes rise above it to y -11 and y -13.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
				.m_171514_(24, 18).m_171488_(-0.5F, -11.0F, 1.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 46).m_171488_(-0.5F, -13.0F, -2.5F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Angled pieces need their own child part because a rotation belongs to a part, not to a
		// single box. Both boxes here share the pivot (-5.25, -3.1, -2.85) and a 0.7854 rad (about
		// 45 degree) tilt about x; the second starts 9.5 further along x, so they cover x -5.25 to
		// -4.25 and 4.25 to 5.25.
		Head.m_171599_("visorGear_r1", CubeListBuilder.m_171558_().m_171514_(24, 86).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 53).m_171488_(9.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.25F, -3.1F, -2.85F, 0.7854F, 0.0F, 0.0F));

		// cube_r1 to cube_r10 tilt only about x, by -0.6545, -1.0908, -0.4363 or -0.2182 rad
		// (about -37.5, -62.5, -25 and -12.5 degrees). Their pivots are in the Head's space, so
		// they follow the Head wherever it is posed.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(26, 64).m_171488_(-1.0F, -4.0F, -5.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(0.299F)), PartPose.m_171423_(0.5F, -12.5429F, -1.6794F, -0.6545F, 0.0F, 0.0F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(84, 42).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.5F, -11.2929F, -2.4294F, -0.6545F, 0.0F, 0.0F));

		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(46, 84).m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.299F)), PartPose.m_171423_(0.499F, -18.0403F, -7.1414F, -1.0908F, 0.0F, 0.0F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(54, 84).m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.29F)), PartPose.m_171423_(0.499F, -8.6165F, 6.9698F, -0.6545F, 0.0F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(18, 86).m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.3F)), PartPose.m_171423_(0.5F, -9.4702F, 5.5608F, -0.4363F, 0.0F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(30, 86).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.5F, -8.4156F, 4.7217F, -0.4363F, 0.0F, 0.0F));

		Head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(86, 0).m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.3F)), PartPose.m_171423_(0.5F, -11.0108F, 0.6835F, -0.4363F, 0.0F, 0.0F));

		Head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(80, 53).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.5F, -10.0108F, -0.3165F, -0.4363F, 0.0F, 0.0F));

		Head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(84, 36).m_171488_(-1.0F, -4.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.299F)), PartPose.m_171423_(0.5F, -10.0F, 4.0F, -0.2182F, 0.0F, 0.0F));

		Head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(84, 18).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.5F, -9.0F, 3.0F, -0.2182F, 0.0F, 0.0F));

		// cube_r11 to cube_r26 form left-right pairs: the twin negates the x offset and the y and
		// z rotations. For example, cube_r11 sits at x 3.0 with (0.3289, -0.3736, -0.1239) and
		// cube_r25 at x -3.0 with (0.3289, 0.3736, 0.1239). The box origin moves from -3.5 to
		// -1.5, so the 5-wide box covers -1.5 to 3.5 instead of -3.5 to 1.5.
		Head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(24, 73).m_171488_(-3.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -3.0F, -4.25F, 0.3289F, -0.3736F, -0.1239F));

		// A 1 by 1 by 0 box is a flat quad needing a 2 by 1 texel strip, so offsets one row apart,
		// such as (52, 38), (52, 39) and (52, 40), do not overlap.
		Head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(52, 40).m_171488_(-3.5F, -1.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, -3.85F, -2.5F, 0.3289F, -0.3736F, -0.1239F));

		Head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(52, 39).m_171488_(-3.5F, 0.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, -5.0F, -2.5F, -0.3289F, -0.3736F, 0.1239F));

		Head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(52, 38).m_171488_(-3.5F, 0.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -5.0F, -3.0F, -0.3289F, -0.3736F, 0.1239F));

		Head.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(40, 17).m_171488_(-3.5F, -1.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -3.85F, -3.0F, 0.3289F, -0.3736F, -0.1239F));

		Head.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(2.5F, 0.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, -5.0F, -2.5F, -0.3289F, 0.3736F, -0.1239F));

		Head.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(38, 17).m_171488_(2.5F, -1.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, -3.85F, -2.5F, 0.3289F, 0.3736F, 0.1239F));

		Head.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(38, 16).m_171488_(2.5F, -1.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -3.85F, -3.0F, 0.3289F, 0.3736F, 0.1239F));

		Head.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(36, 17).m_171488_(2.5F, 0.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -5.0F, -3.0F, -0.3289F, 0.3736F, -0.1239F));

		Head.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(36, 16).m_171488_(2.5F, 0.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -5.0F, -3.75F, -0.3289F, 0.3736F, -0.1239F));

		Head.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(28, 23).m_171488_(2.5F, -1.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -3.85F, -3.75F, 0.3289F, 0.3736F, 0.1239F));

		Head.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(26, 23).m_171488_(-3.5F, -1.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -3.85F, -3.75F, 0.3289F, -0.3736F, -0.1239F));

		Head.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(24, 23).m_171488_(-3.5F, 0.2F, -0.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -5.0F, -3.75F, -0.3289F, -0.3736F, 0.1239F));

		Head.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(70, 39).m_171488_(-3.5F, -3.8F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -6.0F, -4.25F, -0.3289F, -0.3736F, 0.1239F));

		Head.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-1.5F, -1.2F, -0.6F, 5.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -3.0F, -4.25F, 0.3289F, 0.3736F, 0.1239F));

		Head.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(70, 32).m_171488_(-1.5F, -3.8F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -6.0F, -4.25F, -0.3289F, 0.3736F, -0.1239F));

		// The Body's own boxes are two 1 by 7 by 5 side slabs covering x -4.7 to -3.7 and 3.7 to
		// 4.7 from y -1 to 6, and two 1 by 4 by 4 blocks below them from y 6 to 10. The rest of
		// the torso comes from the rotated children.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(54, 56).m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 57).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 6).m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 14).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The side capes are 6 by 18 by 0 single sheets. capeLeft_r1 mirrors capeRight_r1 by
		// negating the x pivot (-11.9211 to 11.9211) and the y and z rotations, and by moving the
		// box origin from 1.0 to -7.0, so it spans -7 to -1 instead of 1 to 7.
		Body.m_171599_("capeRight_r1", CubeListBuilder.m_171558_().m_171514_(30, 18).m_171488_(1.0F, 4.0F, 1.0F, 6.0F, 18.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.9211F, 2.2414F, 0.5331F, 0.2399F, -0.4253F, -0.1006F));

		Body.m_171599_("capeLeft_r1", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-7.0F, 4.0F, 1.0F, 6.0F, 18.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.9211F, 2.2414F, 0.5331F, 0.2399F, 0.4253F, 0.1006F));

		// The middle cape is a 12 by 24 sheet at z 3.3, tilted 0.2182 rad (about 12.5 degrees)
		// about x. Its box starts at x -5 from a pivot at x -1, so it spans -6 to 6 across the
		// body.
		Body.m_171599_("capeMiddle_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -2.0F, 1.0F, 12.0F, 24.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 1.5F, 3.3F, 0.2182F, 0.0F, 0.0F));

		// Both tassets pivot at y 13 and sit at z 2.8 and -2.8, with opposite x tilts of 0.1745
		// rad (about 10 degrees) so they angle away from each other.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(70, 46).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 2.8F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -2.8F, -0.1745F, 0.0F, 0.0F));

		// The cuirass plates use one 5-wide box per side: origin -3.9342 covers -3.9342 to 1.0658
		// and origin -1.0658 covers the mirror range -1.0658 to 3.9342. Each front plate repeats
		// its back twin with the z origin -4.5195 in place of 3.5195 and the z offset, x rotation
		// and y rotation signs flipped.
		Body.m_171599_("cuirassBackRight_r1", CubeListBuilder.m_171558_().m_171514_(12, 67).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.25F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(66, 66).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.25F, -0.1745F, 0.2182F, 0.0F));

		// The top plates are the same plates cut to height 4, with their own pivot of (±0.2714,
		// -2.6064, ±0.974) and a 0.1309 rad x tilt in place of 0.1745.
		Body.m_171599_("cuirassBackLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(78, 74).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, -0.974F, 0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRightTop_r1", CubeListBuilder.m_171558_().m_171514_(78, 69).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, -0.974F, 0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRightTop_r1", CubeListBuilder.m_171558_().m_171514_(78, 64).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, 0.974F, -0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(26, 57).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, 0.974F, -0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(66, 56).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(40, 64).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.25F, 0.1745F, 0.2182F, 0.0F));

		// RightArm pivots at (-5, 2, 0) and LeftArm at (5, 2, 0). Most arm boxes and children have
		// a twin on the other arm with x values and the y and z rotations negated. For example,
		// pauldron_r1 sits at x -2.2658 with z rotation 0.2182, and pauldron_r3 at 2.2658 with
		// -0.2182.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(12, 57).m_171488_(-2.7F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.798F))
				.m_171514_(0, 38).m_171488_(-4.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F))
				.m_171514_(38, 55).m_171488_(-2.9F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Both shoulder plates on this arm read the same 5 by 4 texture region at (58, 24), so
		// they show the same image. They differ only in the z side and the sign of the y rotation.
		RightArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(58, 24).m_171488_(-1.0F, -2.0F, 1.1F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 1.9F, 0.0F, -0.1745F, 0.3927F));

		RightArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(58, 24).m_171488_(-1.0F, -2.0F, -1.1F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -1.9F, 0.0F, 0.1745F, 0.3927F));

		RightArm.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(30, 36).m_171488_(-3.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, -0.48F));

		// Each diamond piece combines three rotations, including 0.7854 rad (about 45 degrees)
		// about y. The back and front pieces differ in the sign of the z offset and of the x and y
		// rotations.
		RightArm.m_171599_("pauldronDiamondBack_r1", CubeListBuilder.m_171558_().m_171514_(48, 76).m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.95F, -1.1F, 2.95F, -0.9326F, 0.7854F, 0.1833F));

		RightArm.m_171599_("pauldronDiamondFront_r1", CubeListBuilder.m_171558_().m_171514_(38, 74).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.95F, -1.1F, -2.95F, 0.9326F, -0.7854F, 0.1833F));

		// pauldron_r1 and pauldron_r2 share the arm's z range and a 0.2182 rad z tilt but have
		// different pivots and sizes. They grow by 0.799 and 0.8, next to the 0.798 of the main
		// arm box.
		RightArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_().m_171514_(52, 68).m_171488_(-2.0941F, -5.0F, -1.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.799F)), PartPose.m_171423_(-2.2658F, 5.0233F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_().m_171514_(52, 29).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171488_(-0.3F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.798F))
				.m_171514_(36, 0).m_171488_(0.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F))
				.m_171514_(54, 47).m_171488_(-1.1F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// Unlike the right arm's plates, these add an x rotation of ±0.0341 and use y and z angles
		// of 0.2114 and -0.3985 rather than 0.1745 and 0.3927, so the two arms are not exact
		// mirrors here. Both left plates share the region at (82, 22).
		LeftArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(82, 22).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, 2.0F, -0.0341F, 0.2114F, -0.3985F));

		LeftArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(82, 22).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -2.0F, 0.0341F, -0.2114F, -0.3985F));

		LeftArm.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(36, 8).m_171488_(-1.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, 0.48F));

		LeftArm.m_171599_("pauldronDiamondBack_r2", CubeListBuilder.m_171558_().m_171514_(68, 76).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.95F, -1.1F, 2.95F, -0.9326F, -0.7854F, -0.1833F));

		// This box reads the same (38, 74) region as the right arm's pauldronDiamondFront_r1. It
		// is the only box in the mesh built with an extra call before it and a call taking false
		// after it, inside this one builder.
		LeftArm.m_171599_("pauldronDiamondFront_r2", CubeListBuilder.m_171558_().m_171514_(38, 74).m_171480_().m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.95F, -1.1F, -2.95F, 0.9326F, 0.7854F, -0.1833F));

		LeftArm.m_171599_("pauldron_r3", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-0.9059F, -5.0F, -1.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.799F)), PartPose.m_171423_(2.2658F, 5.0233F, -1.0F, 0.0F, 0.0F, -0.2182F));

		LeftArm.m_171599_("pauldron_r4", CubeListBuilder.m_171558_().m_171514_(54, 38).m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The legs pivot at y 12 and x ±1.9. The 4 by 9 by 4 leg box, grown by 0.4, starts at x
		// -2.4 on the right and -1.6 on the left, giving -4.3 to -0.3 and 0.3 to 4.3 in root
		// space, mirrored about x 0.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(22, 44).m_171488_(-2.4F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// The six small plates on each leg use a -0.2 deformation that shrinks each side by 0.2,
		// so a 1 by 3 by 3 box renders as 0.6 by 2.6 by 2.6. They use y rotations of 0 or ±0.6545
		// rad (about 37.5 degrees) with a shared 0.2182 rad z tilt, negated on the left leg.
		RightLeg.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(84, 12).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.2F, 3.05F, 2.7F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(84, 30).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.2F, 3.05F, -2.7F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(0, 79).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.7F, 2.95F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(10, 77).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.6F, -0.5F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(28, 79).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.1F, -0.4F, 2.5F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(20, 79).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.1F, -0.4F, -2.5F, 0.0F, -0.6545F, 0.2182F));

		// tassetTop_r1 is a 4 by 7 by 4 box grown by 0.75 and tilted 0.1745 rad about z. The left
		// leg's tassetTop_r2 negates that tilt and the x offset.
		RightLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-0.5F, 0.0F, -1.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(42, 16).m_171488_(-1.6F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		LeftLeg.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(22, 38).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.2F, 3.05F, -2.7F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(42, 29).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.7F, 2.95F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(84, 6).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.2F, 3.05F, 2.7F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(80, 46).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.1F, -0.4F, -2.5F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(78, 56).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.6F, -0.5F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(78, 79).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.1F, -0.4F, 2.5F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_().m_171514_(38, 44).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.5F, 0.0F, -1.0F, 0.0F, 0.0F, -0.1745F));

		// The shoes are root parts of their own, not children of the legs, and pivot at x ±2
		// rather than ±1.9. Posing a leg part therefore never moves a shoe. Their box spans y 8.9
		// to 11.9 below the pivot, or 20.9 to 23.9 in root space, before the 0.5 growth.
		PartDefinition LeftShoe = partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(58, 10).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// The two small plates at the front of each shoe sit at y 12.6 and z -2.45, mirrored in
		// the x offset (±0.6) and in the y and z rotations.
		LeftShoe.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(70, 84).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		LeftShoe.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(62, 84).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		PartDefinition RightShoe = partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(58, 17).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		// RightShoe repeats LeftShoe's two plates with identical numbers in swapped order. Only
		// the texture offsets (0, 86) and (10, 85) differ.
		RightShoe.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		RightShoe.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(10, 85).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));
		// Every texture offset plus its unwrapped box must fit in the 128 by 128 size given here.
		// For example, cube_r7 at (86, 0) is a 1 by 3 by 2 box needing 2*(2+1)=6 by 2+3=5 texels,
		// so it ends at u 92.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so limb swing, age and head angles never reach any part. The mesh keeps the poses
	 * from createBodyLayer unless code outside this class changes the parts through the public
	 * fields.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Only the eight root parts are drawn directly, and each brings its children with it. A new
	 * child of an existing part needs no change here, but a new root-level part also needs a
	 * field, a constructor lookup and a call below to be drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All eight calls pass the same light, overlay and colour, so the whole figure is tinted
		// and lit uniformly.
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

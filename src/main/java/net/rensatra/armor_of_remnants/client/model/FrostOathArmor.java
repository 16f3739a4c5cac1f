/*
 * Builds and draws a fixed armor mesh made of boxes and flat panels. createBodyLayer assembles a
 * part tree with eight root parts: Head, Body, RightArm, LeftArm, LeftLeg, RightLeg, LeftShoe and
 * RightShoe. Body also carries two empty group parts, wings and eclipseStructure, that hold
 * further pieces. The constructor receives the built root and looks each part up by the same
 * string keys, so the names in createBodyLayer and the constructor's lookups must stay in step.
 * m_7695_ passes its pose stack, buffer, light, overlay and color to the eight root parts, and
 * m_6973_ changes nothing, so the numbers in createBodyLayer alone fix the shape.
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
 * Holds a public final field for each of the eight root parts and for the two Body groups. The
 * constructor sets each field once, and m_7695_ draws from the root-part fields.
 */
public class FrostOathArmor<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the name frostoatharmor in the namespace modid with the layer name main. Nothing in
	 * this file reads it, so it matters only to code outside this class.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "frostoatharmor"), "main");
	public final ModelPart Head;
	public final ModelPart Body;
	/**
	 * Fetched from Body rather than from the root, matching where createBodyLayer attaches it.
	 * m_7695_ makes no call on this field of its own.
	 */
	public final ModelPart wings;
	public final ModelPart eclipseStructure;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	/**
	 * LeftShoe and RightShoe are root-level parts placed at the same points as the legs, (2, 12,
	 * 0) and (-2, 12, 0), not children of the legs, so a pose given to a leg does not carry over
	 * to its shoe.
	 */
	public final ModelPart LeftShoe;
	public final ModelPart RightShoe;

	/**
	 * Expects the root of a tree built from createBodyLayer's mesh. Each string passed to
	 * m_171324_ must match a key used there, and the two Body children must be fetched from Body,
	 * where they were added, not from root.
	 */
	public FrostOathArmor(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		// Body has to be assigned on the line above before it is used here. Java will not read a
		// blank final field by its simple name before it is set, so swapping these lines fails to
		// compile.
		this.wings = Body.m_171324_("wings");
		this.eclipseStructure = Body.m_171324_("eclipseStructure");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftShoe = root.m_171324_("LeftShoe");
		this.RightShoe = root.m_171324_("RightShoe");
	}

	/**
	 * Builds the whole mesh anew on each call, adding each part through the PartDefinition that
	 * m_171599_ returns, so children nest under their parent. In each PartPose the first three
	 * numbers place the part relative to its parent, and the six-value form adds rotations about
	 * X, Y and Z. A positive CubeDeformation grows a box outward on every side, and a negative one
	 * shrinks it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The first Head box spans x -4 to 4, y -8 to -1 and z -3 to 4. A CubeDeformation of 0.75
		// grows each side by 0.75, so it draws 9.5 wide, 8.5 tall and 8.5 deep around the same
		// center.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(126, 126).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
		.m_171514_(154, 165).m_171488_(-1.0F, -11.3F, -0.3F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 164).m_171488_(4.95F, -7.0F, -4.75F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 164).m_171480_().m_171488_(-4.95F, -7.0F, -4.75F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(209, 105).m_171488_(-4.0F, -8.0F, -5.6F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		Head.m_171599_("pauldronDiamondFront_r1", CubeListBuilder.m_171558_().m_171514_(68, 187).m_171488_(-0.8F, -3.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.7F, -8.35F, -6.75F, -0.7799F, 1.0206F, -1.5527F));

		// cube_r1 and cube_r2 show the mirror rule the paired pieces follow. The X position flips
		// sign (-5 vs 5), the X rotation stays at 0.3054, the Y and Z rotations flip (-0.2618 vs
		// 0.2618), and the box's X start flips from -0.5 to 0.5. Changing one side without the
		// matching change on the other breaks the symmetry.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(144, 140).m_171480_().m_171488_(-0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -2.0F, -2.0F, 0.3054F, -0.2618F, 0.0F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(144, 140).m_171488_(0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -2.0F, -2.0F, 0.3054F, 0.2618F, 0.0F));

		// One part carries both gears. The boxes start at x 0 and 9.5 and are 1 wide, and the part
		// sits at x -5.25, giving -5.25 to -4.25 and 4.25 to 5.25, a pair symmetric about the
		// center. The rotation is only about X, so it leaves those X ranges alone.
		Head.m_171599_("visorGear_r1", CubeListBuilder.m_171558_().m_171514_(120, 151).m_171480_().m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(120, 151).m_171488_(9.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.25F, -3.7F, -4.35F, 0.7854F, 0.0F, 0.0F));

		// The same gear pair, moved back to z 2.25 and up to y -4.6, with a CubeDeformation of
		// -0.1 shrinking each box by 0.1 per side.
		Head.m_171599_("visorGear_r2", CubeListBuilder.m_171558_().m_171514_(120, 151).m_171480_().m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)).m_171555_(false)
		.m_171514_(120, 151).m_171488_(9.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-5.25F, -4.6F, 2.25F, 0.7854F, 0.0F, 0.0F));

		// The plume is built from mirrored pairs plus centered pieces. plumeTop_r1 pairs with
		// plumeTop_r5 further down: at x -1.5 with box -1 to 2 it covers -2.5 to 0.5, and at 1.5
		// with box -2 to 1 the other covers -0.5 to 2.5, with the Y and Z rotations flipped.
		Head.m_171599_("plumeTop_r1", CubeListBuilder.m_171558_().m_171514_(156, 126).m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-1.5F, -9.05F, 1.85F, 0.7742F, -0.4238F, -0.2732F));

		Head.m_171599_("plumeTop_r2", CubeListBuilder.m_171558_().m_171514_(18, 164).m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-2.9914F, -11.9066F, 3.5805F, -0.3377F, -0.4343F, -0.3158F));

		Head.m_171599_("plumeMiddle_r1", CubeListBuilder.m_171558_().m_171514_(176, 58).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.0F, -10.4F, 7.15F, -1.246F, -0.4464F, -0.3331F));

		Head.m_171599_("plumeBottom_r1", CubeListBuilder.m_171558_().m_171514_(90, 184).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.05F, -5.0F, 8.95F, -0.7365F, -0.4414F, -0.3213F));

		Head.m_171599_("plumeBottom_r2", CubeListBuilder.m_171558_().m_171514_(90, 184).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.05F, -5.0F, 8.95F, -0.7365F, 0.4414F, 0.3213F));

		Head.m_171599_("plumeBottom_r3", CubeListBuilder.m_171558_().m_171514_(36, 183).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -5.65F, 9.4F, -0.829F, 0.0F, 0.0F));

		Head.m_171599_("plumeMiddle_r2", CubeListBuilder.m_171558_().m_171514_(176, 58).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(3.0F, -10.4F, 7.15F, -1.246F, 0.4464F, 0.3331F));

		// Centered pieces keep only an X rotation. plumeMiddle_r3 sits at x -0.5 with a 1-wide box
		// starting at 0, so it covers -0.5 to 0.5, and a CubeDeformation of 0.5 widens that to -1
		// to 1.
		Head.m_171599_("plumeMiddle_r3", CubeListBuilder.m_171558_().m_171514_(176, 50).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F, -11.65F, 7.75F, -1.309F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r3", CubeListBuilder.m_171558_().m_171514_(18, 164).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(2.9914F, -11.9066F, 3.5805F, -0.3377F, 0.4343F, 0.3158F));

		// plumeTop_r4 is centered the same way with a 3-wide box: 0.5 plus -2 to 1 gives -1.5 to
		// 1.5.
		Head.m_171599_("plumeTop_r4", CubeListBuilder.m_171558_().m_171514_(0, 164).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -13.3005F, 4.2937F, -0.3927F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r5", CubeListBuilder.m_171558_().m_171514_(156, 126).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(1.5F, -9.05F, 1.85F, 0.7742F, 0.4238F, 0.2732F));

		Head.m_171599_("plumeTop_r6", CubeListBuilder.m_171558_().m_171514_(100, 151).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -10.3F, 1.85F, 0.6981F, 0.0F, 0.0F));

		// cube_r3 to cube_r10 form a thin center ridge on the negative-Z top of Head. Each sits at
		// x -0.5 with a 1-wide box from 0, so each covers -0.5 to 0.5, turns only about X and
		// shrinks by 0.25 per side.
		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(136, 172).m_171488_(0.0F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.9807F, -3.4566F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(116, 174).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.0482F, -4.5072F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(92, 166).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.7254F, -4.6594F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(116, 169).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.658F, -3.6088F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(120, 155).m_171488_(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.4F, -4.95F, -0.7854F, 0.0F, 0.0F));

		Head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(136, 167).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.4651F, -3.6017F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(88, 166).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.5325F, -4.6523F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(84, 166).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.5F, -5.65F, -0.7854F, 0.0F, 0.0F));

		// cube_r11 and cube_r14 are centered by a different split: the part sits at x -1 and the
		// box runs from 0.5 to 1.5, again covering -0.5 to 0.5.
		Head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(10, 185).m_171488_(0.5F, -1.0F, -1.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.5F, -6.95F, 1.0036F, 0.0F, 0.0F));

		// cube_r12 and cube_r13 mirror each other by shifting both part and box: 0.9 plus -5.5 to
		// -1.5 covers -4.6 to -0.6, and -0.9 plus 1.5 to 5.5 covers 0.6 to 4.6.
		Head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(90, 179).m_171488_(-5.5F, -1.0F, 0.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9F, -3.9F, -8.45F, -1.0353F, 0.3761F, 0.1363F));

		Head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(178, 165).m_171488_(1.5F, -1.0F, 0.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, -3.9F, -8.45F, -1.0353F, -0.3761F, -0.1363F));

		Head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(76, 179).m_171488_(0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -3.4F, -7.7F, -1.0036F, 0.0F, 0.0F));

		// The four visor plates mirror across X: -3.2 plus -1.5 to 3.5 covers -4.7 to 0.3, and 3.2
		// plus -3.5 to 1.5 covers -0.3 to 4.7. On the same side, the bottom plate flips the X and
		// Z rotations of the top one and sits at y -3 and z -4.9 instead of y -7.75 and z -4.4.
		Head.m_171599_("visorTopRight_r1", CubeListBuilder.m_171558_().m_171514_(178, 158).m_171488_(-1.5F, -1.8F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.2F, -7.75F, -4.4F, -0.5409F, 0.3802F, -0.1354F));

		Head.m_171599_("visorTopLeft_r1", CubeListBuilder.m_171558_().m_171514_(178, 151).m_171488_(-3.5F, -1.8F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -7.75F, -4.4F, -0.5409F, -0.3802F, 0.1354F));

		Head.m_171599_("visorBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(178, 144).m_171488_(-3.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -3.0F, -4.9F, 0.5409F, -0.3802F, -0.1354F));

		Head.m_171599_("visorBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(140, 178).m_171488_(-1.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.2F, -3.0F, -4.9F, 0.5409F, 0.3802F, 0.1354F));

		// Body's own boxes are two side columns, at x 3.7 to 4.7 and -4.7 to -3.7, each a 7-tall
		// slab from y -1 to 6 over a 4-tall one from 6 to 10. An 8-wide band from y 9 to 12, grown
		// by 0.05 per side, completes them.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 173).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(140, 185).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 173).m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(76, 186).m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(76, 151).m_171488_(-4.0F, 9.0F, -2.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// A 25 by 25 zero-depth panel at z 13, on the positive-Z side where the pieces named Back
		// sit, with a slight X tilt. Its box X range of -12.5 to 12.5 centers it.
		Body.m_171599_("elipse_r1", CubeListBuilder.m_171558_().m_171514_(76, 126).m_171488_(-12.5F, -15.0F, 1.0F, 25.0F, 25.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 13.0F, -0.1309F, 0.0F, 0.0F));

		// The two tassets share a box and the m_171514_ pair 184, 134. They differ only in Z
		// position (3.55 vs -3.55) and in the sign of their X rotation, so they tilt by equal and
		// opposite amounts.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(184, 134).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 3.55F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(184, 134).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -3.55F, -0.1745F, 0.0F, 0.0F));

		// The cuirass is stacked from repeated boxes. Each left/right pair mirrors through the box
		// X starts -3.9342 and -1.0658: at 5 wide they cover -3.9342 to 1.0658 and -1.0658 to
		// 3.9342, with opposite Y rotations. Copies of one box repeat at small Z steps, such as
		// 0.5 and 1.0 on the back and -0.5 and -1.0 on the front.
		Body.m_171599_("cuirassBackRightTop_r1", CubeListBuilder.m_171558_().m_171514_(86, 191).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, -0.724F, 0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(22, 191).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, -0.724F, 0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(176, 104).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.5F, -0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRight_r1", CubeListBuilder.m_171558_().m_171514_(176, 94).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.5F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRightTop_r2", CubeListBuilder.m_171558_().m_171514_(10, 191).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, -0.224F, 0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRight_r2", CubeListBuilder.m_171558_().m_171514_(176, 1).m_171488_(-3.9342F, 0.3067F, 3.5195F, 5.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeftTop_r2", CubeListBuilder.m_171558_().m_171514_(190, 178).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, -0.224F, 0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r2", CubeListBuilder.m_171558_().m_171514_(163, 1).m_171488_(-1.0658F, 0.3067F, 3.5195F, 5.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRightTop_r1", CubeListBuilder.m_171558_().m_171514_(190, 65).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, 0.224F, -0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(166, 179).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(154, 179).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r2", CubeListBuilder.m_171558_().m_171514_(176, 84).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r2", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRightTop_r2", CubeListBuilder.m_171558_().m_171514_(190, 60).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, 0.724F, -0.1309F, 0.2182F, 0.0F));

		// The r3 layer repeats front pieces shrunk by 0.35 per side and set further forward: z
		// -0.5305 for the top plates and -1.7545 for the lower ones. Its lower plates are 7 tall
		// instead of 8.
		Body.m_171599_("cuirassFrontRightTop_r3", CubeListBuilder.m_171558_().m_171514_(190, 55).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.3713F, -2.1367F, -0.5305F, -0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r3", CubeListBuilder.m_171558_().m_171514_(24, 183).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 7.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.1F, -0.1F, -1.7545F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(190, 50).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-0.3713F, -2.1367F, -0.5305F, -0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r3", CubeListBuilder.m_171558_().m_171514_(178, 179).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 7.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-0.1F, -0.1F, -1.7545F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r2", CubeListBuilder.m_171558_().m_171514_(36, 190).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, 0.224F, -0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r3", CubeListBuilder.m_171558_().m_171514_(188, 16).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, 0.724F, -0.1309F, -0.2182F, 0.0F));

		// An empty group at Body's origin. It holds no boxes, so its children keep Body-relative
		// coordinates, and the constructor can fetch all six wing panels through one field.
		PartDefinition wings = Body.m_171599_("wings", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each wing is a 44 by 42 zero-depth panel using the m_171514_ pair 0, 0. The negative-X
		// copies start at -43 and the positive-X copies at -1, so from pivots at -1 and 1 they
		// reach x -44 to 0 and 0 to 44. The three per side differ in height and depth and fan out
		// through Y rotations of 0.3927, 0.48 and 0.5672, negated on the other side.
		wings.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -7.8F, 3.9F, 0.0F, 0.3927F, 0.0F));

		wings.m_171599_("wingRight3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -12.0F, 4.5F, 0.0F, 0.48F, 0.0F));

		wings.m_171599_("wingRight4_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -8.0F, 5.0F, 0.0F, 0.5672F, 0.0F));

		wings.m_171599_("wingLeft3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -8.0F, 5.0F, 0.0F, -0.5672F, 0.0F));

		wings.m_171599_("wingLeft2_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -12.0F, 4.5F, 0.0F, -0.48F, 0.0F));

		wings.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -7.8F, 3.9F, 0.0F, -0.3927F, 0.0F));

		// Another empty group at Body's origin, holding two large side panels and four diamonds.
		PartDefinition eclipseStructure = Body.m_171599_("eclipseStructure", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The diamonds sit at x 17.4 or -17.4 and z 10.2 or -10.2, all at y 8.2. The negative-Z
		// ones flip the X rotation of the positive-Z ones, and the positive-X side flips the Z
		// rotation.
		eclipseStructure.m_171599_("elipseDiamondBackRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 178).m_171480_().m_171488_(-0.15F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 8.2F, 10.2F, 0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(116, 178).m_171480_().m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 8.2F, -10.2F, -0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 178).m_171488_(-0.85F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 8.2F, 10.2F, 0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(116, 178).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 8.2F, -10.2F, -0.7592F, 0.0F, 0.2132F));

		// ElipseRight_r1 is a zero-width 19 by 19 panel whose box starts at x -20 from a part at x
		// 2, so its plane lies at x -18 before the small Z tilt. ElipseLeft_r1 mirrors it at -2 +
		// 20 = 18.
		eclipseStructure.m_171599_("ElipseRight_r1", CubeListBuilder.m_171558_().m_171514_(38, 126).m_171480_().m_171488_(-20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -2.0F, -6.0F, 0.0F, 0.0F, -0.2182F));

		eclipseStructure.m_171599_("ElipseLeft_r1", CubeListBuilder.m_171558_().m_171514_(38, 126).m_171488_(20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.0F, -6.0F, 0.0F, 0.0F, 0.2182F));

		// RightArm pivots at (-5, 2, 0). From there its first box spans x -2.7 to 0.3 and is grown
		// by 0.799 per side; a 4-wide upper box and a 4 by 1 by 7 slab at y 6.25 follow it.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(24, 173).m_171488_(-2.7F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F))
		.m_171514_(154, 170).m_171488_(-2.9F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F))
		.m_171514_(140, 157).m_171488_(-4.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Child positions are relative to RightArm's pivot, so x -6.4 here lands at -5 - 6.4 =
		// -11.4 from Body's origin, before rotation.
		RightArm.m_171599_("pauldronDiamondBottom_r1", CubeListBuilder.m_171558_().m_171514_(188, 114).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.4F, 0.2F, -2.1F, -0.7977F, -0.0012F, 0.0335F));

		// One part holds two plates. The boxes start at z 0 and -5.82 and are 1 deep, and the part
		// sits at z 2.41, giving 2.41 to 3.41 and -3.41 to -2.41, symmetric about the arm's
		// center.
		RightArm.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(192, 150).m_171488_(-1.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(192, 150).m_171488_(-1.0F, -4.0F, -5.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-4.4F, 8.5F, 2.41F, 0.0F, 0.0F, 0.7854F));

		RightArm.m_171599_("pauldronDiamondTop_r1", CubeListBuilder.m_171558_().m_171514_(116, 178).m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -2.5F, -2.1F, -0.7592F, -0.0031F, -0.1515F));

		// Mirror of LeftArm's cube_r17: -1.5988 plus -3 to 1 covers -4.5988 to -0.5988, and 1.5988
		// plus -1 to 3 covers 0.5988 to 4.5988, with Z rotations of -0.48 and 0.48.
		RightArm.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(76, 158).m_171488_(-3.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, -0.48F));

		RightArm.m_171599_("pauldronDiamondBack_r1", CubeListBuilder.m_171558_().m_171514_(188, 106).m_171480_().m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-7.45F, -1.1F, 2.45F, -0.9326F, 0.7854F, 0.1833F));

		RightArm.m_171599_("pauldronDiamondFront_r2", CubeListBuilder.m_171558_().m_171514_(188, 82).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.1F, 1.9F, -3.6F, 0.0F, -1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondBack_r2", CubeListBuilder.m_171558_().m_171514_(188, 82).m_171480_().m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.1F, 1.9F, 3.6F, 0.0F, 1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondFront_r3", CubeListBuilder.m_171558_().m_171514_(188, 98).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-7.45F, -1.1F, -2.45F, 0.9326F, -0.7854F, 0.1833F));

		RightArm.m_171599_("pauldronDiamondBottom_r2", CubeListBuilder.m_171558_().m_171514_(48, 187).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3F, 8.5F, -2.0F, -0.7986F, -0.002F, -0.0282F));

		// Four 5 by 4 zero-depth shoulder plates, two at positive Z and two at negative Z. Each
		// pair flips its Z position, its box Z start and its X and Y rotations, and keeps its Z
		// rotation.
		RightArm.m_171599_("shoulderPlateBack4_r1", CubeListBuilder.m_171558_().m_171514_(134, 193).m_171488_(-1.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -2.6F, 2.0F, -0.0168F, -0.1276F, 0.3945F));

		RightArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(134, 193).m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 2.5F, -0.0171F, -0.2148F, 0.396F));

		RightArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(134, 193).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.5F, 0.0171F, 0.2148F, 0.396F));

		RightArm.m_171599_("shoulderPlateFront3_r1", CubeListBuilder.m_171558_().m_171514_(134, 193).m_171488_(-1.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -2.6F, -2.0F, 0.0168F, 0.1276F, 0.3945F));

		// The pauldron box is grown by 0.8 per side, so its 4 by 7 by 4 size draws as 5.6 by 8.6
		// by 5.6.
		RightArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_().m_171514_(68, 166).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// LeftArm repeats RightArm across X. The pivot is (5, 2, 0) against (-5, 2, 0), and the
		// first box runs -0.3 to 2.7 against -2.7 to 0.3, giving 4.7 to 7.7 and -7.7 to -4.7
		// overall. The first box reuses RightArm's m_171514_ pair 24, 173 under m_171480_, while
		// the next two take their own pairs, 170, 170 and 162, 136.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(24, 173).m_171480_().m_171488_(-0.3F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F)).m_171555_(false)
		.m_171514_(170, 170).m_171488_(-1.1F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F))
		.m_171514_(162, 136).m_171488_(0.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		LeftArm.m_171599_("pauldronDiamondBottom_r3", CubeListBuilder.m_171558_().m_171514_(188, 114).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4F, 0.2F, -2.1F, -0.7977F, 0.0012F, -0.0335F));

		LeftArm.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(98, 161).m_171488_(-1.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, 0.48F));

		// Mirror of cube_r15, with flipped X start and Z rotation and the same Z stepping: 2.41
		// and 2.41 - 5.82.
		LeftArm.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(192, 155).m_171488_(-3.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(192, 155).m_171488_(-3.0F, -4.0F, -5.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(4.4F, 8.5F, 2.41F, 0.0F, 0.0F, -0.7854F));

		LeftArm.m_171599_("pauldronDiamondTop_r2", CubeListBuilder.m_171558_().m_171514_(116, 178).m_171480_().m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.5F, -2.5F, -2.1F, -0.7592F, 0.0031F, 0.1515F));

		LeftArm.m_171599_("pauldronDiamondBack_r3", CubeListBuilder.m_171558_().m_171514_(188, 106).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(7.45F, -1.1F, 2.45F, -0.9326F, -0.7854F, -0.1833F));

		LeftArm.m_171599_("pauldronDiamondFront_r4", CubeListBuilder.m_171558_().m_171514_(188, 98).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(7.45F, -1.1F, -2.45F, 0.9326F, 0.7854F, -0.1833F));

		LeftArm.m_171599_("pauldronDiamondBack_r4", CubeListBuilder.m_171558_().m_171514_(188, 82).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, 3.6F, 0.0F, -1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondFront_r5", CubeListBuilder.m_171558_().m_171514_(188, 82).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, -3.6F, 0.0F, 1.5708F, -0.9599F));

		// This bottom diamond takes the m_171514_ pair 188, 74, whereas its RightArm counterpart
		// pauldronDiamondBottom_r2 takes 48, 187, so the two sides do not share a pair here.
		LeftArm.m_171599_("pauldronDiamondBottom_r4", CubeListBuilder.m_171558_().m_171514_(188, 74).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3F, 8.5F, -2.0F, -0.7986F, 0.002F, 0.0282F));

		LeftArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(0, 194).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, 2.5F, -0.0171F, 0.2148F, -0.396F));

		LeftArm.m_171599_("shoulderPlateBack3_r1", CubeListBuilder.m_171558_().m_171514_(0, 194).m_171488_(-4.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, 2.0F, -0.0168F, 0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateFront2_r1", CubeListBuilder.m_171558_().m_171514_(0, 194).m_171488_(-4.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, -2.0F, 0.0168F, -0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(0, 194).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -2.5F, 0.0171F, -0.2148F, -0.396F));

		// Mirror of pauldron_r1: box X start -0.9059 against -3.0941, with the pivot X and the Z
		// rotation negated.
		LeftArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_().m_171514_(68, 166).m_171480_().m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// LeftLeg pivots at (2, 12, 0). Its main box spans y -0.9 to 8.1 from there and is grown
		// by 0.4 per side, and the children below are placed relative to that pivot.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(162, 157).m_171480_().m_171488_(-1.7F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)).m_171555_(false), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// The two plating diamonds step outward and down, from x 6.4 and y 3.7 to x 6.85 and y
		// 5.45. Each is shrunk by 0.3 per side.
		LeftLeg.m_171599_("tassetPlating_r1", CubeListBuilder.m_171558_().m_171514_(188, 114).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.4F, 3.7F, -2.0F, -0.7704F, -0.0087F, -0.2178F));

		LeftLeg.m_171599_("tassetPlating_r2", CubeListBuilder.m_171558_().m_171514_(188, 114).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.85F, 5.45F, -2.0F, -0.7697F, -0.0106F, -0.0944F));

		// cube_r19 to cube_r27 lay small 1-wide plates in three columns: z -2.5 to -2.9, z 0, and
		// z 2.5 to 2.9. In each column they step outward and down together, for example x 2.9,
		// 3.75 and 4.6 with y -0.4, 2.05 and 4.5. All share the Z rotation -0.2182, and the two
		// outer columns flip a Y rotation of 0.6545.
		LeftLeg.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(18, 196).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(2.9F, -0.4F, -2.5F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(10, 196).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(3.75F, 2.05F, -2.7F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(194, 195).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(4.6F, 4.5F, -2.9F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(192, 42).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(5.1F, 4.4F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(192, 143).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(4.25F, 1.95F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(192, 35).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(3.4F, -0.5F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(186, 195).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(2.9F, -0.4F, 2.5F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(178, 195).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(3.75F, 2.05F, 2.7F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(58, 195).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(4.6F, 4.5F, 2.9F, 0.0F, -0.6545F, -0.2182F));

		// As with the arm plates, one part holds two boxes. Z starts of -1 and 4.8 from a part at
		// z -2.4 give -3.4 to -2.4 and 2.4 to 3.4. cube_r29 below uses 4.6 from -2.3 to give -3.3
		// to -2.3 and 2.3 to 3.3.
		LeftLeg.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(160, 196).m_171480_().m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
		.m_171514_(160, 196).m_171480_().m_171488_(-2.0F, -3.0F, 4.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(1.0F, 2.0F, -2.4F, 0.0F, 0.0F, 0.6109F));

		LeftLeg.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(196, 170).m_171480_().m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
		.m_171514_(196, 170).m_171480_().m_171488_(-2.0F, -3.0F, 4.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(3.0F, 7.0F, -2.3F, 0.0F, 0.0F, 0.6109F));

		// tassetBottom_r1 and tassetTop_r1 share the -0.2182 Z rotation of the plates above. They
		// are the leg's grown boxes, at 0.6 and 0.75 per side.
		LeftLeg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_().m_171514_(176, 22).m_171488_(-3.0F, -4.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(3.4F, 8.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_().m_171514_(84, 169).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.4F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// RightLeg mirrors LeftLeg: pivot x -2 against 2, and main box -2.3 to 1.7 against -1.7 to
		// 2.3. Most children negate the X position and the Y and Z rotations of their LeftLeg
		// twin.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(162, 157).m_171488_(-2.3F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightLeg.m_171599_("tassetPlating_r3", CubeListBuilder.m_171558_().m_171514_(188, 114).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(-6.4F, 3.7F, -2.0F, -0.7704F, 0.0087F, 0.2178F));

		RightLeg.m_171599_("tassetPlating_r4", CubeListBuilder.m_171558_().m_171514_(188, 114).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(-6.85F, 5.45F, -2.0F, -0.7697F, 0.0106F, 0.0944F));

		RightLeg.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(18, 196).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.9F, -0.4F, -2.5F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(10, 196).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.75F, 2.05F, -2.7F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(194, 195).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.6F, 4.5F, -2.9F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(192, 143).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.25F, 1.95F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(192, 42).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-5.1F, 4.4F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(186, 195).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.9F, -0.4F, 2.5F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(192, 35).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.4F, -0.5F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(178, 195).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.75F, 2.05F, 2.7F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(58, 195).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.6F, 4.5F, 2.9F, 0.0F, 0.6545F, 0.2182F));

		// cube_r39 covers the same pair of plate positions as cube_r28, starting from the other
		// end: boxes at z 0 and -5.8 from a part at z 2.4 give 2.4 to 3.4 and -3.4 to -2.4.
		RightLeg.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(160, 196).m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(160, 196).m_171488_(-1.0F, -3.0F, -5.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-1.0F, 2.0F, 2.4F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(196, 170).m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(196, 170).m_171488_(-1.0F, -3.0F, -5.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-3.0F, 7.0F, 2.3F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_().m_171514_(176, 29).m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(-3.4F, 8.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_().m_171514_(100, 169).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-0.4F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// The shoe box runs from y 8.9 to 11.9 below the shared pivot at y 12, below the leg box
		// that ends at 8.1, and is grown by 0.5 per side.
		PartDefinition LeftShoe = partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(176, 36).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// cube_r41 and cube_r42 are mirrored plates at x -0.6 and 0.6, both at z -2.45. RightShoe
		// repeats the same geometry with the two names swapped but takes different m_171514_
		// pairs.
		LeftShoe.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(26, 196).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		LeftShoe.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(194, 165).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		// A zero-width fin: a box start of -1 from a part at x 3.8 puts its plane at 2.8.
		// RightShoe's cube_r46 uses a start of 1 from -3.8 to put it at -2.8.
		LeftShoe.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(188, 187).m_171488_(-1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 11.75F, 1.0F, 0.22F, 0.1278F, 0.0285F));

		PartDefinition RightShoe = partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(176, 43).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightShoe.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(108, 196).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		RightShoe.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(86, 196).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		RightShoe.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(188, 187).m_171488_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.8F, 11.75F, 1.0F, 0.22F, -0.1278F, -0.0285F));

		// Returns the mesh together with the two 256 values. Every m_171514_ pair in this method
		// stays below 256; the largest values are 209 and 196.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	// The armor model has no animation of its own.
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws the eight root parts in a fixed order, passing each the same pose stack, buffer,
	 * light, overlay and color, so no part is tinted separately.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// The wings and eclipseStructure fields get no call of their own, because both sit under
		// Body in the tree that createBodyLayer builds.
		Body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// The shoes are drawn from their own fields as separate root parts, after the legs.
		LeftShoe.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightShoe.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

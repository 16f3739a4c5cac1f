/*
 * Describes a multi-part model as a tree of named parts built from cubes. createBodyLayer builds
 * that tree in a MeshDefinition, hangs eight parts off its root, and returns it as a
 * LayerDefinition with the values 256 and 256. The constructor takes a root ModelPart and keeps
 * ten parts as fields, looking each one up by the names that createBodyLayer used, so the two
 * methods must stay in step on every looked-up name. m_7695_ draws the eight top-level parts in a
 * fixed order and passes its arguments to each one unchanged.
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
 * The type parameter is bounded by Entity, so this model can be attached to any entity type; the
 * geometry is the same for every T.
 */
public class warliege<T extends Entity> extends EntityModel<T> {
	/**
	 * Combines the namespace "modid", the path "warliege" and the layer name "main" into one key;
	 * code that looks up this layer elsewhere has to use this same constant, or an equal key, to
	 * get the geometry from createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "warliege"), "main");
	/**
	 * Each field is final and is set once in the constructor, so all ten hold the parts of the
	 * single root passed in, for the life of this model.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	/**
	 * Unlike the other fields, wings and eclipseStructure are children of Body, not of the root.
	 * m_7695_ never draws them directly; they are reached only through Body.
	 */
	public final ModelPart wings;
	/**
	 * A group node under Body that holds the side ornaments; the "elipse_r1" child is not inside
	 * it but hangs straight on Body.
	 */
	public final ModelPart eclipseStructure;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	/**
	 * The shoes are root-level siblings of the legs, not their children, and use the same pose
	 * offsets as the legs: (2, 12, 0) for the left pair and (-2, 12, 0) for the right. A pose
	 * change made only to LeftLeg therefore leaves LeftShoe where it was.
	 */
	public final ModelPart LeftShoe;
	public final ModelPart RightShoe;

	/**
	 * Resolves fields by name from the given root, so root must have been built from the tree that
	 * createBodyLayer describes. Any name that createBodyLayer renames or drops has to change here
	 * too.
	 */
	public warliege(ModelPart root) {
		// "Head" and "Body" are looked up on the root because createBodyLayer adds them to the
		// mesh root with partdefinition.m_171599_.
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		// Reads this.Body, so the Body assignment on the previous line must come first; swapping
		// the two lines would make this call go through a field that is not yet set.
		this.wings = this.Body.m_171324_("wings");
		this.eclipseStructure = this.Body.m_171324_("eclipseStructure");
		// The six limb and shoe lookups go back to the root, matching the parts that
		// createBodyLayer adds to partdefinition rather than to Body.
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftShoe = root.m_171324_("LeftShoe");
		this.RightShoe = root.m_171324_("RightShoe");
	}

	/**
	 * Builds the whole geometry in code, with nothing loaded from files. Each top-level part gets
	 * a CubeListBuilder chain plus a pose, and further named children with their own cubes and
	 * six-value poses are then added to the returned PartDefinition. The result depends only on
	 * the literals below, so every call returns the same layout.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every top-level part below is added to this node; these are the names the constructor
		// later reads with root.m_171324_.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The Head cubes share one builder: each m_171488_ call follows its own m_171514_ pair.
		// The third and fourth cubes differ only in the sign of the first value (4.95 against
		// -4.95) and in that pair, so they sit symmetrically on either side of the part's origin.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(126, 126).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
				.m_171514_(154, 165).m_171488_(-1.0F, -11.3F, -0.3F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 164).m_171488_(4.95F, -7.0F, -4.75F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(140, 165).m_171488_(-4.95F, -7.0F, -4.75F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Children of Head use the six-value pose factory, while the top-level parts use the
		// three-value one with zeros or plain offsets. The constructor never looks up any Head
		// child by name.
		Head.m_171599_("pauldronDiamondFront_r1", CubeListBuilder.m_171558_().m_171514_(68, 187).m_171488_(-0.8F, -3.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.7F, -8.35F, -7.0F, -0.7782F, 1.0823F, -1.5519F));

		// cube_r1 and cube_r2 form a mirrored pair. The pose (5, -2, -2, 0.3054, 0.2618, 0)
		// becomes (-5, -2, -2, 0.3054, -0.2618, 0): the first and fifth pose values change sign,
		// and the cube's first value moves from 0.5 to -0.5. Editing one side means applying the
		// same sign changes to the other.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(144, 140).m_171488_(0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -2.0F, -2.0F, 0.3054F, 0.2618F, 0.0F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(126, 140).m_171488_(-0.5F, -8.0F, -1.0F, 0.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -2.0F, -2.0F, 0.3054F, -0.2618F, 0.0F));

		// Two identical cubes share one pose and differ only in their first value, 0.0 and 9.5, so
		// moving this child moves both together. visorGear_r2 repeats the layout with a different
		// pose and CubeDeformation 0.0 instead of -0.1.
		Head.m_171599_("visorGear_r1", CubeListBuilder.m_171558_().m_171514_(108, 191).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F))
				.m_171514_(156, 136).m_171488_(9.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-5.25F, -4.6F, 2.25F, 0.7854F, 0.0F, 0.0F));

		Head.m_171599_("visorGear_r2", CubeListBuilder.m_171558_().m_171514_(134, 188).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(120, 151).m_171488_(9.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.25F, -3.7F, -4.35F, 0.7854F, 0.0F, 0.0F));

		// plumeTop_r1 pairs with plumeTop_r5 further down. The pose's first, fifth and sixth
		// values change sign (-1.5, -0.4238, -0.2732 against 1.5, 0.4238, 0.2732), and the cube's
		// first value shifts from -1.0 to -2.0 with the same 3.0 after it.
		Head.m_171599_("plumeTop_r1", CubeListBuilder.m_171558_().m_171514_(120, 157).m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-1.5F, -9.05F, 1.85F, 0.7742F, -0.4238F, -0.2732F));

		// Pairs with plumeTop_r3 in the same way: -2.9914, -0.4343 and -0.3158 become 2.9914,
		// 0.4343 and 0.3158, while the other pose values stay the same.
		Head.m_171599_("plumeTop_r2", CubeListBuilder.m_171558_().m_171514_(36, 164).m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-2.9914F, -11.9066F, 3.5805F, -0.3377F, -0.4343F, -0.3158F));

		Head.m_171599_("plumeMiddle_r1", CubeListBuilder.m_171558_().m_171514_(176, 66).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.0F, -10.4F, 7.15F, -1.246F, -0.4464F, -0.3331F));

		// plumeBottom_r1 and plumeBottom_r2 mirror each other: the pose's first value ±2.05, fifth
		// ±0.4414 and sixth ±0.3213 flip sign, and the cube's first value goes from -1.0 to 0.0.
		Head.m_171599_("plumeBottom_r1", CubeListBuilder.m_171558_().m_171514_(102, 184).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.05F, -5.0F, 8.95F, -0.7365F, -0.4414F, -0.3213F));

		Head.m_171599_("plumeBottom_r2", CubeListBuilder.m_171558_().m_171514_(90, 184).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.05F, -5.0F, 8.95F, -0.7365F, 0.4414F, 0.3213F));

		// Unpaired pieces such as this one, plumeMiddle_r3, plumeTop_r4 and plumeTop_r6 use 0.0
		// for the last two pose values and sit at a first value of ±0.5, so each has no mirrored
		// partner to keep in step.
		Head.m_171599_("plumeBottom_r3", CubeListBuilder.m_171558_().m_171514_(36, 183).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -5.65F, 9.4F, -0.829F, 0.0F, 0.0F));

		Head.m_171599_("plumeMiddle_r2", CubeListBuilder.m_171558_().m_171514_(176, 58).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(3.0F, -10.4F, 7.15F, -1.246F, 0.4464F, 0.3331F));

		// The only plume piece with a positive CubeDeformation above 0.1 (0.5). The inflation is
		// applied by CubeDeformation around the cube, so the stated six cube values stay as
		// written.
		Head.m_171599_("plumeMiddle_r3", CubeListBuilder.m_171558_().m_171514_(176, 50).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F, -11.65F, 7.75F, -1.309F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r3", CubeListBuilder.m_171558_().m_171514_(18, 164).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(2.9914F, -11.9066F, 3.5805F, -0.3377F, 0.4343F, 0.3158F));

		Head.m_171599_("plumeTop_r4", CubeListBuilder.m_171558_().m_171514_(0, 164).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -13.3005F, 4.2937F, -0.3927F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r5", CubeListBuilder.m_171558_().m_171514_(156, 126).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(1.5F, -9.05F, 1.85F, 0.7742F, 0.4238F, 0.2732F));

		Head.m_171599_("plumeTop_r6", CubeListBuilder.m_171558_().m_171514_(100, 151).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -10.3F, 1.85F, 0.6981F, 0.0F, 0.0F));

		// cube_r3 through cube_r10 all use the pose first value -0.5, zeros for the last two pose
		// values and CubeDeformation -0.25. They differ only in the second and third pose values
		// and in the fourth value (-1.0036, -0.8727 or -0.7854), forming a column of small cubes
		// along one line.
		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(136, 172).m_171488_(0.0F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.9807F, -3.4566F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(116, 174).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.0482F, -4.5072F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(92, 166).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.7254F, -4.6594F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(116, 169).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.658F, -3.6088F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(120, 155).m_171488_(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.4F, -4.95F, -0.7854F, 0.0F, 0.0F));

		Head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(136, 167).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.4651F, -3.6017F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(88, 166).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.5325F, -4.6523F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(84, 166).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -8.5F, -5.65F, -0.7854F, 0.0F, 0.0F));

		// cube_r11 and cube_r14 share the pose first value -1.0 and the cube first value 0.5, but
		// have opposite fourth pose values (1.0036 against -1.0036), so they tilt in opposite
		// directions from nearby origins.
		Head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(10, 185).m_171488_(0.5F, -1.0F, -1.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.5F, -7.2F, 1.0036F, 0.0F, 0.0F));

		// Mirrors cube_r13: the pose (0.9, …, 0.3761, 0.1363) becomes (-0.9, …, -0.3761, -0.1363).
		// The cube's first value -5.5 becomes 1.5 with the same 4.0, so -5.5 + 4.0 = -1.5 mirrors
		// 1.5.
		Head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(90, 179).m_171488_(-5.5F, -1.0F, 0.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9F, -3.9F, -8.45F, -1.0353F, 0.3761F, 0.1363F));

		Head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(178, 165).m_171488_(1.5F, -1.0F, 0.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9F, -3.9F, -8.45F, -1.0353F, -0.3761F, -0.1363F));

		Head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(76, 179).m_171488_(0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -3.4F, -7.7F, -1.0036F, 0.0F, 0.0F));

		// The four visor plates form two mirrored pairs. The top pair uses a fourth pose value of
		// -0.5409 and the bottom pair +0.5409. Within each pair, the first, fifth and sixth pose
		// values flip sign, and the cube's first value swaps between -1.5 and -3.5.
		Head.m_171599_("visorTopRight_r1", CubeListBuilder.m_171558_().m_171514_(178, 158).m_171488_(-1.5F, -1.8F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.2F, -7.75F, -4.75F, -0.5409F, 0.3802F, -0.1354F));

		Head.m_171599_("visorTopLeft_r1", CubeListBuilder.m_171558_().m_171514_(178, 151).m_171488_(-3.5F, -1.8F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -7.75F, -4.75F, -0.5409F, -0.3802F, 0.1354F));

		Head.m_171599_("visorBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(178, 144).m_171488_(-3.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -3.0F, -4.9F, 0.5409F, -0.3802F, -0.1354F));

		Head.m_171599_("visorBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(140, 178).m_171488_(-1.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.2F, -3.0F, -4.9F, 0.5409F, 0.3802F, 0.1354F));

		// Body has no pose offset, so its cubes are placed directly in root space. The first four
		// cubes are two mirrored pairs, with first values 3.7 against -4.7 and a 1.0 width, giving
		// 3.7..4.7 and -4.7..-3.7. The fifth cube is centred at -4.0 with 8.0 and uses a small
		// 0.05 inflation.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 173).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(140, 185).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(12, 173).m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 186).m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 151).m_171488_(-4.0F, 9.0F, -2.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Hangs straight on Body rather than under eclipseStructure, so it is drawn whenever Body
		// is drawn and is not reached through the eclipseStructure field.
		Body.m_171599_("elipse_r1", CubeListBuilder.m_171558_().m_171514_(76, 126).m_171488_(-12.5F, -15.0F, 1.0F, 25.0F, 25.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 13.0F, -0.1309F, 0.0F, 0.0F));

		// tassetBack_r1 and tassetFront_r1 mirror front to back: the third pose value ±3.55 and
		// the fourth ±0.1745 change sign, while the cubes are identical.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(0, 185).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 3.55F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(184, 134).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -3.55F, -0.1745F, 0.0F, 0.0F));

		// The cuirass pieces come in mirrored sets. Back pieces use a cube third value of 3.5195
		// and front pieces -4.5195 with a 1.0 depth, so they span 3.5195..4.5195 and
		// -4.5195..-3.5195. Right and left pieces use first values -3.9342 and -1.0658 with a 5.0
		// width, giving -3.9342..1.0658 and -1.0658..3.9342.
		Body.m_171599_("cuirassBackRightTop_r1", CubeListBuilder.m_171558_().m_171514_(86, 191).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, -0.724F, 0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(22, 191).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, -0.724F, 0.1309F, 0.2182F, 0.0F));

		// The _r1 and _r2 versions of the same piece differ mainly in the pose's third value (0.5
		// against 1.0 at the back, -0.5 against -1.0 at the front), which stacks layers of plates
		// one behind another.
		Body.m_171599_("cuirassBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(176, 104).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.5F, -0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRight_r1", CubeListBuilder.m_171558_().m_171514_(176, 94).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.5F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRightTop_r2", CubeListBuilder.m_171558_().m_171514_(10, 191).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, -0.224F, 0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRight_r2", CubeListBuilder.m_171558_().m_171514_(176, 11).m_171488_(-3.9342F, 0.3067F, 3.5195F, 5.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeftTop_r2", CubeListBuilder.m_171558_().m_171514_(190, 178).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, -0.224F, 0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r2", CubeListBuilder.m_171558_().m_171514_(176, 0).m_171488_(-1.0658F, 0.3067F, 3.5195F, 5.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRightTop_r1", CubeListBuilder.m_171558_().m_171514_(190, 65).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, 0.224F, -0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(166, 179).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(154, 179).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r2", CubeListBuilder.m_171558_().m_171514_(176, 84).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r2", CubeListBuilder.m_171558_().m_171514_(176, 74).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRightTop_r2", CubeListBuilder.m_171558_().m_171514_(190, 60).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, 0.724F, -0.1309F, 0.2182F, 0.0F));

		// The _r3 front pieces and cuirassFrontLeftTop_r1 use CubeDeformation -0.35 and their own
		// pose offsets. They are paired by the sign of the pose's first and fifth values, for
		// example 0.3713 and 0.2182 against -0.3713 and -0.2182.
		Body.m_171599_("cuirassFrontRightTop_r3", CubeListBuilder.m_171558_().m_171514_(190, 55).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.3713F, -2.1367F, -0.5305F, -0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r3", CubeListBuilder.m_171558_().m_171514_(24, 183).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 7.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.1F, -0.1F, -1.7545F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(190, 50).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-0.3713F, -2.1367F, -0.5305F, -0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r3", CubeListBuilder.m_171558_().m_171514_(178, 179).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 7.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-0.1F, -0.1F, -1.7545F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r2", CubeListBuilder.m_171558_().m_171514_(36, 190).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, 0.224F, -0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r3", CubeListBuilder.m_171558_().m_171514_(188, 16).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, 0.724F, -0.1309F, -0.2182F, 0.0F));

		// An empty CubeListBuilder with a zero pose makes this a pure grouping node with no cubes
		// of its own. The constructor exposes it through the wings field so its six children can
		// be reached through one reference.
		PartDefinition wings = Body.m_171599_("wings", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The six wing children form three mirrored pairs. Right-side cubes start at -43.0 and
		// left-side cubes at -1.0, both with 44.0, giving -43..1 and -1..43. Matching poses flip
		// the first and fifth values, for example (-1, -7.8, 3.9, 0, 0.3927, 0) against (1, -7.8,
		// 3.9, 0, -0.3927, 0).
		wings.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(88, 84).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -7.8F, 3.9F, 0.0F, 0.3927F, 0.0F));

		wings.m_171599_("wingRight3_r1", CubeListBuilder.m_171558_().m_171514_(88, 42).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -12.0F, 4.5F, 0.0F, 0.48F, 0.0F));

		wings.m_171599_("wingRight4_r1", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -8.0F, 5.0F, 0.0F, 0.5672F, 0.0F));

		wings.m_171599_("wingLeft3_r1", CubeListBuilder.m_171558_().m_171514_(0, 84).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -8.0F, 5.0F, 0.0F, -0.5672F, 0.0F));

		wings.m_171599_("wingLeft2_r1", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -12.0F, 4.5F, 0.0F, -0.48F, 0.0F));

		wings.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -7.8F, 3.9F, 0.0F, -0.3927F, 0.0F));

		// A second empty grouping node under Body. Its children sit far from the origin, at first
		// values around ±17.4 and ±20.
		PartDefinition eclipseStructure = Body.m_171599_("eclipseStructure", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The four diamonds sit at (±17.4, 7.75, ±10.2). Flipping the third pose value also flips
		// the fourth (-0.7592 against 0.7592) and moves the cube's third value between -2.0 and
		// -3.0. Flipping the first pose value flips the sixth (-0.2132 against 0.2132) and moves
		// the cube's first value between -0.15 and -0.85.
		eclipseStructure.m_171599_("elipseDiamondFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(64, 177).m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBackRight_r1", CubeListBuilder.m_171558_().m_171514_(52, 177).m_171488_(-0.15F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(176, 124).m_171488_(-0.85F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(176, 114).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, 0.2132F));

		// ElipseLeft_r1 and ElipseRight_r1 mirror each other: the cube's first value is 20.0
		// against -20.0, the pose's first value -2.0 against 2.0, and the sixth 0.2182 against
		// -0.2182.
		eclipseStructure.m_171599_("ElipseLeft_r1", CubeListBuilder.m_171558_().m_171514_(38, 126).m_171488_(20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.0F, -6.0F, 0.0F, 0.0F, 0.2182F));

		eclipseStructure.m_171599_("ElipseRight_r1", CubeListBuilder.m_171558_().m_171514_(0, 126).m_171488_(-20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.0F, -6.0F, 0.0F, 0.0F, -0.2182F));

		// RightArm is offset to (-5, 2, 0) and LeftArm to (5, 2, 0). Their first cubes mirror each
		// other: -2.7 with 3.0 covers -2.7..0.3, while LeftArm's -0.3 with 3.0 covers -0.3..2.7.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(24, 173).m_171488_(-2.7F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F))
				.m_171514_(154, 170).m_171488_(-2.9F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(140, 157).m_171488_(-4.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The two cubes share one pose and differ only in the third value, -1.0 against 4.82.
		// LeftArm's cube_r18 repeats this idea with 0.0 and -5.82 and the opposite sixth pose
		// value.
		RightArm.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(192, 150).m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(106, 179).m_171488_(-1.0F, -4.0F, 4.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-4.4F, 8.5F, -2.41F, 0.0F, 0.0F, 0.7854F));

		RightArm.m_171599_("pauldronDiamondTop_r1", CubeListBuilder.m_171558_().m_171514_(116, 178).m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -2.5F, -2.1F, -0.7592F, -0.0031F, -0.1515F));

		RightArm.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(76, 158).m_171488_(-3.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, -0.48F));

		RightArm.m_171599_("pauldronDiamondFront_r2", CubeListBuilder.m_171558_().m_171514_(188, 8).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-7.45F, -1.1F, -2.45F, 0.9326F, -0.7854F, 0.1833F));

		RightArm.m_171599_("pauldronDiamondBack_r1", CubeListBuilder.m_171558_().m_171514_(188, 0).m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-7.45F, -1.1F, 2.45F, -0.9326F, 0.7854F, 0.1833F));

		RightArm.m_171599_("pauldronDiamondBack_r2", CubeListBuilder.m_171558_().m_171514_(178, 187).m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, 3.6F, 0.0F, 1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondFront_r3", CubeListBuilder.m_171558_().m_171514_(58, 187).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.1F, 1.9F, -3.6F, 0.0F, -1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondBottom_r1", CubeListBuilder.m_171558_().m_171514_(48, 187).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3F, 8.5F, -2.0F, -0.7986F, -0.002F, -0.0282F));

		RightArm.m_171599_("pauldronDiamondBottom_r2", CubeListBuilder.m_171558_().m_171514_(186, 170).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, 0.2F, -2.1F, -0.7977F, -0.0012F, 0.0335F));

		RightArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(134, 193).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.5F, 0.0171F, 0.2148F, 0.396F));

		RightArm.m_171599_("shoulderPlateFront3_r1", CubeListBuilder.m_171558_().m_171514_(190, 183).m_171488_(-1.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -2.6F, -2.0F, 0.0168F, 0.1276F, 0.3945F));

		RightArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(190, 70).m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 2.5F, -0.0171F, -0.2148F, 0.396F));

		RightArm.m_171599_("shoulderPlateBack4_r1", CubeListBuilder.m_171558_().m_171514_(188, 130).m_171488_(-1.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -2.6F, 2.0F, -0.0168F, -0.1276F, 0.3945F));

		// pauldron_r1 and pauldron_r2 mirror each other: the cube's first value -3.0941 against
		// -0.9059 with 4.0 gives -3.0941..0.9059 and -0.9059..3.0941, while the pose's first value
		// ±2.1359 and sixth ±0.2182 flip sign.
		RightArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_().m_171514_(68, 166).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(38, 173).m_171488_(-0.3F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F))
				.m_171514_(170, 170).m_171488_(-1.1F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(162, 136).m_171488_(0.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		LeftArm.m_171599_("pauldronDiamondBottom_r3", CubeListBuilder.m_171558_().m_171514_(114, 188).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4F, 0.2F, -2.1F, -0.7977F, 0.0012F, -0.0335F));

		LeftArm.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(98, 161).m_171488_(-1.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, 0.48F));

		LeftArm.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(192, 160).m_171488_(-3.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(192, 155).m_171488_(-3.0F, -4.0F, -5.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(4.4F, 8.5F, 2.41F, 0.0F, 0.0F, -0.7854F));

		LeftArm.m_171599_("pauldronDiamondBack_r3", CubeListBuilder.m_171558_().m_171514_(188, 106).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(7.45F, -1.1F, 2.45F, -0.9326F, -0.7854F, -0.1833F));

		LeftArm.m_171599_("pauldronDiamondFront_r4", CubeListBuilder.m_171558_().m_171514_(188, 98).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(7.45F, -1.1F, -2.45F, 0.9326F, 0.7854F, -0.1833F));

		LeftArm.m_171599_("pauldronDiamondBack_r4", CubeListBuilder.m_171558_().m_171514_(188, 90).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, 3.6F, 0.0F, -1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondFront_r5", CubeListBuilder.m_171558_().m_171514_(188, 82).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, -3.6F, 0.0F, 1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondTop_r2", CubeListBuilder.m_171558_().m_171514_(128, 178).m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -2.5F, -2.1F, -0.7592F, 0.0031F, 0.1515F));

		LeftArm.m_171599_("pauldronDiamondBottom_r4", CubeListBuilder.m_171558_().m_171514_(188, 74).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3F, 8.5F, -2.0F, -0.7986F, 0.002F, 0.0282F));

		LeftArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(194, 138).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, 2.5F, -0.0171F, 0.2148F, -0.396F));

		LeftArm.m_171599_("shoulderPlateBack3_r1", CubeListBuilder.m_171558_().m_171514_(194, 134).m_171488_(-4.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, 2.0F, -0.0168F, 0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateFront2_r1", CubeListBuilder.m_171558_().m_171514_(68, 194).m_171488_(-4.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, -2.0F, 0.0168F, -0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(0, 194).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -2.5F, 0.0171F, -0.2148F, -0.396F));

		LeftArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_().m_171514_(120, 167).m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// LeftLeg and RightLeg are offset to (2, 12, 0) and (-2, 12, 0). Their cubes start at -1.7
		// and -2.3 with 4.0, giving -1.7..2.3 and -2.3..1.7, which mirror each other about each
		// leg's own origin.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(162, 144).m_171488_(-1.7F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		LeftLeg.m_171599_("tassetPlating_r1", CubeListBuilder.m_171558_().m_171514_(188, 122).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.4F, 3.7F, -2.0F, -0.7704F, -0.0087F, -0.2178F));

		LeftLeg.m_171599_("tassetPlating_r2", CubeListBuilder.m_171558_().m_171514_(188, 114).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.85F, 5.45F, -2.0F, -0.7697F, -0.0106F, -0.0944F));

		LeftLeg.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(152, 196).m_171488_(-2.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(124, 196).m_171488_(-2.0F, -3.0F, -5.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(1.0F, 2.0F, 2.4F, 0.0F, 0.0F, 0.6109F));

		LeftLeg.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(144, 196).m_171488_(-2.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(116, 196).m_171488_(-2.0F, -3.0F, -5.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(3.0F, 7.0F, 2.3F, 0.0F, 0.0F, 0.6109F));

		// cube_r21 through cube_r29 are small cubes spread around the outer side of LeftLeg, all
		// with CubeDeformation -0.2 and a sixth pose value of -0.2182. Those at nonzero third pose
		// values use ±0.6545 as the fifth value, with the sign opposite to the third value's sign.
		LeftLeg.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(50, 195).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.9F, -0.4F, -2.5F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(192, 28).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.4F, -0.5F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(42, 195).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.9F, -0.4F, 2.5F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(34, 195).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.75F, 2.05F, 2.7F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(170, 194).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.75F, 2.05F, -2.7F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(78, 194).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.6F, 4.5F, -2.9F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(192, 21).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(5.1F, 4.4F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(170, 188).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.6F, 4.5F, 2.9F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(98, 191).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.25F, 1.95F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_().m_171514_(176, 22).m_171488_(-3.0F, -4.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(3.4F, 8.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_().m_171514_(84, 169).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.4F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(162, 157).m_171488_(-2.3F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightLeg.m_171599_("tassetPlating_r3", CubeListBuilder.m_171558_().m_171514_(150, 188).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-6.85F, 5.45F, -2.0F, -0.7697F, 0.0106F, 0.0944F));

		RightLeg.m_171599_("tassetPlating_r4", CubeListBuilder.m_171558_().m_171514_(124, 188).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-6.4F, 3.7F, -2.0F, -0.7704F, 0.0087F, 0.2178F));

		// The RightLeg ring, cube_r30 through cube_r38, mirrors the LeftLeg ring: the pose's
		// first, fifth and sixth values change sign, and the cube's first value becomes -1.0
		// instead of 0.0 with the same 1.0 after it.
		RightLeg.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(18, 196).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.9F, -0.4F, -2.5F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(10, 196).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.75F, 2.05F, -2.7F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(194, 195).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.6F, 4.5F, -2.9F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(192, 143).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.25F, 1.95F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(192, 42).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-5.1F, 4.4F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(186, 195).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.9F, -0.4F, 2.5F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(192, 35).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.4F, -0.5F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(178, 195).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-3.75F, 2.05F, 2.7F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(58, 195).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.6F, 4.5F, 2.9F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(132, 197).m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(196, 170).m_171488_(-1.0F, -3.0F, -5.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-3.0F, 7.0F, 2.3F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(196, 174).m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
				.m_171514_(160, 196).m_171488_(-1.0F, -3.0F, -5.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-1.0F, 2.0F, 2.4F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_().m_171514_(176, 29).m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(-3.4F, 8.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_().m_171514_(100, 169).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-0.4F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// LeftShoe starts at a second value of 8.9, while LeftLeg's own cube starts at -0.9 with
		// 9.0. Both use the same part offset, so the shoe sits just past the leg cube's far end at
		// 8.1.
		PartDefinition LeftShoe = partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(176, 36).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		LeftShoe.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(26, 196).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		LeftShoe.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(194, 165).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		// cube_r43 is the only LeftShoe child with a nonzero first pose value (3.8). RightShoe's
		// cube_r46 mirrors it at -3.8 with opposite fifth and sixth values and a cube first value
		// of 1.0 instead of -1.0.
		LeftShoe.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(160, 188).m_171488_(-1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 11.75F, 1.0F, 0.22F, 0.1278F, 0.0285F));

		PartDefinition RightShoe = partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(176, 43).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightShoe.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(108, 196).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		RightShoe.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(86, 196).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		RightShoe.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(188, 187).m_171488_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.8F, 11.75F, 1.0F, 0.22F, -0.1278F, -0.0285F));

		// Wraps the finished mesh with the values 256 and 256. Every m_171514_ pair above stays
		// below 256 in both numbers, the largest being 196 and 197.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws in the order Head, Body, RightArm, LeftArm, LeftLeg, RightLeg, LeftShoe, RightShoe.
	 * Each call gets the same poseStack, vertexConsumer, light, overlay and colour values, so a
	 * tint or alpha given by the caller applies to all parts alike.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Drawing Body is the only path to wings, eclipseStructure and elipse_r1, because none of
		// them is passed to m_104306_ here on its own.
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The shoes are drawn as separate root parts rather than through the legs, so removing
		// either of these two lines hides that shoe even while its leg is still drawn.
		LeftShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

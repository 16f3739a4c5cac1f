/*
 * Builds and draws a client-side EntityModel made of eight root parts (Head, Body, both arms, both
 * legs and both shoes), each carrying many fixed, rotated child pieces. createBodyLayer is static
 * and assembles the whole part tree into a LayerDefinition from literal numbers. The constructor
 * then receives a root ModelPart and keeps the eight roots plus two Body children in public
 * fields, looking each one up by the string it was registered under in createBodyLayer. m_7695_
 * draws the eight roots in a fixed order with the caller's PoseStack, VertexConsumer, light,
 * overlay and colour. Many pieces come in left and right pairs whose numbers are sign-flipped
 * copies of each other.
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
 * T is forwarded to EntityModel; nothing in this class depends on which Entity subtype it is.
 */
public class ApotheosisArmor<T extends Entity> extends EntityModel<T> {
	/**
	 * Public, static and never read inside this class; any lookup of this layer from elsewhere
	 * needs the exact namespace, path and layer name spelled here.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "apotheosisarmor"), "main");
	/**
	 * Each field is assigned once in the constructor and is final afterwards, but the fields are
	 * public, so other code can still change the state held inside each ModelPart even though the
	 * reference itself cannot be replaced.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	/**
	 * eclipseStructure and wings are children of Body rather than of the root; m_7695_ never
	 * passes them to m_104306_ itself, so they are reached only through the Body call.
	 */
	public final ModelPart eclipseStructure;
	public final ModelPart wings;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftShoe;
	public final ModelPart RightShoe;

	/**
	 * Expects root to be the part tree built from createBodyLayer's definition. Every string below
	 * is a name registered there: the eight root-level names are looked up on root, and the two
	 * Body children are looked up on Body. Renaming a part in createBodyLayer without changing the
	 * matching string here leaves the two out of step.
	 */
	public ApotheosisArmor(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		// Depends on this.Body already being assigned on the previous line; moving these two
		// lookups above it would be rejected by the compiler, since a blank final field cannot be
		// read before its assignment.
		this.eclipseStructure = this.Body.m_171324_("eclipseStructure");
		this.wings = this.Body.m_171324_("wings");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftShoe = root.m_171324_("LeftShoe");
		this.RightShoe = root.m_171324_("RightShoe");
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Forwards the caller's eight arguments unchanged to each root part, so every part shares one
	 * pose stack, one vertex consumer and one set of light, overlay and colour values; nothing
	 * here pushes or pops the PoseStack between parts. createBodyLayer adds exactly eight root
	 * parts and there are eight calls below, so a new root part also needs a call here to be drawn
	 * by this method.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The shoes get their own calls even though each shoe uses the same origin numbers as its
		// leg. They are siblings of the legs, not children, so anything that moves a leg's
		// ModelPart leaves the matching shoe where it was.
		LeftShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Depends on no instance state: it builds the whole part tree from literal numbers and returns
	 * it, so each call produces a new, equal definition. Parts are attached by calling m_171599_
	 * on the intended parent's PartDefinition, and that fixes the hierarchy the constructor later
	 * walks. In most left/right pairs the first value of PartPose.m_171423_ changes sign, and for
	 * rotated pieces the fifth and sixth values change sign as well.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the root that the eight top-level parts hang from; every other part is
		// added to one of those eight or to a Body child, never directly here.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head's own geometry is five boxes in one chain. The second and third are identical apart
		// from the first m_171488_ value, 4.95 against -4.95; with a first size of 0, -4.95 plus 0
		// stays -4.95, the negation of 4.95, so the pair is symmetric. Only the third is bracketed
		// by m_171480_ and m_171555_(false), the arrangement used on one side of most pairs in
		// this method.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(126, 126).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
		.m_171514_(54, 164).m_171488_(4.95F, -7.0F, -4.75F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 164).m_171480_().m_171488_(-4.95F, -7.0F, -4.75F, 0.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(200, 31).m_171488_(-1.0F, -11.3F, -0.3F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(176, 52).m_171488_(-4.0F, -8.0F, -4.6F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Reuses the m_171514_ pair (112, 190) that several arm and leg pieces also use; each call
		// holds its own copy of the numbers, so changing it here affects this piece only.
		Head.m_171599_("pauldronDiamondFront_r1", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.6F, -5.6F, -8.4F, -0.824F, 1.2056F, -1.5501F));

		// cube_r1 and cube_r2 form one pair. Their first pose values are -5 and 5 and their fifth
		// values are -0.2618 and 0.2618. Their first m_171488_ values are -0.5 and 0.5 with a size
		// of 0, and -0.5 plus 0, negated, gives the other side's 0.5.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(144, 140).m_171480_().m_171488_(-0.5F, -8.0F, -1.0F, 0.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, -2.0F, -2.0F, 0.3054F, -0.2618F, 0.0F));

		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(144, 140).m_171488_(0.5F, -8.0F, -1.0F, 0.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -2.0F, -2.0F, 0.3054F, 0.2618F, 0.0F));

		// Two boxes in one piece. Measured from the first pose value -5.25, the first box runs
		// from -5.25 to -4.25, and the second, starting 9.5 further on, runs from 4.25 to 5.25, so
		// the two sit symmetrically about zero. m_171480_ precedes only the first box, and
		// m_171555_(false) comes before the second m_171514_, so the two boxes are built with
		// different settings.
		Head.m_171599_("visorGear_r1", CubeListBuilder.m_171558_().m_171514_(72, 191).m_171480_().m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)).m_171555_(false)
		.m_171514_(72, 191).m_171488_(9.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-5.25F, -4.6F, 2.25F, 0.7854F, 0.0F, 0.0F));

		// Same two-box layout as visorGear_r1, with the same 9.5 spacing and first pose value. It
		// sits at different second and third pose values, uses another m_171514_ pair, and has a
		// CubeDeformation of 0 instead of -0.1.
		Head.m_171599_("visorGear_r2", CubeListBuilder.m_171558_().m_171514_(78, 184).m_171480_().m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(78, 184).m_171488_(9.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.25F, -3.6F, -4.35F, 0.7854F, 0.0F, 0.0F));

		// All plume pieces sit at negative second and positive third pose values. They form four
		// groups of three: a left copy, a right copy with the first, fifth and sixth pose values
		// negated, and a centre copy whose fifth and sixth values are 0.
		Head.m_171599_("plumeTop_r1", CubeListBuilder.m_171558_().m_171514_(112, 157).m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-1.5F, -9.05F, 1.85F, 0.7742F, -0.4238F, -0.2732F));

		// plumeTop_r2 pairs with plumeTop_r3. Its first m_171488_ value -1 plus size 3 gives 2,
		// and plumeTop_r3 starts at -2, so the boxes are sign-flipped copies around their ±2.9914
		// positions.
		Head.m_171599_("plumeTop_r2", CubeListBuilder.m_171558_().m_171514_(68, 166).m_171488_(-1.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-2.9914F, -11.9066F, 3.5805F, -0.3377F, -0.4343F, -0.3158F));

		// plumeMiddle_r1 and plumeMiddle_r2 follow the same rule with a size of 1: -1 plus 1 is 0,
		// which is why plumeMiddle_r2 starts at 0. plumeBottom_r1 and plumeBottom_r2 repeat this.
		Head.m_171599_("plumeMiddle_r1", CubeListBuilder.m_171558_().m_171514_(176, 87).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-3.0F, -10.4F, 7.15F, -1.246F, -0.4464F, -0.3331F));

		Head.m_171599_("plumeBottom_r1", CubeListBuilder.m_171558_().m_171514_(184, 187).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.05F, -5.0F, 8.95F, -0.7365F, -0.4414F, -0.3213F));

		Head.m_171599_("plumeBottom_r2", CubeListBuilder.m_171558_().m_171514_(184, 187).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.05F, -5.0F, 8.95F, -0.7365F, 0.4414F, 0.3213F));

		// Centre copy of the plumeBottom group. A first pose value of -0.5 with a box starting at
		// 0 and 1 wide puts it between -0.5 and 0.5, balanced on zero. It uses CubeDeformation 0,
		// while its two side copies use -0.2.
		Head.m_171599_("plumeBottom_r3", CubeListBuilder.m_171558_().m_171514_(184, 187).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -5.65F, 9.4F, -0.829F, 0.0F, 0.0F));

		Head.m_171599_("plumeMiddle_r2", CubeListBuilder.m_171558_().m_171514_(176, 87).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(3.0F, -10.4F, 7.15F, -1.246F, 0.4464F, 0.3331F));

		// Centre plumeMiddle copy; its CubeDeformation of 0.5 is larger than the 0.1 of its two
		// side copies.
		Head.m_171599_("plumeMiddle_r3", CubeListBuilder.m_171558_().m_171514_(176, 87).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(-0.5F, -11.65F, 7.75F, -1.309F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r3", CubeListBuilder.m_171558_().m_171514_(68, 166).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(2.9914F, -11.9066F, 3.5805F, -0.3377F, 0.4343F, 0.3158F));

		// Centre plumeTop copy: a first pose value of 0.5 and a box start of -2 with size 3 give
		// -1.5 to 1.5, balanced on zero like the other centre pieces. plumeTop_r6 repeats this
		// layout.
		Head.m_171599_("plumeTop_r4", CubeListBuilder.m_171558_().m_171514_(68, 166).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -13.3005F, 4.2937F, -0.3927F, 0.0F, 0.0F));

		Head.m_171599_("plumeTop_r5", CubeListBuilder.m_171558_().m_171514_(112, 157).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(1.5F, -9.05F, 1.85F, 0.7742F, 0.4238F, 0.2732F));

		Head.m_171599_("plumeTop_r6", CubeListBuilder.m_171558_().m_171514_(112, 157).m_171488_(-2.0F, -3.0F, -1.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -10.3F, 1.85F, 0.6981F, 0.0F, 0.0F));

		// cube_r3 through cube_r10 form a chain along the centre. Each sits at first pose value
		// -0.5 with a box starting at 0 and 1 wide, fifth and sixth pose values of 0, and
		// CubeDeformation -0.25. They differ only in their second, third and fourth pose values
		// and in their second size (1, 2, 4 or 5), and none of them has a paired copy.
		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(68, 164).m_171488_(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.9F, -5.05F, -0.7854F, 0.0F, 0.0F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(164, 184).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -9.5482F, -4.6072F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(10, 189).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.4807F, -3.5566F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(160, 184).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.2254F, -4.7594F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(64, 177).m_171488_(0.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.158F, -3.7088F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(156, 133).m_171488_(0.0F, -5.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.9651F, -3.7017F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(184, 154).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -11.0325F, -4.7523F, -0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(176, 123).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -10.0F, -5.75F, -0.7854F, 0.0F, 0.0F));

		// visorTopRight_r1 and visorTopLeft_r1 are a pair. The first m_171488_ value -1.4 plus
		// size 5 gives 3.6, negated to the left copy's -3.6. The first pose value goes from -3.3
		// to 3.3, the fifth from 0.4072 to -0.4072 and the sixth from -0.2282 to 0.2282, while the
		// fourth, -0.349, stays the same.
		Head.m_171599_("visorTopRight_r1", CubeListBuilder.m_171558_().m_171514_(176, 0).m_171480_().m_171488_(-1.4F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.3F, -6.0F, -5.0F, -0.349F, 0.4072F, -0.2282F));

		// visorBottomRight_r1 pairs with visorBottomLeft_r1 the same way: -1.5 plus 5 is 3.5, so
		// the left copy starts at -3.5, and the first, fifth and sixth pose values change sign.
		Head.m_171599_("visorBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(184, 147).m_171480_().m_171488_(-1.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.2F, -3.0F, -4.9F, 0.432F, 0.3592F, 0.168F));

		Head.m_171599_("visorTopLeft_r1", CubeListBuilder.m_171558_().m_171514_(176, 0).m_171488_(-3.6F, -4.0F, -0.9F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, -6.0F, -5.0F, -0.349F, -0.4072F, 0.2282F));

		Head.m_171599_("visorBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(184, 147).m_171488_(-3.5F, -2.2F, -0.6F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -3.0F, -4.9F, 0.432F, -0.3592F, -0.168F));

		// cube_r11, cube_r21 and cube_r22 each sit at first pose value -1 with a box starting at
		// 0.5 and 1 wide, which again spans -0.5 to 0.5. These three are centre pieces with no
		// paired copy.
		Head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(184, 140).m_171488_(0.5F, -1.0F, -1.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -5.5F, -7.1F, 1.1781F, 0.0F, 0.0F));

		// cube_r12 pairs with cube_r20: 0.45 plus 1 is 1.45, and cube_r20 starts at -1.45, with
		// first pose values of ±0.8804 and negated fifth and sixth values. cube_r13/cube_r16,
		// cube_r14/cube_r17 and cube_r15/cube_r18 follow the same scheme; for example, 0.5244 plus
		// 1 gives the -1.5244 of cube_r18.
		Head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(64, 184).m_171480_().m_171488_(0.45F, -1.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.8804F, -3.6354F, -7.3588F, -1.151F, -0.4105F, -0.0459F));

		Head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(184, 133).m_171480_().m_171488_(0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.4358F, -7.0924F, -7.3045F, 1.3372F, -0.3637F, -0.1647F));

		Head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(136, 188).m_171480_().m_171488_(0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(2.4358F, -7.0924F, -6.3045F, 1.3372F, -0.3637F, -0.1647F));

		Head.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(188, 109).m_171480_().m_171488_(0.5244F, -1.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(2.7756F, -3.5464F, -6.3242F, -1.151F, -0.4105F, -0.0459F));

		Head.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(184, 133).m_171488_(-1.5F, 0.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.4358F, -7.0924F, -7.3045F, 1.3372F, 0.3637F, 0.1647F));

		Head.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(136, 188).m_171488_(-1.5F, 0.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.4358F, -7.0924F, -6.3045F, 1.3372F, 0.3637F, 0.1647F));

		Head.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(188, 109).m_171488_(-1.5244F, -1.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.7756F, -3.5464F, -6.3242F, -1.151F, 0.4105F, 0.0459F));

		// cube_r19 uses the same box numbers and rotation as cube_r15 but differs by 1 in the
		// third pose value (-5.3242 against -6.3242). It has its own m_171514_ pair and no
		// m_171480_, and no opposite-side copy of it is added.
		Head.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(188, 103).m_171488_(0.5244F, -1.0F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(2.7756F, -3.5464F, -5.3242F, -1.151F, -0.4105F, -0.0459F));

		Head.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(64, 184).m_171488_(-1.45F, -1.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.8804F, -3.6354F, -7.3588F, -1.151F, 0.4105F, 0.0459F));

		Head.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(112, 151).m_171488_(0.5F, -1.0F, -3.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -2.4F, -7.45F, -1.0036F, 0.0F, 0.0F));

		Head.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(0, 182).m_171488_(0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -3.4F, -7.7F, -1.1345F, 0.0F, 0.0F));

		// Body's own geometry is two side pairs and one centred box. The first box starts at -4.7
		// and is 1 wide, ending at -3.7, and the fourth starts at 3.7, so the two are
		// sign-flipped; the same holds for the second and third boxes. Unlike most pairs, neither
		// side here carries m_171480_, and each uses its own m_171514_ pair. The last box,
		// starting at -4 and reaching 4 with size 8, is centred.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(176, 8).m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(148, 188).m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(188, 154).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(176, 20).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(156, 126).m_171488_(-4.0F, 9.0F, -2.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// A single 25 by 25 piece with a third size of 0. Its first and second starts, -12.5 and
		// -15, run to 12.5 and 10 with size 25, so it is centred on the first value only. It sits
		// at third pose value 13.
		Body.m_171599_("elipse_r1", CubeListBuilder.m_171558_().m_171514_(76, 126).m_171488_(-12.5F, -15.0F, 1.0F, 25.0F, 25.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 13.0F, -0.1309F, 0.0F, 0.0F));

		// tassetBack_r1 and tassetFront_r1 share every box number and differ only in the signs of
		// the third and fourth pose values (3.55/-3.55, 0.1745/-0.1745), a pair flipped on the
		// third value instead of the first.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(126, 180).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 3.55F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(126, 180).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -3.55F, -0.1745F, 0.0F, 0.0F));

		// The cuirass pieces reuse two box shapes. Right-side shapes start at -3.9342 and
		// left-side shapes at -1.0658, and -3.9342 plus 5 is 1.0658, so they are sign-flipped.
		// Back pieces start their third value at 3.5195 and front pieces at -4.5195, which is
		// -(3.5195 + 1), so front and back are flipped too. Copies are stacked by stepping the
		// third pose value by 0.5; for example, the back top pieces sit at -0.724 and -0.224, and
		// the full back pieces at 0.5 and 1.0.
		Body.m_171599_("cuirassBackRightTop_r1", CubeListBuilder.m_171558_().m_171514_(46, 196).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, -0.724F, 0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(34, 196).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, -0.724F, 0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(28, 177).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.5F, -0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRight_r1", CubeListBuilder.m_171558_().m_171514_(16, 177).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.5F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackRightTop_r2", CubeListBuilder.m_171558_().m_171514_(22, 196).m_171488_(-3.9342F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, -0.224F, 0.1309F, -0.2182F, 0.0F));

		// The pair at third pose value 1.0 starts its second value 2 lower, at 0.3067, and is 10
		// long instead of 9, so it reaches 10.3067 against 11.3067 for the pair at 0.5.
		Body.m_171599_("cuirassBackRight_r2", CubeListBuilder.m_171558_().m_171514_(52, 207).m_171488_(-3.9342F, 0.3067F, 3.5195F, 5.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeftTop_r2", CubeListBuilder.m_171558_().m_171514_(10, 196).m_171488_(-1.0658F, 2.3067F, 3.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, -0.224F, 0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassBackLeft_r2", CubeListBuilder.m_171558_().m_171514_(33, 207).m_171488_(-1.0658F, 0.3067F, 3.5195F, 5.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, -0.1745F, 0.2182F, 0.0F));

		// On the front, the top pieces step through third pose values 0.224 and 0.724, and the
		// longer pieces through -0.5 and -1.0. This is the same 0.5 spacing as the back, with
		// opposite signs.
		Body.m_171599_("cuirassFrontRightTop_r1", CubeListBuilder.m_171558_().m_171514_(170, 195).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, 0.224F, -0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(26, 187).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(14, 187).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r2", CubeListBuilder.m_171558_().m_171514_(176, 113).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r2", CubeListBuilder.m_171558_().m_171514_(176, 103).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRightTop_r2", CubeListBuilder.m_171558_().m_171514_(158, 195).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2714F, -2.6064F, 0.724F, -0.1309F, 0.2182F, 0.0F));

		// cuirassFrontRightTop_r3, cuirassFrontRight_r3 and their left copies are the only cuirass
		// pieces with a CubeDeformation other than 0 (-0.35). Their poses are shifted by small
		// extra amounts, such as 0.1 on the first pose value and -1.7545 on the third.
		Body.m_171599_("cuirassFrontRightTop_r3", CubeListBuilder.m_171558_().m_171514_(184, 194).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.3713F, -2.1367F, -0.5305F, -0.1309F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontRight_r3", CubeListBuilder.m_171558_().m_171514_(172, 187).m_171488_(-3.9342F, 2.3067F, -4.5195F, 5.0F, 7.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.1F, -0.1F, -1.7545F, 0.1745F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r1", CubeListBuilder.m_171558_().m_171514_(136, 194).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-0.3713F, -2.1367F, -0.5305F, -0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeft_r3", CubeListBuilder.m_171558_().m_171514_(160, 187).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 7.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(-0.1F, -0.1F, -1.7545F, 0.1745F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r2", CubeListBuilder.m_171558_().m_171514_(192, 178).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, 0.224F, -0.1309F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassFrontLeftTop_r3", CubeListBuilder.m_171558_().m_171514_(192, 173).m_171488_(-1.0658F, 2.3067F, -4.5195F, 5.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2714F, -2.6064F, 0.724F, -0.1309F, -0.2182F, 0.0F));

		// eclipseStructure adds no boxes of its own (m_171558_() with nothing chained) and a zero
		// m_171419_. It only groups the eight eclipse pieces below under one Body child that the
		// constructor stores.
		PartDefinition eclipseStructure = Body.m_171599_("eclipseStructure", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Six small pieces share one box shape and the m_171514_ pair (180, 177). Right copies
		// start their first value at -0.15 and left copies at -0.85, which is -0.15 plus 1,
		// negated. The first pose value is ±17.4 or ±15.3, and the sixth is ±0.2132.
		eclipseStructure.m_171599_("elipseDiamondFrontRight_r1", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171480_().m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171480_().m_171488_(-0.15F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-15.3F, 17.0F, -2.1F, -0.7592F, 0.0F, -0.2132F));

		// The back copies also flip the third value: third pose value 10.2 instead of -10.2,
		// fourth 0.7592 instead of -0.7592, and a box third start of -3 instead of -2, which is
		// -(-2 + 5).
		eclipseStructure.m_171599_("elipseDiamondBackRight_r1", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171480_().m_171488_(-0.15F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, -0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBackLeft_r1", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171488_(-0.85F, -5.0F, -3.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, 10.2F, 0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondFrontLeft_r1", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(17.4F, 7.75F, -10.2F, -0.7592F, 0.0F, 0.2132F));

		eclipseStructure.m_171599_("elipseDiamondBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171488_(-0.85F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.3F, 17.0F, -2.1F, -0.7592F, 0.0F, 0.2132F));

		// ElipseLeft_r1 and ElipseRight_r1 are a 0-wide, 19 by 19 pair. Their first box values are
		// 20 and -20, and the 0 size keeps -20 plus 0 the exact negation. Their first pose values
		// are -2 and 2, and their sixth pose values ±0.2182.
		eclipseStructure.m_171599_("ElipseLeft_r1", CubeListBuilder.m_171558_().m_171514_(38, 126).m_171480_().m_171488_(20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, -2.0F, -6.0F, 0.0F, 0.0F, 0.2182F));

		eclipseStructure.m_171599_("ElipseRight_r1", CubeListBuilder.m_171558_().m_171514_(38, 126).m_171488_(-20.0F, -5.3F, -3.5F, 0.0F, 19.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.0F, -6.0F, 0.0F, 0.0F, -0.2182F));

		// Like eclipseStructure, wings is an empty, zero-offset grouping child of Body; it holds
		// the six wing pieces.
		PartDefinition wings = Body.m_171599_("wings", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// All six wing pieces share a 44 by 42 shape with a third size of 0 and the m_171514_ pair
		// (0, 0), so a change meant for one wing has to be made in that wing's own call. Right
		// copies start at -43 and left copies at -1, since -43 plus 44 is 1. The three right
		// copies differ only in pose: second values -7.8, -12 and -8, third values 3.9, 4.5 and 5,
		// and fifth values 0.3927, 0.48 and 0.5672.
		wings.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -7.8F, 3.9F, 0.0F, 0.3927F, 0.0F));

		wings.m_171599_("wingRight3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -12.0F, 4.5F, 0.0F, 0.48F, 0.0F));

		wings.m_171599_("wingRight4_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-43.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -8.0F, 5.0F, 0.0F, 0.5672F, 0.0F));

		// The left wing pieces repeat the right ones with the first and fifth pose values negated.
		// By pose, wingLeft3_r1 pairs with wingRight4_r1, wingLeft2_r1 with wingRight3_r1, and
		// wingLeft_r1 with wingRight_r1, so the name suffixes do not line up between sides.
		wings.m_171599_("wingLeft3_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -8.0F, 5.0F, 0.0F, -0.5672F, 0.0F));

		wings.m_171599_("wingLeft2_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -12.0F, 4.5F, 0.0F, -0.48F, 0.0F));

		wings.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -11.0F, 1.0F, 44.0F, 42.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -7.8F, 3.9F, 0.0F, -0.3927F, 0.0F));

		// The three boxes of RightArm and of LeftArm are sign-flipped copies around origins -5 and
		// 5, with a second value of 2 for both. -2.7 plus 3 gives 0.3, and LeftArm's first box
		// starts at -0.3; -2.9 plus 4 gives 1.1 against -1.1; -4.25 plus 4 gives -0.25 against
		// 0.25. Here, the right arm's third box and the left arm's first box carry m_171480_.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(176, 32).m_171488_(-2.7F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F))
		.m_171514_(172, 157).m_171488_(-2.9F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F))
		.m_171514_(0, 164).m_171480_().m_171488_(-4.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Two boxes in one piece: -1 to 0 and 4.82 to 5.82 in the third value, around third pose
		// value -2.41. LeftArm's cube_r26 flips this to 0 to 1 and -5.82 to -4.82 around 2.41. It
		// also flips the first box value (-1 against -3, since -1 plus 4 is 3) and the first and
		// sixth pose values.
		RightArm.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(82, 198).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
		.m_171514_(82, 198).m_171480_().m_171488_(-1.0F, -4.0F, 4.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(-4.4F, 8.5F, -2.41F, 0.0F, 0.0F, 0.7854F));

		// pauldronDiamondTop_r1 reuses the 1 by 5 by 5 shape and the m_171514_ pair (180, 177) of
		// the six eclipse pieces. -0.2 plus 1 is 0.8, which matches the -0.8 start of
		// pauldronDiamondTop_r2 on LeftArm.
		RightArm.m_171599_("pauldronDiamondTop_r1", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171480_().m_171488_(-0.2F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, -2.5F, -2.1F, -0.7592F, -0.0031F, -0.1515F));

		RightArm.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(0, 164).m_171480_().m_171488_(-3.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, -0.48F));

		// pauldronDiamondFront_r2 and pauldronDiamondBack_r1 are flipped on the third value within
		// the right arm: third pose value ±2.45, fourth ±0.9326, fifth ±0.7854, and a box third
		// start of -1 against -3 (-1 plus 4, negated).
		RightArm.m_171599_("pauldronDiamondFront_r2", CubeListBuilder.m_171558_().m_171514_(78, 190).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-7.45F, -1.1F, -2.45F, 0.9326F, -0.7854F, 0.1833F));

		RightArm.m_171599_("pauldronDiamondBack_r1", CubeListBuilder.m_171558_().m_171514_(78, 190).m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-7.45F, -1.1F, 2.45F, -0.9326F, 0.7854F, 0.1833F));

		// pauldronDiamondBack_r2 and pauldronDiamondFront_r3 are likewise a third-value pair: ±3.6
		// and ±1.5708 in the pose, and -3 against -1 in the box.
		RightArm.m_171599_("pauldronDiamondBack_r2", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171480_().m_171488_(-0.2F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.1F, 1.9F, 3.6F, 0.0F, 1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondFront_r3", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.1F, 1.9F, -3.6F, 0.0F, -1.5708F, 0.9599F));

		RightArm.m_171599_("pauldronDiamondBottom_r1", CubeListBuilder.m_171558_().m_171514_(78, 190).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3F, 8.5F, -2.0F, -0.7986F, -0.002F, -0.0282F));

		RightArm.m_171599_("pauldronDiamondBottom_r2", CubeListBuilder.m_171558_().m_171514_(0, 189).m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, 0.2F, -2.1F, -0.7977F, -0.0012F, 0.0335F));

		// All eight shoulder plates, four per arm, share the m_171514_ pair (198, 137) and a 5 by
		// 4 shape with a third size of 0. The right plates start at -1 and the left at -4, since
		// -1 plus 5 is 4. Front and back plates differ in the sign of the third box start (-1 or
		// 1), the third pose value, and the fourth and fifth pose values.
		RightArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, -1.0F, -2.5F, 0.0171F, 0.2148F, 0.396F));

		RightArm.m_171599_("shoulderPlateFront3_r1", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171480_().m_171488_(-1.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -2.6F, -2.0F, 0.0168F, 0.1276F, 0.3945F));

		RightArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171480_().m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, -1.0F, 2.5F, -0.0171F, -0.2148F, 0.396F));

		RightArm.m_171599_("shoulderPlateBack4_r1", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171480_().m_171488_(-1.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -2.6F, 2.0F, -0.0168F, -0.1276F, 0.3945F));

		// pauldron_r1 and pauldron_r2 are a pair: -3.0941 plus 4 is 0.9059, so the left copy
		// starts at -0.9059, with first pose values of ±2.1359 and sixth values of ±0.2182. Their
		// CubeDeformation of 0.8 is the largest on either arm, just above the 0.799 of each arm's
		// first box.
		RightArm.m_171599_("pauldron_r1", CubeListBuilder.m_171558_().m_171514_(136, 167).m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(176, 32).m_171480_().m_171488_(-0.3F, 3.3F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.799F)).m_171555_(false)
		.m_171514_(68, 175).m_171488_(-1.1F, -2.6F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F))
		.m_171514_(0, 164).m_171488_(0.25F, 6.25F, -3.5F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// On LeftArm, pauldronDiamondBottom_r3, pauldronDiamondBack_r3, pauldronDiamondFront_r4
		// and pauldronDiamondBottom_r4 carry m_171480_, while their RightArm counterparts do not,
		// so which side carries that call varies from piece to piece.
		LeftArm.m_171599_("pauldronDiamondBottom_r3", CubeListBuilder.m_171558_().m_171514_(0, 189).m_171480_().m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.4F, 0.2F, -2.1F, -0.7977F, 0.0012F, -0.0335F));

		LeftArm.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(0, 164).m_171488_(-1.0F, 0.0F, -1.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5988F, 6.8247F, -2.5F, 0.0F, 0.0F, 0.48F));

		LeftArm.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(82, 198).m_171488_(-3.0F, -4.0F, 0.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(82, 198).m_171488_(-3.0F, -4.0F, -5.82F, 4.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(4.4F, 8.5F, 2.41F, 0.0F, 0.0F, -0.7854F));

		LeftArm.m_171599_("pauldronDiamondBack_r3", CubeListBuilder.m_171558_().m_171514_(78, 190).m_171480_().m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(7.45F, -1.1F, 2.45F, -0.9326F, -0.7854F, -0.1833F));

		LeftArm.m_171599_("pauldronDiamondFront_r4", CubeListBuilder.m_171558_().m_171514_(78, 190).m_171480_().m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(7.45F, -1.1F, -2.45F, 0.9326F, 0.7854F, -0.1833F));

		LeftArm.m_171599_("pauldronDiamondBack_r4", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171488_(-0.8F, -4.0F, -3.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, 3.6F, 0.0F, -1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondFront_r5", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1F, 1.9F, -3.6F, 0.0F, 1.5708F, -0.9599F));

		LeftArm.m_171599_("pauldronDiamondTop_r2", CubeListBuilder.m_171558_().m_171514_(180, 177).m_171488_(-0.8F, -5.0F, -2.0F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -2.5F, -2.1F, -0.7592F, 0.0031F, 0.1515F));

		LeftArm.m_171599_("pauldronDiamondBottom_r4", CubeListBuilder.m_171558_().m_171514_(78, 190).m_171480_().m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.3F, 8.5F, -2.0F, -0.7986F, 0.002F, 0.0282F));

		LeftArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, 2.5F, -0.0171F, 0.2148F, -0.396F));

		LeftArm.m_171599_("shoulderPlateBack3_r1", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171488_(-4.0F, -2.4F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, 2.0F, -0.0168F, 0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateFront2_r1", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171488_(-4.0F, -2.4F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.6F, -2.0F, 0.0168F, -0.1276F, -0.3945F));

		LeftArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(198, 137).m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -2.5F, 0.0171F, -0.2148F, -0.396F));

		LeftArm.m_171599_("pauldron_r2", CubeListBuilder.m_171558_().m_171514_(136, 167).m_171480_().m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// LeftLeg and RightLeg each have one 4 by 9 by 4 box, at origins 2 and -2 with a second
		// value of 12. -1.7 plus 4 is 2.3, so RightLeg's box starts at -2.3.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(22, 164).m_171488_(-1.7F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// tassetPlating_r1 pairs with tassetPlating_r4 at ±6.4, and tassetPlating_r2 with
		// tassetPlating_r3 at ±6.85. Their first box values are -0.8 on the left and -0.2 on the
		// right, since -0.2 plus 1 is 0.8.
		LeftLeg.m_171599_("tassetPlating_r1", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.4F, 3.7F, -2.0F, -0.7704F, -0.0087F, -0.2178F));

		LeftLeg.m_171599_("tassetPlating_r2", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171488_(-0.8F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.85F, 5.45F, -2.0F, -0.7697F, -0.0106F, -0.0944F));

		// cube_r27 and cube_r28 each hold two small boxes whose third starts are 0 and -5.8 or
		// -5.6. They pair by pose with cube_r48 and cube_r47, since -2 plus 3 is 1 against a -1
		// start. On the legs, these left copies carry m_171480_ and their right counterparts do
		// not, the reverse of most other leg pieces.
		LeftLeg.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(200, 109).m_171480_().m_171488_(-2.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
		.m_171514_(200, 109).m_171480_().m_171488_(-2.0F, -3.0F, -5.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(1.0F, 2.0F, 2.4F, 0.0F, 0.0F, 0.6109F));

		LeftLeg.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(200, 109).m_171480_().m_171488_(-2.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
		.m_171514_(200, 109).m_171480_().m_171488_(-2.0F, -3.0F, -5.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false), PartPose.m_171423_(3.0F, 7.0F, 2.3F, 0.0F, 0.0F, 0.6109F));

		// cube_r29 through cube_r37 are nine small plates, each starting at 0 with a first size of
		// 1. Their RightLeg copies, cube_r38 to cube_r46, start at -1 (0 plus 1, negated) and
		// negate the first, fifth and sixth pose values. For example, cube_r29 at first pose value
		// 2.9 with fifth 0.6545 pairs with cube_r38 at -2.9 with -0.6545.
		LeftLeg.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(92, 199).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.9F, -0.4F, -2.5F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(196, 190).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.4F, -0.5F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(58, 199).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.9F, -0.4F, 2.5F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(198, 165).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.75F, 2.05F, 2.7F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(198, 159).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(3.75F, 2.05F, -2.7F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(198, 153).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.6F, 4.5F, -2.9F, 0.0F, 0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(196, 183).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(5.1F, 4.4F, 0.0F, 0.0F, 0.0F, -0.2182F));

		LeftLeg.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(160, 178).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.6F, 4.5F, 2.9F, 0.0F, -0.6545F, -0.2182F));

		LeftLeg.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(148, 196).m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(4.25F, 1.95F, 0.0F, 0.0F, 0.0F, -0.2182F));

		// tassetBottom_r1 and tassetBottom_r2 pair because -3 plus 4 gives 1, the negation of the
		// right copy's -1 start. Their first pose values are ±3.4 and their sixth pose values
		// ±0.2182.
		LeftLeg.m_171599_("tassetBottom_r1", CubeListBuilder.m_171558_().m_171514_(62, 114).m_171488_(-3.0F, -4.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.m_171423_(3.4F, 8.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// tassetTop_r1 and tassetTop_r2 follow the same rule (-1.4 plus 4 is 2.6, against -2.6).
		// Unlike most pairs, they use different m_171514_ pairs, (42, 112) and (12, 112), and
		// neither carries m_171480_.
		LeftLeg.m_171599_("tassetTop_r1", CubeListBuilder.m_171558_().m_171514_(42, 112).m_171488_(-1.4F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(0.4F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(22, 164).m_171480_().m_171488_(-2.3F, -0.9F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.4F)).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightLeg.m_171599_("tassetPlating_r3", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(-6.85F, 5.45F, -2.0F, -0.7697F, 0.0106F, 0.0944F));

		RightLeg.m_171599_("tassetPlating_r4", CubeListBuilder.m_171558_().m_171514_(112, 190).m_171480_().m_171488_(-0.2F, -4.0F, -1.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(-6.4F, 3.7F, -2.0F, -0.7704F, 0.0087F, 0.2178F));

		RightLeg.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(92, 199).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-2.9F, -0.4F, -2.5F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(198, 159).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-3.75F, 2.05F, -2.7F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(198, 153).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-4.6F, 4.5F, -2.9F, 0.0F, -0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(148, 196).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-4.25F, 1.95F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(196, 183).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-5.1F, 4.4F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(58, 199).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-2.9F, -0.4F, 2.5F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(196, 190).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-3.4F, -0.5F, 0.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(198, 165).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-3.75F, 2.05F, 2.7F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(160, 178).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-4.6F, 4.5F, 2.9F, 0.0F, 0.6545F, 0.2182F));

		RightLeg.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(200, 109).m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(200, 109).m_171488_(-1.0F, -3.0F, -5.6F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-3.0F, 7.0F, 2.3F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("cube_r48", CubeListBuilder.m_171558_().m_171514_(200, 109).m_171488_(-1.0F, -3.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F))
		.m_171514_(200, 109).m_171488_(-1.0F, -3.0F, -5.8F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-1.0F, 2.0F, 2.4F, 0.0F, 0.0F, -0.6109F));

		RightLeg.m_171599_("tassetBottom_r2", CubeListBuilder.m_171558_().m_171514_(62, 114).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.6F)).m_171555_(false), PartPose.m_171423_(-3.4F, 8.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		RightLeg.m_171599_("tassetTop_r2", CubeListBuilder.m_171558_().m_171514_(12, 112).m_171488_(-2.6F, -0.5F, -1.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171423_(-0.4F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// Each shoe uses exactly the origin numbers of the leg on its side, (2, 12, 0) and (-2,
		// 12, 0), so the two start from one point while staying separate root parts. The main shoe
		// box needs no sign change between sides: -2 plus 4 is 2, whose negation is -2 again.
		// LeftShoe and RightShoe therefore repeat the same numbers and differ only in RightShoe's
		// m_171480_.
		PartDefinition LeftShoe = partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(176, 73).m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// Apart from their m_171514_ pairs, cube_r49 and cube_r50 on LeftShoe match cube_r53 and
		// cube_r52 on RightShoe number for number. Within each shoe the two form a pair, -2 plus 3
		// being 1 against the other's -1 start, at first pose values of ±0.6.
		LeftShoe.m_171599_("cube_r49", CubeListBuilder.m_171558_().m_171514_(200, 41).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		LeftShoe.m_171599_("cube_r50", CubeListBuilder.m_171558_().m_171514_(200, 36).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		// cube_r51 and RightShoe's cube_r54 are a 0-wide pair: first box value -1 against 1, first
		// pose value 3.8 against -3.8, and negated fifth and sixth values. Here, the left copy
		// carries m_171480_.
		LeftShoe.m_171599_("cube_r51", CubeListBuilder.m_171558_().m_171514_(192, 121).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.8F, 11.75F, 1.0F, 0.22F, 0.1278F, 0.0285F));

		PartDefinition RightShoe = partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(176, 73).m_171480_().m_171488_(-2.0F, 8.9F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightShoe.m_171599_("cube_r52", CubeListBuilder.m_171558_().m_171514_(200, 92).m_171488_(-1.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.6F, 12.6F, -2.45F, 0.1756F, -0.218F, -0.0097F));

		RightShoe.m_171599_("cube_r53", CubeListBuilder.m_171558_().m_171514_(200, 87).m_171488_(-2.0F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.6F, 12.6F, -2.45F, 0.1756F, 0.218F, 0.0097F));

		RightShoe.m_171599_("cube_r54", CubeListBuilder.m_171558_().m_171514_(192, 121).m_171488_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.8F, 11.75F, 1.0F, 0.22F, -0.1278F, -0.0285F));
		// m_171565_ receives the finished mesh together with 256 and 256. Every m_171514_ pair in
		// this method stays below 256 in both values; the largest first value is 200 and the
		// largest second value is 207.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
}

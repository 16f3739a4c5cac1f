/*
 * Builds and draws a fixed, unanimated armored figure out of boxes, for use as a model of any
 * entity type. createBodyLayer assembles a mesh of eight top-level parts (head, body, two arms,
 * two legs, two shoes), each with its own boxes plus rotated child pieces, and returns it as a
 * layer definition. The constructor takes a root part holding those eight and keeps a reference to
 * each by name. The render method draws the eight in a fixed order with the caller's pose, light,
 * overlay and color, and the per-frame hook changes nothing, so the figure always keeps the pose
 * built here.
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
 * Generic over T only so callers can bind it to a specific entity type; nothing in the class reads
 * entity state.
 */
public class eldritch_king <T extends Entity> extends EntityModel<T> {
	/**
	 * Static key for this model's layer, made from the two strings and the layer name "main";
	 * being static, it exists before any instance is made.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "eldritch_king"), "main");
	/**
	 * Each part field is final and set once in the constructor; the render method draws these
	 * eight fields directly and no other part.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	/**
	 * The shoes are root-level parts beside the legs, not children of them, so they need their own
	 * fields and their own draw calls.
	 */
	public final ModelPart RightShoe;
	public final ModelPart LeftShoe;

	/**
	 * root must contain children under exactly the eight names used below, as produced by
	 * createBodyLayer.
	 */
	public eldritch_king(ModelPart root) {
		// These eight strings are the same top-level names passed to partdefinition in
		// createBodyLayer, so renaming a part there means changing the matching string here too.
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
	 * Builds the whole geometry anew on each call and keeps no state, which is why it can be
	 * static and run before any instance exists.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the root that the eight named top-level parts hang from; every piece
		// with an _r suffix is added to whichever top-level variable it is called on, so it is
		// placed relative to that part's pivot.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head is pivoted at the origin with three boxes; the middle one has depth 0, a flat 18 by
		// 14 panel from y -23 to -9, and only the first is grown, by 0.75.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 87).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.75F))
		.m_171514_(36, 47).m_171488_(-9.0F, -23.0F, 0.0F, 18.0F, 14.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 81).m_171488_(-4.0F, -9.0F, -4.3F, 8.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The four sensor panels share texture offset (84, 0) and sit at (±6, -5, ±2); their yaw
		// of ±0.48 changes sign between left and right and between front and back, so each pair
		// fans outward.
		Head.m_171599_("sensorLeftBack_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-1.6F, -3.0F, 0.4F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, -5.0F, 2.0F, 0.0F, -0.48F, 0.0F));

		// Mirror pairs flip the box across x = 0: a box starting at a with width w becomes one
		// starting at -(a + w), so the left's -1.6 with width 4 gives -(2.4) = -2.4 here.
		Head.m_171599_("sensorRightBack_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-2.4F, -3.0F, 0.4F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, -5.0F, 2.0F, 0.0F, 0.48F, 0.0F));

		Head.m_171599_("sensorRightFront_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-2.4F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, -5.0F, -2.0F, 0.0F, -0.48F, 0.0F));

		Head.m_171599_("sensorLeftFront_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-1.6F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, -5.0F, -2.0F, 0.0F, 0.48F, 0.0F));

		// Left and right pieces mirrored across x = 0 keep the x rotation and negate y and z:
		// (-0.248, 0.1069, -0.6157) here against (-0.248, -0.1069, 0.6157) on the left horn.
		Head.m_171599_("hornRightFour_r1", CubeListBuilder.m_171558_().m_171514_(116, 68).m_171480_().m_171488_(-1.0F, -5.0F, -2.7F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.8F)).m_171555_(false), PartPose.m_171423_(-11.0F, -11.0F, 3.0F, -0.248F, 0.1069F, -0.6157F));

		Head.m_171599_("hornLeftFour_r1", CubeListBuilder.m_171558_().m_171514_(116, 68).m_171488_(-2.0F, -5.0F, -2.7F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.8F)), PartPose.m_171423_(11.0F, -11.0F, 3.0F, -0.248F, -0.1069F, 0.6157F));

		// The horn pairs get a deformation of -0.8, -0.5, -0.3 and 0 as their pivots move in from
		// x ±11 to ±7, so the outer horns are shrunk the most.
		Head.m_171599_("hornRightThree_r1", CubeListBuilder.m_171558_().m_171514_(116, 60).m_171480_().m_171488_(-1.0F, -5.0F, -2.2F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(-11.0F, -8.0F, 2.0F, -0.1893F, 0.1932F, -0.2281F));

		Head.m_171599_("hornLeftThree_r1", CubeListBuilder.m_171558_().m_171514_(116, 60).m_171488_(-2.0F, -5.0F, -2.2F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(11.0F, -8.0F, 2.0F, -0.1893F, -0.1932F, 0.2281F));

		Head.m_171599_("hornRightTwo_r1", CubeListBuilder.m_171558_().m_171514_(1, 74).m_171480_().m_171488_(-3.0F, -3.0F, -0.6F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(-9.0F, -7.0F, 0.0F, 0.0F, 0.2182F, 0.2618F));

		Head.m_171599_("hornLeftTwo_r1", CubeListBuilder.m_171558_().m_171514_(1, 74).m_171488_(-1.0F, -3.0F, -0.6F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(9.0F, -7.0F, 0.0F, 0.0F, -0.2182F, -0.2618F));

		Head.m_171599_("hornRight_r1", CubeListBuilder.m_171558_().m_171514_(1, 64).m_171480_().m_171488_(-2.0F, -3.0F, -1.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-7.0F, -6.0F, 0.0F, 0.0172F, 0.1298F, 0.3938F));

		Head.m_171599_("hornLeft_r1", CubeListBuilder.m_171558_().m_171514_(1, 64).m_171488_(-3.0F, -3.0F, -1.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, -6.0F, 0.0F, 0.0172F, -0.1298F, -0.3938F));

		// The extension pair follows the same mirror rule with four-decimal values: -2.7248 + 1 =
		// -1.7248, negated to 1.7248 for the left piece, with pivots ±1.6248 and opposite y and z
		// rotations.
		Head.m_171599_("plateBottomRightExtention_r1", CubeListBuilder.m_171558_().m_171514_(26, 106).m_171488_(-2.7248F, -2.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.6248F, 0.2208F, -5.6769F, 0.1443F, 0.4323F, 0.0608F));

		Head.m_171599_("plateBottomLeftExtention_r1", CubeListBuilder.m_171558_().m_171514_(26, 102).m_171488_(1.7248F, -2.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6248F, 0.2208F, -5.6769F, 0.1443F, -0.4323F, -0.0608F));

		Head.m_171599_("plateTopRightExtention_r1", CubeListBuilder.m_171558_().m_171514_(60, 117).m_171488_(-1.0038F, -2.5F, -1.5F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7038F, -7.4805F, -5.2078F, -0.182F, 0.414F, -0.1758F));

		// The two conjunction pieces are single and centered: box start 0.2038 from pivot x
		// -0.7038 gives -0.5, and width 1 makes them span x -0.5 to 0.5.
		Head.m_171599_("plateTopConjunctionLower_r1", CubeListBuilder.m_171558_().m_171514_(76, 122).m_171488_(0.2038F, -2.3195F, -2.5922F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7038F, -4.4805F, -4.2078F, -0.1309F, 0.0F, 0.0F));

		Head.m_171599_("plateTopConjunction_r1", CubeListBuilder.m_171558_().m_171514_(72, 122).m_171488_(0.2038F, -2.3195F, -2.0922F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7038F, -7.4805F, -4.2078F, -0.1309F, 0.0F, 0.0F));

		Head.m_171599_("plateTopLeftExtention_r1", CubeListBuilder.m_171558_().m_171514_(60, 114).m_171488_(0.0038F, -2.5F, -1.5F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7038F, -7.4805F, -5.2078F, -0.182F, -0.414F, 0.1758F));

		Head.m_171599_("plateBottomRight_r1", CubeListBuilder.m_171558_().m_171514_(52, 122).m_171488_(-2.5F, -4.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 0.0F, -4.0F, 0.1443F, 0.4323F, 0.0608F));

		Head.m_171599_("plateBottomLeft_r1", CubeListBuilder.m_171558_().m_171514_(90, 121).m_171488_(-1.5F, -4.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, -4.0F, 0.1443F, -0.4323F, -0.0608F));

		// Both top plates use a 5-wide box starting at -2.5, centered on its pivot, so only the
		// pivot x of ±2 and the signs of the y and z rotations differ.
		Head.m_171599_("plateTopLeft_r1", CubeListBuilder.m_171558_().m_171514_(96, 11).m_171488_(-2.5F, -2.5F, -1.5F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -7.0F, -4.0F, -0.182F, -0.414F, 0.1758F));

		Head.m_171599_("plateTopRight_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-2.5F, -2.5F, -1.5F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -7.0F, -4.0F, -0.182F, 0.414F, -0.1758F));

		// Body pivots at the origin; its four side boxes pair by the mirror rule, 3.7 + 1 = 4.7
		// giving -4.7 for the right-hand copies.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(58, 71).m_171488_(3.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 71).m_171480_().m_171488_(-4.7F, -1.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(39, 73).m_171488_(3.7F, 6.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(39, 73).m_171480_().m_171488_(-4.7F, 6.0F, -2.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each wing is a 36 by 45 panel of depth 0; the left spans -1 to 35 from pivot x 1 and the
		// right -35 to 1 from pivot x -1, with opposite yaw of ±0.3927 so they spread apart.
		Body.m_171599_("wingLeft_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-1.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, -10.0F, 3.0F, 0.0F, -0.3927F, 0.0F));

		Body.m_171599_("wingRight_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-35.0F, -14.0F, 1.0F, 36.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -10.0F, 3.0F, 0.0F, 0.3927F, 0.0F));

		// A single 25 by 25 panel centered on x by its -12.5 start, pivoted 10 behind at y 6 and
		// tilted -0.1309 about x.
		Body.m_171599_("elipse_r1", CubeListBuilder.m_171558_().m_171514_(72, 84).m_171488_(-12.5F, -15.0F, 0.0F, 25.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 10.0F, -0.1309F, 0.0F, 0.0F));

		// These two panels have width 0 on x, so they are 21 by 21 sheets in the y-z plane; this
		// one starts 20 left of pivot x 2 and its partner 20 right of pivot x -2, with z rotations
		// ±0.2182.
		Body.m_171599_("ElipseRight_r1", CubeListBuilder.m_171558_().m_171514_(73, 0).m_171480_().m_171488_(-20.0F, -7.3F, -3.5F, 0.0F, 21.0F, 21.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -2.0F, -7.0F, 0.0F, 0.0F, -0.2182F));

		Body.m_171599_("ElipseLeft_r1", CubeListBuilder.m_171558_().m_171514_(73, 0).m_171488_(20.0F, -7.3F, -3.5F, 0.0F, 21.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.0F, -7.0F, 0.0F, 0.0F, 0.2182F));

		// Front and back tassets share one box; only pivot z of ±3 and the sign of the x rotation
		// ±0.1745 differ, so both tilt away from the body.
		Body.m_171599_("tassetBack_r1", CubeListBuilder.m_171558_().m_171514_(62, 90).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 3.0F, 0.1745F, 0.0F, 0.0F));

		Body.m_171599_("tassetFront_r1", CubeListBuilder.m_171558_().m_171514_(62, 90).m_171488_(-2.0F, -2.0F, -0.5F, 4.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, -3.0F, -0.1745F, 0.0F, 0.0F));

		// All four cuirass plates pivot at (0, 1, ±3); right boxes span x -4.8 to 0.2 and left
		// -0.2 to 4.8, since -(-4.8 + 5) = -0.2.
		Body.m_171599_("cuirassRightBack_r1", CubeListBuilder.m_171558_().m_171514_(110, 110).m_171480_().m_171488_(-4.8F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, 3.0F, -0.0873F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassLeftBack_r1", CubeListBuilder.m_171558_().m_171514_(110, 110).m_171488_(-0.2F, -2.0F, 0.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 3.0F, -0.0873F, 0.2182F, 0.0F));

		Body.m_171599_("cuirassLeftFront_r1", CubeListBuilder.m_171558_().m_171514_(28, 114).m_171480_().m_171488_(-0.2F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.0F, -3.0F, 0.0873F, -0.2182F, 0.0F));

		Body.m_171599_("cuirassRightFront_r1", CubeListBuilder.m_171558_().m_171514_(28, 114).m_171488_(-4.8F, -2.0F, -1.0F, 5.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -3.0F, 0.0873F, 0.2182F, 0.0F));

		// RightArm pivots at (-5, 2, 0), and its boxes and children are placed relative to that
		// point; the flat 4 by 4 panel runs from -10.4 to -6.4, mirrored on the left arm to 6.4 to
		// 10.4.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171480_().m_171488_(-3.7F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false)
		.m_171514_(84, 5).m_171480_().m_171488_(-10.4F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The two skulls differ only in z offset and in the signs of their x and y rotations;
		// their z rotation of 0.347 is shared and flips to -0.347 on the left arm.
		RightArm.m_171599_("skullBack_r1", CubeListBuilder.m_171558_().m_171514_(39, 86).m_171480_().m_171488_(-0.5F, -4.0F, -4.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -2.0F, 5.0F, 0.198F, 0.7158F, 0.347F));

		RightArm.m_171599_("skullFront_r1", CubeListBuilder.m_171558_().m_171514_(39, 86).m_171480_().m_171488_(-0.5F, -4.0F, -1.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -2.0F, -5.0F, -0.198F, -0.7158F, 0.347F));

		RightArm.m_171599_("sensorTwo_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-2.4F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, 8.0F, 1.0F, 0.0F, 0.48F, 0.0F));

		RightArm.m_171599_("sensor_r1", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171480_().m_171488_(-2.4F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.0F, 8.0F, -1.0F, 0.0F, -0.48F, 0.0F));

		RightArm.m_171599_("shoulderPlateBack_r1", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171488_(-1.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, 2.0F, 0.0F, -0.1745F, 0.3927F));

		RightArm.m_171599_("shoulderPlateFront_r1", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171488_(-1.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -2.0F, 0.0F, 0.1745F, 0.3927F));

		RightArm.m_171599_("bonePlateFour_r1", CubeListBuilder.m_171558_().m_171514_(96, 52).m_171488_(-1.3F, -2.0F, -1.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -2.0F, 1.0F, 0.0341F, 0.1264F, 0.5258F));

		RightArm.m_171599_("bonePlateThree_r1", CubeListBuilder.m_171558_().m_171514_(96, 43).m_171488_(-1.3F, -2.0F, -2.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -2.0F, -1.0F, -0.0341F, -0.1264F, 0.5258F));

		RightArm.m_171599_("bonePlateTwo_r1", CubeListBuilder.m_171558_().m_171514_(106, 44).m_171488_(-1.0F, -2.0F, -2.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 2.0F, -1.0F, -0.0115F, -0.1304F, -0.1738F));

		RightArm.m_171599_("bonePlate_r1", CubeListBuilder.m_171558_().m_171514_(105, 53).m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 2.0F, 1.0F, 0.0115F, 0.1304F, -0.1738F));

		// Grown by 0.8 like the arm's first box; its start of -3.0941 with width 4 mirrors to
		// -0.9059 on the left pauldron.
		RightArm.m_171599_("pauldronRight_r1", CubeListBuilder.m_171558_().m_171514_(78, 110).m_171480_().m_171488_(-3.0941F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false), PartPose.m_171423_(-2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, 0.2182F));

		// LeftArm mirrors RightArm across x = 0: pivot x 5 against -5, and box start -0.3 against
		// -3.7 for the same 4-wide box.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171488_(-0.3F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.8F))
		.m_171514_(84, 5).m_171488_(6.4F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// Matches skullBack_r1 with y and z rotation negated, (0.198, -0.7158, -0.347) against
		// (0.198, 0.7158, 0.347), and the box start moved from -0.5 to -3.5.
		LeftArm.m_171599_("skullBack_r2", CubeListBuilder.m_171558_().m_171514_(39, 86).m_171488_(-3.5F, -4.0F, -4.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.0F, 5.0F, 0.198F, -0.7158F, -0.347F));

		LeftArm.m_171599_("skullFront_r2", CubeListBuilder.m_171558_().m_171514_(39, 86).m_171488_(-3.5F, -4.0F, -1.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.0F, -5.0F, -0.198F, 0.7158F, -0.347F));

		LeftArm.m_171599_("sensorTwo_r2", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-1.6F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 8.0F, 1.0F, 0.0F, -0.48F, 0.0F));

		LeftArm.m_171599_("sensor_r2", CubeListBuilder.m_171558_().m_171514_(84, 0).m_171488_(-1.6F, -3.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 8.0F, -1.0F, 0.0F, 0.48F, 0.0F));

		// On this arm the mirror bracket wraps the shoulder and bone plates, while on the right
		// arm it wraps the skulls, sensors and pauldron, so the bracket is chosen per piece, not
		// per side.
		LeftArm.m_171599_("shoulderPlateBack_r2", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171480_().m_171488_(-4.0F, -2.0F, 1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -1.0F, 2.0F, 0.0F, 0.1745F, -0.3927F));

		LeftArm.m_171599_("shoulderPlateFront_r2", CubeListBuilder.m_171558_().m_171514_(110, 124).m_171480_().m_171488_(-4.0F, -2.0F, -1.0F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -1.0F, -2.0F, 0.0F, -0.1745F, -0.3927F));

		LeftArm.m_171599_("bonePlateFour_r2", CubeListBuilder.m_171558_().m_171514_(96, 52).m_171480_().m_171488_(0.3F, -2.0F, -1.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, -2.0F, 1.0F, 0.0341F, -0.1264F, -0.5258F));

		LeftArm.m_171599_("bonePlateThree_r2", CubeListBuilder.m_171558_().m_171514_(96, 43).m_171480_().m_171488_(0.3F, -2.0F, -2.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(5.0F, -2.0F, -1.0F, -0.0341F, 0.1264F, -0.5258F));

		LeftArm.m_171599_("bonePlateTwo_r2", CubeListBuilder.m_171558_().m_171514_(106, 44).m_171480_().m_171488_(0.0F, -2.0F, -2.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, 2.0F, -1.0F, -0.0115F, 0.1304F, 0.1738F));

		LeftArm.m_171599_("bonePlate_r2", CubeListBuilder.m_171558_().m_171514_(105, 53).m_171480_().m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, 2.0F, 1.0F, 0.0115F, -0.1304F, 0.1738F));

		LeftArm.m_171599_("pauldronLeft_r1", CubeListBuilder.m_171558_().m_171514_(78, 110).m_171488_(-0.9059F, -7.0F, -1.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(2.1359F, 4.4375F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// The legs pivot at y 12 with x ±1.9; this box starts at -2.4 and the left one at -1.6,
		// since -(-2.4 + 4) = -1.6, both grown by 0.5.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(0, 104).m_171480_().m_171488_(-2.4F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// Its box start of -3 with width 4 mirrors to -1 for tassetLeft_r1, and the z rotation of
		// 0.2182 flips sign there.
		RightLeg.m_171599_("tassetRight_r1", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171480_().m_171488_(-3.0F, -0.5F, -1.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.8F)).m_171555_(false), PartPose.m_171423_(-0.5F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(0, 104).m_171488_(-1.6F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		LeftLeg.m_171599_("tassetLeft_r1", CubeListBuilder.m_171558_().m_171514_(30, 101).m_171488_(-1.0F, -0.5F, -1.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.8F)), PartPose.m_171423_(0.6F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// No local is kept because nothing is added beneath the shoe; the box spans y 9 to 13 from
		// a pivot at y 12, so it sits at 21 to 25 in root space, below the leg box at 12 to 20.
		partdefinition.m_171599_("RightShoe", CubeListBuilder.m_171558_().m_171514_(112, 11).m_171480_().m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.75F)).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftShoe", CubeListBuilder.m_171558_().m_171514_(112, 11).m_171488_(-2.0F, 9.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.75F)), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
		// Every integer pair passed before a box above stays below 128 in both values, the largest
		// being 116 and 124.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	/**
	 * Every argument, the entity included, is ignored, so the output does not depend on movement,
	 * age or look direction.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// No animation; the parts keep their posed positions
	}

	/**
	 * Draws the eight top-level fields one after another, each given the same pose stack, vertex
	 * consumer, light, overlay and color values unchanged.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The shoes need their own calls because they were added at the root rather than under the
		// legs.
		RightShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftShoe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

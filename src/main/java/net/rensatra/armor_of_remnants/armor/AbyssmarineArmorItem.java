/*
 * Armor item whose client extension shows one slot's share of the AbyssMarine model. On the first
 * render request it bakes the AbyssMarine layer and keeps only the parts that match f_265916_:
 * head for a helmet, body and arms for a chestplate, legs for leggings and shoes for boots. Every
 * other humanoid part is filled with an empty ModelPart, and the result is cached. Every later
 * request reuses that cached model after copying three fields from the entity and the default
 * model. The texture path is fixed, and m_41386_ always returns false.
 */
package net.rensatra.armor_of_remnants.armor;

import java.util.HashMap;
import java.util.Map;

import net.rensatra.armor_of_remnants.client.model.AbyssMarine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Plain ArmorItem with no full-set logic. It renders only its own slot's parts of the
 * AbyssMarine model.
 */
public class AbyssmarineArmorItem extends ArmorItem {
    public AbyssmarineArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * Filled lazily inside getHumanoidArmorModel and only ever keyed by f_265916_, so each item
     * instance holds at most one model.
     */
    private final Map<Type, HumanoidModel<?>> modelCache = new HashMap<>();

    @Override
    public void initializeClient(java.util.function.Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
                // The key comes from the item, not from the slot argument, so the same part
                // selection is used whatever slot is being drawn.
                if (!modelCache.containsKey(f_265916_)) {
                    var modelSet = Minecraft.m_91087_().m_167973_();
                    var baked = modelSet.m_171103_(AbyssMarine.LAYER_LOCATION);

                    var model = new AbyssMarine<>(baked);

                    // A ModelPart with no cubes and no children draws nothing, so these empty
                    // parts hide the other slots' geometry; for HELMET only head keeps AbyssMarine
                    // geometry.
                    var head = f_265916_ == Type.HELMET ? model.Head : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    var body = f_265916_ == Type.CHESTPLATE ? model.Body : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    var leftArm = f_265916_ == Type.CHESTPLATE ? model.LeftArm : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    var rightArm = f_265916_ == Type.CHESTPLATE ? model.RightArm : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    // Leggings and boots both fill the leg slots: LEGGINGS takes LeftLeg, BOOTS
                    // takes LeftShoe, and any other type gets an empty part.
                    var leftLeg = f_265916_ == Type.LEGGINGS ? model.LeftLeg : (f_265916_ == Type.BOOTS ? model.LeftShoe : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap()));
                    var rightLeg = f_265916_ == Type.LEGGINGS ? model.RightLeg : (f_265916_ == Type.BOOTS ? model.RightShoe : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap()));

                    // Map.of rejects null values, so each AbyssMarine part read above must be
                    // non-null.
                    HumanoidModel<?> model1 = new HumanoidModel<>(new ModelPart(java.util.Collections.emptyList(), Map.of(
                            "head", head,
                            "hat", new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap()),
                            "body", body,
                            "left_arm", leftArm,
                            "right_arm", rightArm,
                            "left_leg", leftLeg,
                            "right_leg", rightLeg
                    )));
                    // Stored only after every part is chosen, so an exception while building
                    // leaves no entry and the next call tries again.
                    modelCache.put(f_265916_, model1);
                }

                // One instance serves every entity wearing this item, so the fields below are
                // overwritten on each call and must be set here, just before the model is
                // returned.
                var model = modelCache.get(f_265916_);

                model.f_102817_ = entity.m_6144_();
                model.f_102609_ = defaultModel.f_102609_;
                model.f_102610_ = entity.m_6162_();

                return model;
            }
        });
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "armor_of_remnants:textures/models/armor/abyssmarine.png";
    }

    @Override
    public boolean m_41386_(net.minecraft.world.damagesource.DamageSource source) {
        return false; // The dropped item can't be destroyed by any damage source.
    }

}

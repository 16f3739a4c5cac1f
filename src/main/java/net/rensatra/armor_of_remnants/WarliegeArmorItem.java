/*
 * Defines the Warliege armor piece as a plain ArmorItem with its own client model and one fixed
 * texture. Every call to getHumanoidArmorModel bakes the warliege layer again and assembles a
 * fresh HumanoidModel that keeps only the parts matching this item's type. It then copies three
 * state flags onto that model and returns it, so nothing is cached or shared between render calls.
 */
package net.rensatra.armor_of_remnants;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import net.rensatra.armor_of_remnants.client.model.warliege;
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

public class WarliegeArmorItem extends ArmorItem {

    public WarliegeArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The anonymous extension reads the item type through WarliegeArmorItem.this, so each
        // registered piece selects its own parts.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
                    var r = Minecraft.m_91087_().m_167973_();
                    // The layer is baked on every render call, with no cache, so the cost is paid
                    // each time the piece is drawn.
                    var baked_model = r.m_171103_(warliege.LAYER_LOCATION);

                    var model = new warliege<>(baked_model);
                    // Extract parts
                    ModelPart head = WarliegeArmorItem.this.f_265916_ == Type.HELMET ? model.Head: new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // A helmet keeps only Head, and a chestplate keeps Body, LeftArm and RightArm.
                    // Every part a piece does not cover becomes an empty ModelPart, so
                    // HumanoidModel still finds all seven child names it looks up.
                    ModelPart body = WarliegeArmorItem.this.f_265916_ == Type.CHESTPLATE ? model.Body : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart left_arm = WarliegeArmorItem.this.f_265916_ == Type.CHESTPLATE ? model.LeftArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart right_arm = WarliegeArmorItem.this.f_265916_ == Type.CHESTPLATE ? model.RightArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // For leg slots, LEGGINGS takes LeftLeg and RightLeg and BOOTS takes LeftShoe
                    // and RightShoe. A helmet or chestplate gets empty legs.
                    ModelPart left_leg = WarliegeArmorItem.this.f_265916_ == Type.LEGGINGS ? model.LeftLeg : WarliegeArmorItem.this.f_265916_ == Type.BOOTS ? model.LeftShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart right_leg = WarliegeArmorItem.this.f_265916_ == Type.LEGGINGS ? model.RightLeg : WarliegeArmorItem.this.f_265916_ == Type.BOOTS ? model.RightShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    // Create a new ModelPart structure
                var humanoidModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of(
                            "head", head,
                            "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), // Empty hat
                            "body", body,
                            "left_arm", left_arm,
                            "right_arm", right_arm,
                            "left_leg", left_leg,
                            "right_leg", right_leg
                    )));
                    // Apply mount/crouch logic
                    humanoidModel.f_102817_ = livingEntity.m_6144_(); // Adjust for crouch state
                    // The model is new on each call, so these flag values affect only this render
                    // and cannot carry over to another entity.
                    humanoidModel.f_102609_ = defaultModel.f_102609_; // Preserve riding state
                    humanoidModel.f_102610_ = livingEntity.m_6162_();
                    return humanoidModel;
            }
        });
    }
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same texture path is returned for every slot and layer type, so all Warliege pieces
        // share one image.
        return "armor_of_remnants:textures/models/armor/warliege.png";
    }


}

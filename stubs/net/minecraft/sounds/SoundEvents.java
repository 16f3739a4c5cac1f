// Stand-in for Minecraft 1.20.1 net.minecraft.sounds.SoundEvents (host stub, see README).
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the code names, registered when this class loads. */
public final class SoundEvents {
    /**
     * No other vanilla sound is registered here, unlike Minecraft's class, which registers them
     * all.
     */
    public static final SoundEvent f_11679_ = register("item.armor.equip_netherite");
    public static final SoundEvent f_11705_ = register("entity.evoker_fangs.attack");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11859_ = register("entity.ender_eye.death");
    public static final SoundEvent f_11886_ = register("entity.firework_rocket.launch");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11932_ = register("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12513_ = register("item.totem.use");
    public static final SoundEvent f_12521_ = register("entity.warden.sonic_boom");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        return Registry.m_122965_(BuiltInRegistries.registry(Registries.f_256840_), id, SoundEvent.m_262824_(id));
    }
}

// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSource (host stub, see README).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/** A damage type holder with the direct entity (e.g. the arrow) and the causing entity (its shooter). */
public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    public Holder<DamageType> m_269150_() {
        return type;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity getEntity() {
        return m_7639_();
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public Entity getDirectEntity() {
        return m_7640_();
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.m_203656_(tag);
    }

    /**
     * This stub matches on the key's location alone and ignores which registry the key names,
     * while Minecraft asks the holder whether it is that exact key.
     */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.m_203543_().map(k -> k.location().equals(key.location())).orElse(false);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return m_276093_(key);
    }
}

// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.EntityType (host stub, see README).
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A factory plus size; vanilla types are registered under their ids when this class loads. */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt",
            Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final EntityType<WitherSkeleton> f_20497_ = vanilla("wither_skeleton",
            Builder.<WitherSkeleton>m_20704_(WitherSkeleton::new, MobCategory.MONSTER).m_20699_(0.7F, 2.4F).m_20719_());
    /** PLAYER: players are not made by their type. */
    public static final EntityType<Player> f_20532_ = vanilla("player",
            Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC));

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) {
        ResourceKey<Registry<EntityType<?>>> key = ResourceKey.m_135788_(new ResourceLocation("minecraft", "entity_type"));
        return Registry.m_122965_(BuiltInRegistries.registry(key), new ResourceLocation("minecraft", id), builder.m_20712_(id));
    }

    /** create(level): a new entity of this type, not yet added to the level. */
    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        /**
         * The mob category is dropped here, unlike Minecraft, where the built type keeps it.
         */
        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** clientTrackingRange: no tracking here. */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /** updateInterval: no tracking here. */
        public Builder<T> m_20717_(int interval) {
            return this;
        }

        /** noSave. */
        public Builder<T> m_20698_() {
            // noSave is ignored here; in Minecraft it keeps entities of the type from being saved
            // with the level.
            return this;
        }

        /**
         * fireImmune is ignored here; in Minecraft it makes entities of the type immune to fire
         * damage.
         */
        public Builder<T> m_20719_() {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, dimensions);
        }
    }
}

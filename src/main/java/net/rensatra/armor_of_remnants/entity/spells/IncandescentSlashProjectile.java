/*
 * Slash projectile that moves by its velocity, widens every tick, damages each entity its box
 * touches once, and grants its caster absorption per hit. Its width lives in the synchronized
 * DATA_RADIUS value; a change there triggers m_6210_, which rebuilds the box from m_6972_ while
 * keeping the position. While f_46443_ is false, each tick runs hit detection and damage; while it
 * is true, the tick draws a row of particles across the width. The slash ends after 80 ticks, on a
 * block hit, on touching a shield entity or under anti-magic.
 */
package net.rensatra.armor_of_remnants.entity.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import io.redspace.ironsspellbooks.entity.spells.AbstractShieldEntity;
import io.redspace.ironsspellbooks.entity.spells.ShieldPart;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.spells.holy.IncandescentSlashSpell;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class IncandescentSlashProjectile extends Projectile implements AntiMagicSusceptible {
    /**
     * Any change to this value rebuilds the bounding box through m_7350_, so the box width follows
     * the radius.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(IncandescentSlashProjectile.class, EntityDataSerializers.f_135029_);
    private static final double SPEED = 1;
    /**
     * Lifetime in ticks: m_8119_ ends the projectile once age passes 80.
     */
    private static final int EXPIRE_TIME = 80;
    public final int animationSeed = Utils.random.m_188503_(9999);
    /**
     * Upper limit for the radius, enforced in setRadius.
     */
    private final float maxRadius;
    /**
     * Bounding box as it was at the start of the current tick, before the radius grows.
     */
    public AABB oldBB;
    private int age;
    private float damage;
    public int animationTime;
    /**
     * Entities already damaged by this slash; each is damaged at most once. m_7380_ does not write
     * this list.
     */
    private List<Entity> victims;

    public IncandescentSlashProjectile(EntityType<? extends IncandescentSlashProjectile> entityType, Level level) {
        super(entityType, level);
        this.setRadius(0.6f);
        this.maxRadius = 3;
        this.oldBB = this.m_20191_();
        this.victims = new ArrayList<>();
        this.m_20242_(true);
    }

    /**
     * Copies the owner's m_146908_ and m_146909_ values, so the angle that spawnParticles derives
     * from m_146908_ starts out equal to the owner's.
     */
    public IncandescentSlashProjectile(EntityType<? extends IncandescentSlashProjectile> entityType, Level level, LivingEntity owner) {
        this(entityType, level);
        m_5602_(owner);
        m_146922_(owner.m_146908_());
        m_146926_(owner.m_146909_());
    }

    public IncandescentSlashProjectile(Level level, LivingEntity owner) {
        this(ModEntities.INCANDESCENT_SLASH_PROJECTILE.get(), level, owner);
    }

    /**
     * Velocity is the direction scaled by SPEED, which is 1, so the length of the direction vector
     * alone sets the distance moved per tick.
     */
    public void shoot(Vec3 pDirection) {
        this.m_20256_(pDirection.m_82490_(SPEED));
    }

    public void setDamage(float pDamage) {
        this.damage = pDamage;
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_RADIUS, 0.5F);
    }

    /**
     * Writes only while f_46443_ is false and the new value does not exceed maxRadius. A larger
     * value is refused outright rather than clamped: a radius of 2.92 stays at 2.92 when growth
     * would take it to 3.04.
     */
    public void setRadius(float pRadius) {
        if (pRadius <= this.maxRadius && !this.m_9236_().f_46443_) {
            this.m_20088_().m_135381_(DATA_RADIUS, Mth.m_14036_(pRadius, 0.0F, this.maxRadius));
        }
    }

    public float getRadius() {
        return (float) this.m_20088_().m_135370_(DATA_RADIUS);
    }

    /**
     * The coordinates are saved before super.m_6210_() and restored afterwards, so resizing does
     * not shift the entity.
     */
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (DATA_RADIUS.equals(pKey)) {
            this.m_6210_();
        }

        super.m_7350_(pKey);
    }

    /**
     * Width is twice the current radius and height a fixed 0.5; for example, radius 1.5 gives a
     * box 3 wide and 0.5 high.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        AABB boundingbox = this.m_20191_();
        return EntityDimensions.m_20395_(this.getRadius() * 2.0F, .5f);
    }

    public void m_8119_() {
        super.m_8119_();
        // age is incremented before the test, so removal happens on the 81st tick.
        if (++age > EXPIRE_TIME) {
            this.m_146870_();
            return;
        }
        oldBB = this.m_20191_();
        // Growth is 0.12 per tick, and setRadius applies it only while the result stays within
        // maxRadius.
        this.setRadius(this.getRadius() + 0.12f);
        if (!this.m_9236_().f_46443_) {
            // Block collisions are checked along the current movement, and a BLOCK hit goes to
            // m_8060_, which calls m_146870_.
            HitResult hitResult = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hitResult.m_6662_() == HitResult.Type.BLOCK)
                this.m_8060_((BlockHitResult) hitResult);

            // Gathers entities overlapping the current box that m_5603_ accepts and that are not
            // yet victims. Collectors.toSet promises no order, which matters for the early exit
            // below.
            Set<Entity> entities = this.m_9236_().m_45933_(this, this.m_20191_()).stream().filter(target -> this.m_5603_(target) && !victims.contains(target)).collect(Collectors.toSet());
            for (Entity entity : entities) {
                damageEntity(entity);
                // Absorption is granted once per newly hit entity, so three entities hit in one
                // tick grant it three times.
                applyAbsorptionToCaster(entity);
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleRegistry.EMBER_PARTICLE.get(), entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2f, entity.m_20189_(), 20, .3, .3, .3, 0.05);
                }
                // Touching a shield entity ends the slash at once. Entities later in the set are
                // skipped for this tick, although the shield itself has already taken damage.
                if (entity instanceof ShieldPart || entity instanceof AbstractShieldEntity) {
                    this.m_146870_();
                    return;
                }
            }
        }
        // Position advances by adding velocity directly, after this tick's hit checks.
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
        spawnParticles();
    }

    /**
     * Repeats the victims filter from m_8119_, so an entity is damaged at most once even if this
     * is called again.
     */
    private void damageEntity(Entity entity) {
        if (!victims.contains(entity)) {
            DamageSources.applyDamage(entity, damage,
                AORSpellRegistry.INCANDESCENT_SLASH_SPELL.get().getDamageSource(this, this.m_19749_()));
            victims.add(entity);
        }
    }

    /**
     * Grants 10% of the slash damage, such as 1.2 for damage 12, through
     * IncandescentSlashSpell.applyAbsorptionToCaster, together with the level's m_46467_ value.
     * Nothing happens when the owner is not a LivingEntity or f_46443_ is true.
     */
    private void applyAbsorptionToCaster(Entity hitEntity) {
        // Get the caster from the spell owner
        Entity owner = this.m_19749_();
        if (owner instanceof LivingEntity caster && !m_9236_().f_46443_) {
            float absorptionAmount = damage * 0.1f;
            IncandescentSlashSpell spell = (IncandescentSlashSpell) AORSpellRegistry.INCANDESCENT_SLASH_SPELL.get();
            spell.applyAbsorptionToCaster(caster, absorptionAmount, this.m_9236_().m_46467_());
        }
    }

    /**
     * Runs only while f_46443_ is true and lays a row of particles spaced 0.25 apart across the
     * box width, centred on the entity. Width 2 gives 8 particles at offsets -1.0 to 0.75 along
     * the direction taken from m_146908_. Each particle gets a random jitter in [-0.1, 0.1) per
     * axis, which also serves as its velocity.
     */
    public void spawnParticles() {
        if (m_9236_().f_46443_) {
            float width = (float) this.m_20191_().m_82362_();
            float particleSpacing = 0.25f;
            // Degrees to radians
            float angle = this.m_146908_() * 0.017453292F;
            float speed = 0.1f;
            for (int i = 0; i < width / particleSpacing; i++) {
                double pX = this.m_20185_();
                double pY = this.m_20186_();
                double pZ = this.m_20189_();
                double offset = particleSpacing * (i - ((width / particleSpacing) / 2f));
                double dx = offset * Math.cos(angle);
                double dz = offset * Math.sin(angle);
                double deltaX = Math.random() * speed * 2 - speed;
                double deltaY = Math.random() * speed * 2 - speed;
                double deltaZ = Math.random() * speed * 2 - speed;
                m_9236_().m_6493_(ParticleRegistry.CLEANSE_PARTICLE.get(), false, pX + dx + deltaX, pY + deltaY, pZ + dz + deltaZ, deltaX, deltaY, deltaZ);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        this.m_146870_();
    }

    /**
     * On top of the inherited checks, this excludes the owner, so the slash cannot damage its own
     * caster.
     */
    @Override
    protected boolean m_5603_(Entity entity) {
        return entity != this.m_19749_() && super.m_5603_(entity);
    }

    /**
     * Anti-magic ends the slash immediately through m_146870_.
     */
    @Override
    public void onAntiMagic(MagicData playerMagicData) {
        this.m_146870_();
    }

    /**
     * Only damage is saved, under the Damage key; age and the victims list start fresh when the
     * projectile is read back.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", this.damage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.damage = tag.m_128457_("Damage");
    }
}

/*
 * A horse mob that eats, breeds and grows like a vanilla horse, but also fights through its own
 * goals and casts Iron's Spellbooks spells. A spell cast starts in initiateCast on the server.
 * Each server AI step then advances the MagicData timer, fires the spell when the timer runs out,
 * and clears the cast state in castComplete. Each ability's cooldown is an absolute game-time
 * tick: the isXReady methods check it and the triggerXCooldown methods set it. Coat and markings
 * ids are packed into one synced integer that is randomised on spawn, saved to NBT and inherited
 * when breeding.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor;

import com.mojang.logging.LogUtils;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import io.redspace.ironsspellbooks.registries.ItemRegistry;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorFollowTargetGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorFortifyGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorHealGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorIncandescentSlashGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorIncandescentSpearGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorKeepDistanceGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorOwnerHurtByTargetGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorOwnerHurtTargetGoal;
import net.rensatra.armor_of_remnants.entity.mob.luminor.goals.LuminorSunbeamGoal;
import net.minecraft.Util;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LuminorHorse extends Horse {
    /**
     * These are the bounds for the three stats that are rolled on spawn and inherited by foals.
     * createLuminorOffspringAttribute clamps parent values into them and keeps the foal's value
     * inside them.
     */
    private static final double MIN_HEALTH = 25.0;
    private static final double MAX_HEALTH = 50.0;
    private static final double MIN_JUMP_STRENGTH = 0.6819;
    private static final double MAX_JUMP_STRENGTH = 1.0347;
    private static final double MIN_MOVEMENT_SPEED = 0.2253;
    private static final double MAX_MOVEMENT_SPEED = 0.39249999999999996;
    /**
     * Cooldown lengths in game ticks at 20 ticks per second. For example, heal is 7 × 20 = 140
     * ticks and slash is 1.5 × 20 = 30 ticks.
     */
    private static final long HEAL_COOLDOWN = 7 * 20;
    private static final long FORTIFY_COOLDOWN = 90 * 20;
    private static final long SUNBEAM_COOLDOWN = 8 * 20;
    private static final long SLASH_COOLDOWN = (int) (1.5 * 20);
    private static final long SPEAR_COOLDOWN = 30 * 20;
    /**
     * The full set of items m_6898_ accepts as food, and m_5994_ gives each one its own heal,
     * growth and temper values.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
            Items.f_42405_,
            Items.f_42501_,
            Blocks.f_50335_.m_5456_(),
            Items.f_42410_,
            Items.f_42677_,
            Items.f_42436_,
            Items.f_42437_,
            ItemRegistry.DIVINE_PEARL.get()
    );

    /**
     * Each field holds the world game time at which that ability becomes usable again, so 0 means
     * ready at once. These fields are public and are not written by m_7380_, so they start at 0
     * again whenever the horse is loaded.
     */
    public long healCooldownUntil = 0;
    public long fortifyCooldownUntil = 0;
    public long sunbeamCooldownUntil = 0;
    public long slashCooldownUntil = 0;
    public long spearCooldownUntil = 0;

    /**
     * This flag is true only while m_6469_ is running the parent damage call.
     */
    private boolean isBeingHurt = false;

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The flag is raised around super.m_6469_ so that m_247525_, if called during the damage
        // handling, returns early.
        isBeingHurt = true;
        boolean result = super.m_6469_(source, amount);
        isBeingHurt = false;
        return result;
    }

    // Skipped while damage is being applied
    @Override
    public void m_247525_() {
        if (isBeingHurt) return;
        super.m_247525_();
    }

    /**
     * Synced integer whose bits 0–7 hold the coat id and bits 8–15 hold the markings id.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.m_135353_(LuminorHorse.class, EntityDataSerializers.f_135028_);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default 0 decodes to coat id 0 (WHITE) and markings id 0 until spawn, load or
        // breeding sets a real variant.
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
    }

    public LuminorCoat getCoat() {
        // The mask keeps only the low byte. For example, a stored value of 0x0201 gives coat id 1,
        // which is MYSTIC_BLUE.
        return LuminorCoat.byId(this.f_19804_.m_135370_(DATA_VARIANT) & 255);
    }

    public LuminorMarkings getLuminorMarkings() {
        return LuminorMarkings.byId((this.f_19804_.m_135370_(DATA_VARIANT) & '\uff00') >> 8);
    }

    public LuminorHorse(EntityType<? extends Horse> entityType, Level level) {
        super(entityType, level);
        // Field initialisers, including magicData, run after super returns and before this line,
        // so magicData is already set when the synced spell data is attached to this horse.
        magicData.setSyncedData(new SyncedSpellData(this));
    }

    /**
     * Starts from the vanilla horse attribute set and overrides six values. The three at 25.0,
     * 0.2375 and 0.7 are rolled again for each horse by m_214179_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 25.0)
                .m_22268_(Attributes.f_22284_, 8.0)
                .m_22268_(Attributes.f_22285_, 5.0)
                .m_22268_(Attributes.f_22279_, 0.2375)
                .m_22268_(Attributes.f_22288_, 0.7)
                .m_22268_(Attributes.f_22277_, 30.0);
    }

    @Override
    protected void m_214179_(RandomSource random) {
        // Each stat is its minimum plus two uniform draws, which peaks at mid-range. For example,
        // health is 25 + [0, 12.5) + [0, 12.5), which spans 25–50 with a mean of 37.5. The speed
        // and jump spans likewise end at their MAX constants.
        this.m_21051_(Attributes.f_22276_).m_22100_(MIN_HEALTH + random.m_188500_() * 12.5 + random.m_188500_() * 12.5);
        this.m_21051_(Attributes.f_22279_).m_22100_(MIN_MOVEMENT_SPEED + random.m_188500_() * 0.0836 + random.m_188500_() * 0.0836);
        this.m_21051_(Attributes.f_22288_).m_22100_(MIN_JUMP_STRENGTH + random.m_188500_() * 0.1764 + random.m_188500_() * 0.1764);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        SpawnGroupData groupData = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // The coat and markings are each picked uniformly from all enum values, after the parent
        // finishes its own spawn setup.
        LuminorCoat coat = Util.m_214670_(LuminorCoat.values(), this.f_19796_);
        LuminorMarkings markings = Util.m_214670_(LuminorMarkings.values(), this.f_19796_);
        setLuminorVariant(coat, markings);
        return groupData;
    }

    @Override
    protected void m_149508_(AgeableMob parent, AbstractHorse offspring) {
        setLuminorOffspringAttribute(parent, offspring, Attributes.f_22276_, MIN_HEALTH, MAX_HEALTH);
        setLuminorOffspringAttribute(parent, offspring, Attributes.f_22288_, MIN_JUMP_STRENGTH, MAX_JUMP_STRENGTH);
        setLuminorOffspringAttribute(parent, offspring, Attributes.f_22279_, MIN_MOVEMENT_SPEED, MAX_MOVEMENT_SPEED);
    }

    private void setLuminorOffspringAttribute(AgeableMob parent, AbstractHorse offspring, Attribute attribute, double minValue, double maxValue) {
        double value;
        // Here this horse supplies parentValue, and the argument named parent is actually the
        // mate.
        double parentValue = this.m_21172_(attribute);
        double mateValue = parent.m_21172_(attribute);
        value = createLuminorOffspringAttribute(parentValue, mateValue, minValue, maxValue, this.f_19796_);

        // The foal is never below the weaker parent. For example, with parents at 30 and 40
        // health, a roll of 28 is raised to 30.
        double currentMin = Math.min(this.m_21172_(attribute), parent.m_21172_(attribute));
        if (value < currentMin) value = currentMin;

        offspring.m_21051_(attribute).m_22100_(value);
    }

    private static double createLuminorOffspringAttribute(double parentValue, double mateValue, double min, double max, RandomSource random) {
        // All three callers pass min < max, so this exception only guards against a wrong range.
        if (max <= min) throw new IllegalArgumentException("Incorrect range for an attribute");
        parentValue = Mth.m_14008_(parentValue, min, max);
        mateValue = Mth.m_14008_(mateValue, min, max);
        // Worked example for health (25–50) with parents at 30 and 40: extraRange is 3.75,
        // valueRange is 10 + 7.5 = 17.5, and the average is 35. The mean of three draws minus 0.5
        // lies in [-0.5, 0.5), so newValue lies in [26.25, 43.75).
        double extraRange = 0.15 * (max - min);
        double valueRange = Math.abs(parentValue - mateValue) + extraRange * 2.0;
        double averageValue = (parentValue + mateValue) / 2.0;
        double randomFactor = (random.m_188500_() + random.m_188500_() + random.m_188500_()) / 3.0 - 0.5;
        double newValue = averageValue + valueRange * randomFactor;
        // newValue can exceed max(parent, mate) by at most 0.15 × (max − min), so a single
        // reflection keeps it in range. For example, 52 with a max of 50 becomes 48.
        if (newValue > max) return max - (newValue - max);
        if (newValue < min) return min + (min - newValue);
        return newValue;
    }

    private void setLuminorVariant(LuminorCoat coat, LuminorMarkings markings) {
        // Because << binds before & and & before |, this computes (coat & 255) | ((markings << 8)
        // & 0xFF00). For example, coat 1 and markings 2 give 513.
        this.f_19804_.m_135381_(DATA_VARIANT, coat.getId() & 255 | markings.getId() << 8 & '\uff00');
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The packed value is saved whole under LuminorVariant.
        compound.m_128405_("LuminorVariant", this.f_19804_.m_135370_(DATA_VARIANT));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // CompoundTag.getInt returns 0 when the key is missing, so a tag without LuminorVariant
        // loads as coat 0 and markings 0.
        this.f_19804_.m_135381_(DATA_VARIANT, compound.m_128451_("LuminorVariant"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Drops every PanicGoal the parent registered before the combat goals are added.
        this.f_21345_.m_148105_().removeIf(wrappedGoal ->
                wrappedGoal.m_26015_() instanceof PanicGoal);

        // A lower number means a higher priority. Fortify and heal come first, then positioning,
        // then the attacks in the order spear, sunbeam, slash.
        this.f_21345_.m_25352_(1, new LuminorFortifyGoal(this));
        this.f_21345_.m_25352_(2, new LuminorHealGoal(this));

        this.f_21345_.m_25352_(3, new LuminorKeepDistanceGoal(this));
        this.f_21345_.m_25352_(4, new LuminorFollowTargetGoal(this));

        this.f_21345_.m_25352_(5, new LuminorIncandescentSpearGoal(this));
        this.f_21345_.m_25352_(6, new LuminorSunbeamGoal(this));
        this.f_21345_.m_25352_(7, new LuminorIncandescentSlashGoal(this));

        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Mob.class, 30.0f));
        // Target priorities: whoever hurt it first, then the nearest visible Mob of the one
        // MobType in the predicate, then targets tied to the owner.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, true,
                mob -> mob.m_6336_() == MobType.f_21641_));
        this.f_21346_.m_25352_(3, new LuminorOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(4, new LuminorOwnerHurtTargetGoal(this));
    }

    @Override
    public boolean m_7848_(Animal other) {
        if (other == this) return false;
        // Both horses must pass m_30614_ and be in love. This is what makes the mate casts in
        // getBreedOffspring hold for mates that come through here.
        return (Object) other instanceof LuminorHorse && this.m_30614_() && ((LuminorHorse) (Object) other).m_30614_()
                && this.m_27593_() && other.m_27593_();
    }

    public LuminorHorse getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // If creating the entity returns null, breeding yields null and no variant is set.
        LuminorHorse baby = ModEntities.LUMINOR_HORSE.get().m_20615_(level);
        if (baby != null) {
            // The mate goes in as the parent argument, so the stat inheritance reads both horses.
            this.m_149508_(mate, baby);
            LuminorCoat baseCoat;
            // There are nine outcomes: 0–3 keep this coat (4/9), 4–7 take the mate's coat (4/9),
            // and 8 picks a random coat (1/9).
            int coatVal = this.f_19796_.m_188503_(9);
            if (coatVal < 4) baseCoat = this.getCoat();
            else if (coatVal < 8) baseCoat = ((LuminorHorse) mate).getCoat();
            else baseCoat = Util.m_214670_(LuminorCoat.values(), this.f_19796_);

            LuminorMarkings baseMarkings;
            // For markings: 0–1 take this horse's (2/5), 2–3 take the mate's (2/5), and 4 picks at
            // random (1/5).
            int markingsVal = this.f_19796_.m_188503_(5);
            if (markingsVal < 2) baseMarkings = this.getLuminorMarkings();
            else if (markingsVal < 4) baseMarkings = ((LuminorHorse) mate).getLuminorMarkings();
            else baseMarkings = Util.m_214670_(LuminorMarkings.values(), this.f_19796_);

            baby.setLuminorVariant(baseCoat, baseMarkings);
        }
        return baby;
    }

    @Override
    public boolean m_6107_() {
        // Always returns false while a spell is being cast, and otherwise defers to the parent.
        if (isCasting()) return false;
        return super.m_6107_();
    }

    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // The inner value is (fallDistance × 0.5 − 4.5) × damageMultiplier. For example, a
        // 15-block fall at multiplier 1 gives 3.0, and any fall of 9 blocks or less gives 0 or
        // less before Mth.m_14167_.
        return Mth.m_14167_((fallDistance * 0.5f - 4.5f) * damageMultiplier);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // Returns true for any LuminorHorse, itself included, without consulting the parent.
        if (entity instanceof LuminorHorse) return true;
        return super.m_7307_(entity);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    protected boolean m_5994_(Player player, ItemStack stack) {
        // Only a known food sets a positive healAmount, and only the divine pearl can set ateItem.
        boolean ateItem = false;
        float healAmount = 0.0f;
        int growthAmount = 0;
        int temperAmount = 0;

        if (stack.m_150930_(Items.f_42405_)) {
            healAmount = 2.0f;
            growthAmount = 20;
            temperAmount = 3;
        } else if (stack.m_150930_(Items.f_42501_)) {
            healAmount = 1.0f;
            growthAmount = 30;
            temperAmount = 3;
        } else if (stack.m_150930_(Blocks.f_50335_.m_5456_())) {
            healAmount = 20.0f;
            growthAmount = 180;
        } else if (stack.m_150930_(Items.f_42410_)) {
            healAmount = 3.0f;
            growthAmount = 60;
            temperAmount = 3;
        } else if (stack.m_150930_(Items.f_42677_)) {
            healAmount = 4.0f;
            growthAmount = 60;
            temperAmount = 5;
        } else if (stack.m_150930_(Items.f_42436_) || stack.m_150930_(Items.f_42437_)) {
            healAmount = 10.0f;
            growthAmount = 240;
            temperAmount = 10;
        } else if (stack.m_150930_(ItemRegistry.DIVINE_PEARL.get())) {
            healAmount = 15.0f;
            growthAmount = 330;
            temperAmount = 20;

            // The pearl sets ateItem and calls m_27595_(player) only on the server, and only when
            // m_30614_ is true, m_146764_ is 0 and m_27593_ is false.
            if (!this.m_9236_().f_46443_ && this.m_30614_() && this.m_146764_() == 0 && !this.m_27593_()) {
                ateItem = true;
                this.m_27595_(player);
            }
        }

        // An unknown item leaves healAmount at 0 and goes straight to the parent at the final
        // return.
        if (healAmount > 0.0f) {
            // Healing is skipped at full health, but growth and temper still apply.
            if (this.m_21223_() < this.m_21233_()) {
                this.m_5634_(healAmount);
            }

            // On a young horse, particles are spawned on both sides, but the growth is applied
            // only on the server.
            if (this.m_6162_()) {
                this.m_9236_().m_7106_(ParticleTypes.f_123748_,
                        this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0),
                        0.0, 0.0, 0.0);

                if (!this.m_9236_().f_46443_) {
                    this.m_146758_(growthAmount);
                }
            }

            // The chance is 1 in temperAmount. For example, 3 gives 1 in 3 and the pearl's 20
            // gives 1 in 20, and a success raises temper by that same amount.
            if (temperAmount > 0 && this.f_19796_.m_188503_(temperAmount) == 0) {
                this.m_9236_().m_7605_(this, (byte) 7);
                if (!this.m_9236_().f_46443_) {
                    this.m_21051_(Attributes.f_22276_).m_22125_(
                            new AttributeModifier("Horse Temper", 0.0, AttributeModifier.Operation.ADDITION)
                    );

                    this.m_30649_(this.m_30624_() + temperAmount);
                }
            }

            // Only the pearl that went down the love path shrinks the stack by one here. Other
            // foods return true below without this method touching the stack.
            if (ateItem) {
                stack.m_41774_(1);
                return true;
            }
        }

        // A known food returns true even if nothing changed, and anything else is handled by the
        // parent.
        return healAmount > 0.0f ? true : super.m_5994_(player, stack);
    }

    // --- Iron's Spellbooks Integration ---
    private final MagicData magicData = new MagicData(true);
    @Nullable
    private AbstractSpell castingSpell = null;
    private int castingSpellLevel = 0;

    public MagicData getMagicData() {
        return this.magicData;
    }

    public boolean isCasting() {
        return this.magicData.isCasting();
    }

    /**
     * Only runs on the server, and a call made while a cast is already in progress is ignored.
     */
    public void initiateCast(AbstractSpell spell, int level) {
        if (this.m_9236_().f_46443_) {
            return;
        }

        if (this.isCasting()) {
            return;
        }

        this.castingSpell = spell;
        this.castingSpellLevel = level;
        this.magicData.initiateCast(spell, level, spell.getEffectiveCastTime(level, this), CastSource.MOB, "mainhand");
        spell.onServerPreCast(this.m_9236_(), level, this, this.magicData);
        // Only LONG casts call m_30665_(true), and castComplete always resets it to false.
        if (spell.getCastType() == CastType.LONG) {
            this.m_30665_(true);
        }
    }

    /**
     * Resets the cast fields and calls m_30665_(false) even when no spell was stored.
     */
    public void castComplete() {
        if (castingSpell != null) {
            castingSpell.onServerCastComplete(this.m_9236_(), castingSpellLevel, this, this.magicData, false);
        }
        this.castingSpell = null;
        this.castingSpellLevel = 0;
        this.m_30665_(false);
    }

    @Override
    protected void m_8024_() {
        // Logs at debug level on every server AI step, before the parent step runs.
        LogUtils.getLogger().debug("customServerAiStep called, castingSpell={}, remaining={}",
                castingSpell == null ? "null" : castingSpell.getSpellId(),
                magicData.getCastDurationRemaining());
        super.m_8024_();

        if (this.castingSpell == null) {
            return;
        }

        // Advances the MagicData cast timer. Once no time remains, only LONG and INSTANT spells
        // get onCast, and every spell type reaches castComplete.
        this.magicData.handleCastDuration();
        if (this.magicData.getCastDurationRemaining() <= 0) {
            if (this.castingSpell.getCastType() == CastType.LONG || this.castingSpell.getCastType() == CastType.INSTANT) {
                this.castingSpell.onCast(this.m_9236_(), this.castingSpellLevel, this, CastSource.MOB, this.magicData);
            }
            this.castComplete();
        }
    }

    // --- Particles ---
    @Override
    public void m_8119_() {
        // Particles are requested before the parent tick on every tick, and spawnParticles itself
        // filters by side and chance.
        spawnParticles();
        super.m_8119_();
    }

    public void spawnParticles() {
        // Runs only on the client and on about 25% of ticks. Each offset axis is in [-0.75, 0.75)
        // around a point one block above the position, with a small outward drift plus an upward
        // speed of 0.08.
        if (this.m_9236_().f_46443_ && Utils.random.m_188501_() < 0.25F) {
            float scale = 0.75F;
            Vec3 point = new Vec3((this.f_19796_.m_188501_() * 2.0F * scale - scale), (this.f_19796_.m_188501_() * 2.0F * scale - scale), (this.f_19796_.m_188501_() * 2.0F * scale - scale));
            this.m_9236_().m_7106_(ParticleRegistry.CLEANSE_PARTICLE.get(), this.m_20185_() + point.f_82479_, this.m_20186_() + point.f_82480_ + 1.0, this.m_20189_() + point.f_82481_, point.f_82479_ * 0.01F, 0.08 + point.f_82480_ * 0.01F, point.f_82481_ * 0.01F);
        }
    }

    // --- Cooldown Management ---
    public boolean isHealReady() {
        // Ready once the game time reaches the stored tick. For example, a heal triggered at tick
        // 1000 stores 1140, and the heal is ready again from tick 1140.
        return this.m_9236_().m_46467_() >= this.healCooldownUntil;
    }

    public boolean isFortifyReady() {
        return this.m_9236_().m_46467_() >= this.fortifyCooldownUntil;
    }

    public boolean isSunbeamReady() {
        return this.m_9236_().m_46467_() >= this.sunbeamCooldownUntil;
    }

    public boolean isSlashReady() {
        return this.m_9236_().m_46467_() >= this.slashCooldownUntil;
    }

    public boolean isSpearReady() {
        return this.m_9236_().m_46467_() >= this.spearCooldownUntil;
    }

    /**
     * Each trigger method stores the current game time plus the matching cooldown, replacing any
     * earlier value.
     */
    public void triggerHealCooldown() {
        this.healCooldownUntil = this.m_9236_().m_46467_() + HEAL_COOLDOWN;
    }

    public void triggerFortifyCooldown() {
        this.fortifyCooldownUntil = this.m_9236_().m_46467_() + FORTIFY_COOLDOWN;
    }

    public void triggerSunbeamCooldown() {
        this.sunbeamCooldownUntil = this.m_9236_().m_46467_() + SUNBEAM_COOLDOWN;
    }

    public void triggerSlashCooldown() {
        this.slashCooldownUntil = this.m_9236_().m_46467_() + SLASH_COOLDOWN;
    }

    public void triggerSpearCooldown() {
        this.spearCooldownUntil = this.m_9236_().m_46467_() + SPEAR_COOLDOWN;
    }

    /**
     * Forwards to getBreedOffspring, so breeding always produces a LuminorHorse or null.
     */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}

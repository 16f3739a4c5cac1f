// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Mob (host stub, see README).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** Goals and target goals (ticked on the server), a target, navigation (no pathfinding) and melee. */
public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    public int f_21364_;
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /** createMobAttributes. */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22268_(Attributes.f_22277_, 16.0);
    }

    /** registerGoals. */
    protected void m_8099_() {
    }

    /** customServerAiStep. */
    protected void m_8024_() {
    }

    public boolean m_6107_() {
        return m_21224_();
    }

    @Override
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_6107_()) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
            m_8024_();
        }
        super.m_8107_();
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    /** doHurtTarget: a mob attack for the attack damage attribute. */
    public boolean m_7327_(Entity target) {
        // Only the attack damage attribute counts here; Minecraft also adds the held weapon's
        // enchantment bonus and applies attack knockback and fire aspect.
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_9236_().m_269111_().m_269333_(this), damage);
        if (hurt) m_19970_(this, target);
        return hurt;
    }

    @Override
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return m_6071_(player, hand);
    }

    /** mobInteract. */
    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    /** finalizeSpawn. */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
    }

    protected boolean m_8028_() {
        return false;
    }

    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // Jump Boost does not shorten the fall here, unlike Minecraft, which subtracts its
        // amplifier plus one; a 5-block fall with multiplier 1 gives ceil(2) = 2.
        return (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
    }
}

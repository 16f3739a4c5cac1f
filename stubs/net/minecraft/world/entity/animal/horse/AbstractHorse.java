// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.animal.horse.AbstractHorse (host stub, see README).
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.util.RandomSource;

/** Tamed flag, owner UUID, temper; attributes rolled on finalizeSpawn; saved in NBT. */
public class AbstractHorse extends Animal implements OwnableEntity {
    private boolean tamed;
    private UUID ownerUUID;
    private int temper;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    /** createBaseHorseAttributes. */
    public static AttributeSupplier.Builder m_30627_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, 53.0).m_22268_(Attributes.f_22279_, 0.225);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new PanicGoal(this, 1.2));
        f_21345_.m_25352_(2, new BreedGoal(this, 1.0, AbstractHorse.class));
        f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.7));
        f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    public boolean m_30614_() {
        return tamed;
    }

    public void m_30651_(boolean tamed) {
        this.tamed = tamed;
    }

    @Override
    public UUID m_21805_() {
        return ownerUUID;
    }

    public void m_30586_(UUID owner) {
        this.ownerUUID = owner;
    }

    public int m_30624_() {
        return temper;
    }

    public void m_30649_(int temper) {
        this.temper = temper;
    }

    /**
     * The flag is ignored here; in Minecraft it makes the horse rear up.
     */
    public void m_30665_(boolean standing) {
    }

    /** tameWithName: the player becomes the owner. */
    public boolean m_30637_(Player player) {
        // Minecraft also fires the tame-animal advancement trigger and broadcasts the tamed event;
        // here only the owner and the tamed flag are set.
        m_30586_(player.m_20148_());
        m_30651_(true);
        return true;
    }

    /** mobInteract: food goes to handleEating; an empty hand mounts an untamed adult to break it in. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            return m_5994_(player, stack) ? InteractionResult.m_19078_(m_9236_().f_46443_) : InteractionResult.PASS;
        }
        if (stack.m_41619_() && !tamed && !m_20160_() && !m_6162_()) {
            player.m_20329_(this);
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return InteractionResult.PASS;
    }

    /**
     * A player riding an untamed horse tames it with a chance of temper in 100; otherwise temper
     * rises by 5, the rider is thrown off and the horse gets mad.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && !tamed && m_20160_() && m_20197_().get(0) instanceof Player rider) {
            if (f_19796_.m_188503_(100) < temper) {
                m_30637_(rider);
            } else {
                // Temper is unclamped here; Minecraft caps it at the maximum temper, 100 for
                // horses.
                temper += 5;
                m_20153_();
                m_247525_();
            }
        }
    }

    /** makeMad: nothing to show here. */
    public void m_247525_() {
    }

    /** randomizeAttributes. */
    protected void m_214179_(RandomSource random) {
    }

    /** setOffspringAttributes: the average of the parents' bases. */
    protected void m_149508_(AgeableMob parent, AbstractHorse offspring) {
        // This is a plain average, so parents with 20 and 30 health give 25; Minecraft blends a
        // random value into each stat.
        for (Attribute attribute : new Attribute[] {Attributes.f_22276_, Attributes.f_22288_, Attributes.f_22279_}) {
            offspring.m_21051_(attribute).m_22100_((m_21172_(attribute) + parent.m_21172_(attribute)) / 2.0);
        }
    }

    /** handleEating: plain horses take no food here. */
    protected boolean m_5994_(Player player, ItemStack stack) {
        // Minecraft heals the horse and raises its temper for foods such as sugar and apples.
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        m_214179_(f_19796_);
        m_21153_(m_21233_());
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", tamed);
        tag.m_128405_("Temper", temper);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        tamed = tag.m_128471_("Tame");
        temper = tag.m_128451_("Temper");
        ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }
}

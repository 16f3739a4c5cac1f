// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Player (host stub, see README).
package net.minecraft.world.entity.player;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * A player: inventory (main hand = selected hotbar slot), elytra gliding flag, experience, open menu.
 * Each tick posts PlayerTickEvent START and END around the living tick; its aiStep keeps gliding only
 * while the chest item can fly.
 */
public class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_;
    public int f_36079_;
    private final Inventory inventory = new Inventory(this);
    private boolean fallFlying;
    private int fallFlyTicks;
    private Component lastMessage;

    public Player(Level level) {
        super((EntityType<? extends LivingEntity>) null, level);
    }

    /**
     * findRespawnPositionAndUseSpawnBlock: no beds or anchors stand here, so a forced spawn gives the
     * bottom centre of its block when that block and the one above are free, any other none.
     */
    public static Optional<Vec3> m_36130_(ServerLevel level, BlockPos pos, float angle, boolean forced, boolean keepAnchorCharge) {
        boolean free = level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7918_(0, 1, 0)).m_60795_();
        return forced && free ? Optional.of(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5)) : Optional.empty();
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : super.m_6844_(slot);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.f_35974_.set(inventory.f_35977_, stack == null ? ItemStack.f_41583_ : stack);
        } else {
            super.m_8061_(slot, stack);
        }
    }

    @Override
    public boolean m_21255_() {
        return fallFlying;
    }

    /** startFallFlying. */
    public void m_36320_() {
        fallFlying = true;
    }

    /** Host: tryToStartFallFlying, as a jump in mid-air does: only off the ground with a chest item that can fly. */
    public boolean tryToStartFallFlying() {
        ItemStack chest = m_6844_(EquipmentSlot.CHEST);
        if (m_20096_() || fallFlying || m_20069_() || !chest.m_41720_().canElytraFly(chest, this)) return false;
        m_36320_();
        return true;
    }

    /** stopFallFlying. */
    public void m_36321_() {
        fallFlying = false;
        fallFlyTicks = 0;
    }

    /** interactOn: uses the hand on the entity. */
    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
        return entity.m_6096_(this, hand);
    }

    /** attack: a melee hit for the attack damage attribute, then the held item's hurtEnemy. */
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        ItemStack held = m_21205_();
        if (target.m_6469_(m_9236_().m_269111_().m_269075_(this), (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_))) {
            m_21335_(target);
            if (target instanceof LivingEntity living && !held.m_41619_()) held.m_41720_().m_7579_(held, living, this);
        }
    }

    /** giveExperiencePoints: adds to the total. */
    public void m_6756_(int amount) {
        f_36079_ += amount;
    }

    /** displayClientMessage: the client shows it; the last one is kept. */
    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
    }

    /** Host: the last message shown to this player, or null. */
    public Component lastMessage() {
        return lastMessage;
    }

    /** hurtArmor: each worn damageable armor piece wears by a quarter of the damage (at least 1) and breaks when worn out. */
    @Override
    protected void hurtArmor(DamageSource source, float amount) {
        for (ItemStack stack : m_6168_()) {
            if (!(stack.m_41720_() instanceof ArmorItem) || !stack.m_41763_()) continue;
            stack.m_41721_(stack.m_41773_() + Math.max(1, (int) (amount / 4.0F)));
            if (stack.m_41773_() >= stack.m_41776_()) stack.m_41774_(1);
        }
    }

    /** aiStep: gliding goes on while the chest item flies (ended on the server otherwise), then the move. */
    @Override
    public void m_8107_() {
        if (fallFlying) {
            ItemStack chest = m_6844_(EquipmentSlot.CHEST);
            boolean flies = !m_20096_() && chest.m_41720_().canElytraFly(chest, this)
                    && chest.m_41720_().elytraFlightTick(chest, this, ++fallFlyTicks);
            if (!flies && !m_9236_().f_46443_) m_36321_();
        }
        super.m_8107_();
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.m_36068_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}

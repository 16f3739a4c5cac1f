// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Player (host stub, see README).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * A player: inventory (main hand = selected hotbar slot), elytra gliding flag, experience, open menu.
 * Each tick posts PlayerTickEvent START and END around the living tick.
 */
public class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_;
    public int f_36079_;
    private final Inventory inventory = new Inventory(this);
    private boolean fallFlying;

    public Player(Level level) {
        super((EntityType<? extends LivingEntity>) null, level);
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

    /** stopFallFlying. */
    public void m_36321_() {
        fallFlying = false;
    }

    /** giveExperiencePoints: adds to the total. */
    public void m_6756_(int amount) {
        f_36079_ += amount;
    }

    /** displayClientMessage: the client shows it; nothing is kept here. */
    public void m_5661_(Component message, boolean actionBar) {
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}

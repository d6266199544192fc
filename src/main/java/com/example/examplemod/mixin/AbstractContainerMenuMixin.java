/*
 * Hooks container clicks so that, when the hand-only config is on, a zombie player's clicks are
 * rerouted or dropped before vanilla sees them. At the head of clicked, shift-clicks on a crafting
 * result are redone step by step into the active slots chosen by AfterdeathSackHelper,
 * shift-clicks from any container other than the player's own inventory are moved the same way,
 * and clicks or number-key swaps on locked inventory slots are cancelled. At the tail, a
 * double-click also pulls matching items from the offhand into the carried stack. Each reroute
 * then resends the offhand and active hotbar slots to a server player.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.AfterdeathInventoryLocks;
import com.example.examplemod.AfterdeathPlayerData;
import com.example.examplemod.AfterdeathSackHelper;
import com.example.examplemod.Config;

import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
    @Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
    private void afterdeath$blockLockedZombieInventoryClicks(
            final int slotId,
            final int button,
            final ClickType clickType,
            final Player player,
            final CallbackInfo ci
    ) {
        // With the config off or a living player, vanilla handling runs untouched.
        if (!Config.zombieCanUseOnlyHands || !AfterdeathPlayerData.isZombie(player)) {
            return;
        }

        final NonNullList<Slot> slots = ((AbstractContainerMenu) (Object) this).f_38839_;
        // Negative ids, such as clicks outside the window, skip the slot checks.
        if (slotId >= 0 && slotId < slots.size()) {
            final Slot slot = slots.get(slotId);
            // A double-click collect on a result slot is refused outright.
            if (slot instanceof ResultSlot && clickType == ClickType.PICKUP_ALL) {
                ci.cancel();
                return;
            }
            // Vanilla's shift-click is cancelled and crafting is repeated here, one result at a
            // time, while the slot still holds the same result as the first one.
            if (slot instanceof ResultSlot && clickType == ClickType.QUICK_MOVE && slot.m_6657_()) {
                ci.cancel();
                final ItemStack expectedItem = slot.m_7993_().m_41777_();
                while (slot.m_6657_() && ItemStack.m_150942_(expectedItem, slot.m_7993_())) {
                    final ItemStack result = slot.m_7993_().m_41777_();
                    // Space is tested by simulation, so a result of 4 with room for only 3 stops
                    // the loop before anything is taken.
                    if (AfterdeathSackHelper.activeSlotSpace(player, result, true) < result.m_41613_()) {
                        break;
                    }

                    // The slot is emptied before its take hook runs, so the hook pays for the
                    // result and may refill it for the next pass.
                    slot.m_5852_(ItemStack.f_41583_);
                    slot.m_142406_(player, result);
                    afterdeath$moveLooseStackToZombieSlots(result, player);
                }
                ((AbstractContainerMenu) (Object) this).m_38946_();
                return;
            }
        }

        // Shift-clicks out of another container go into the active slots instead of the vanilla
        // target.
        if (clickType == ClickType.QUICK_MOVE && slotId >= 0 && slotId < slots.size()) {
            final Slot sourceSlot = slots.get(slotId);
            if (sourceSlot.f_40218_ != player.m_150109_() && sourceSlot.m_6657_()) {
                ci.cancel();
                afterdeath$quickMoveToZombieSlots(sourceSlot, player);
                return;
            }
        }

        // Clicks on a locked slot of the player's own inventory are swallowed.
        if (slotId >= 0 && slotId < slots.size() && AfterdeathInventoryLocks.isLockedPlayerInventorySlot(slots.get(slotId), player)) {
            ci.cancel();
            return;
        }

        // For SWAP the button holds the inventory index being swapped with, so a number key aimed
        // at a locked index is refused.
        if (clickType == ClickType.SWAP && AfterdeathInventoryLocks.isLockedInventoryIndex(player.m_150109_(), button)) {
            ci.cancel();
        }
    }

    @Inject(method = "clicked", at = @At("TAIL"))
    private void afterdeath$gatherFromOffhandOnDoubleClick(
            final int slotId,
            final int button,
            final ClickType clickType,
            final Player player,
            final CallbackInfo ci
    ) {
        if (clickType != ClickType.PICKUP_ALL || !Config.zombieCanUseOnlyHands || !AfterdeathPlayerData.isZombie(player)) {
            return;
        }
        final AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        final ItemStack carried = menu.m_142621_();
        if (carried.m_41619_()) {
            return;
        }
        final ItemStack offhand = player.m_150109_().f_35976_.get(0);
        // Nothing to gather if the offhand is empty, holds a different item, or the carried stack
        // is already full.
        if (offhand.m_41619_() || !ItemStack.m_150942_(carried, offhand) || carried.m_41613_() >= carried.m_41741_()) {
            return;
        }
        // Example: carrying 50 of a 64-stack with 20 in the offhand takes 14, leaving 6 there.
        final int take = Math.min(offhand.m_41613_(), carried.m_41741_() - carried.m_41613_());
        carried.m_41769_(take);
        offhand.m_41774_(take);
        if (offhand.m_41619_()) {
            player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
        }
        // Writes the grown stack back as the menu's carried item.
        menu.m_142503_(carried);
        afterdeath$syncActiveSlots(player);
    }

    /**
     * Works on a copy and takes through the slot only what moved, so a full target leaves the
     * source untouched and a result slot is paid for.
     */
    private void afterdeath$quickMoveToZombieSlots(final Slot sourceSlot, final Player player) {
        final ItemStack sourceStack = sourceSlot.m_7993_().m_41777_();
        // Only acts when the slot is not empty and allows this player to take from it.
        if (sourceStack.m_41619_() || !sourceSlot.m_8010_(player)) {
            return;
        }

        final int before = sourceStack.m_41613_();
        // The copy shrinks by whatever fits, so its new count tells how much moved.
        AfterdeathSackHelper.moveIntoActiveSlots(player, sourceStack, true);
        if (sourceStack.m_41613_() == before) {
            return;
        }

        // Example: 32 before and 20 left takes 12 out of the real slot, letting a result slot
        // charge for just those.
        sourceSlot.m_142406_(player, sourceSlot.m_6201_(before - sourceStack.m_41613_()));
        afterdeath$syncActiveSlots(player);
    }

    private void afterdeath$moveLooseStackToZombieSlots(final ItemStack stack, final Player player) {
        if (stack.m_41619_()) {
            return;
        }
        AfterdeathSackHelper.moveIntoActiveSlots(player, stack, true);
        if (!stack.m_41619_()) {
            // Whatever does not fit is dropped into the world at the player's position, half a
            // block up.
            Containers.m_18992_(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5D, player.m_20189_(), stack);
        }
        afterdeath$syncActiveSlots(player);
    }

    private void afterdeath$syncActiveSlots(final Player player) {
        if (!(player instanceof final ServerPlayer serverPlayer)) {
            return;
        }
        // Window id -2 writes straight into the player inventory; index 40 is the offhand,
        // followed by each active hotbar index, so the client sees the moved items. Client-side
        // players skip this.
        serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(-2, 0, 40, serverPlayer.m_150109_().f_35976_.get(0)));
        for (final int slot : AfterdeathSackHelper.activeHotbarSlots(serverPlayer)) {
            serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(-2, 0, slot, serverPlayer.m_150109_().f_35974_.get(slot)));
        }
        serverPlayer.f_36096_.m_38946_();
    }
}

/*
 * Adds server packet hooks that extend the selected hotbar index to 9–11, which map to three
 * normal sack items read and written through AfterdeathSackHelper. Selection packets for those
 * indices, or for lower ones when a zombie has the expanded hotbar, are accepted here instead of
 * by vanilla. Drop actions on a sack index take items from the sack rather than the inventory.
 * Use-item and use-item-on packets are wrapped: at head the sack item is copied into that
 * inventory index so vanilla uses it, and at return the result is written back to the sack and the
 * real item restored, or handed to AfterdeathSackHelper's pending maps while the player keeps
 * using it.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.AfterdeathPlayerData;
import com.example.examplemod.AfterdeathSackHelper;
import com.example.examplemod.Config;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin {
    @Inject(method = "handleSetCarriedItem", at = @At("HEAD"), cancellable = true)
    private void afterdeath$allowExpandedHotbarSelection(final ServerboundSetCarriedItemPacket packet, final CallbackInfo ci) {
        final ServerPlayer player = ((ServerGamePacketListenerImpl) (Object) this).f_9743_;
        // Off the server thread vanilla re-queues the packet onto it, so the hook acts on the
        // second, on-thread call.
        if (!player.m_284548_().m_7654_().m_18695_()) return;
        final int slot = packet.m_134498_();
        // Indices the helper does not accept are left to vanilla.
        if (!AfterdeathSackHelper.isSelectableHotbarSlot(player, slot)) {
            return;
        }
        // Ordinary hotbar indices go to vanilla unless the player has the expanded zombie hotbar.
        if (slot < 9 && !AfterdeathSackHelper.hasExpandedZombieHotbar(player)) {
            return;
        }
        // Switching away from an item being used in the main hand stops that use first.
        if (player.m_150109_().f_35977_ != slot && player.m_7655_() == InteractionHand.MAIN_HAND) {
            player.m_5810_();
        }
        player.m_150109_().f_35977_ = slot;
        player.m_9243_();
        // Cancelled so vanilla's own range check cannot reject indices 9–11.
        ci.cancel();
    }

    @Inject(method = "handlePlayerAction", at = @At("HEAD"), cancellable = true)
    private void afterdeath$handleSackSlotDrop(
            final ServerboundPlayerActionPacket packet,
            final CallbackInfo ci
    ) {
        final ServerPlayer player = ((ServerGamePacketListenerImpl) (Object) this).f_9743_;
        if (!player.m_284548_().m_7654_().m_18695_()) return;
        final int selected = player.m_150109_().f_35977_;
        // Only sack indices 9–11 are handled; anything else drops as usual.
        if (selected < 9 || selected > 11) return;

        final boolean isZombie = Config.zombieCanUseOnlyHands && AfterdeathPlayerData.isZombie(player);
        // A zombie under the hand-only rule gets vanilla dropping.
        if (isZombie) return;
        if (!AfterdeathSackHelper.hasSackEquipped(player)) return;

        final ServerboundPlayerActionPacket.Action action = packet.m_134285_();
        if (action == ServerboundPlayerActionPacket.Action.DROP_ITEM) {
            // Index 9 maps to sack 0 and index 11 to sack 2.
            final int sackIdx = selected - 9;
            final ItemStack sackItem = AfterdeathSackHelper.getNormalSackItem(player, sackIdx);
            if (!sackItem.m_41619_()) {
                // Splitting one off shrinks the sack item, which is then stored back, or replaced
                // by the empty stack once used up.
                player.m_36176_(sackItem.m_41620_(1), false);
                AfterdeathSackHelper.setNormalSackItem(player, sackIdx,
                        sackItem.m_41619_() ? ItemStack.f_41583_ : sackItem);
                // Resends the armor entry at index 2, inventory index 38, so the client's copy of
                // that slot follows the change.
                player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(
                        -2, 0, 38,
                        player.m_150109_().f_35975_.get(2)));
            }
            // Cancelled even when the sack item is empty, so the real item at that inventory index
            // is never dropped.
            ci.cancel();
        } else if (action == ServerboundPlayerActionPacket.Action.DROP_ALL_ITEMS) {
            final int sackIdx = selected - 9;
            final ItemStack sackItem = AfterdeathSackHelper.getNormalSackItem(player, sackIdx);
            if (!sackItem.m_41619_()) {
                // A copy of the whole stack is dropped before the sack entry is cleared.
                player.m_36176_(sackItem.m_41777_(), false);
                AfterdeathSackHelper.setNormalSackItem(player, sackIdx, ItemStack.f_41583_);
                player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(
                        -2, 0, 38,
                        player.m_150109_().f_35975_.get(2)));
            }
            ci.cancel();
        }
    }

    /**
     * For sack slots, swap the real hotbar item with the sack item for the duration
     * of the packet processing, so vanilla item use operates on the sack item.
     */
    private void afterdeath$swapSackIn() {
        ServerPlayer player = ((ServerGamePacketListenerImpl) (Object) this).f_9743_;
        if (!player.m_284548_().m_7654_().m_18695_()) return;

        int selected = player.m_150109_().f_35977_;
        if (selected < 9 || selected > 11) return;

        boolean isZombie = Config.zombieCanUseOnlyHands && AfterdeathPlayerData.isZombie(player);
        if (isZombie) return;
        if (!AfterdeathSackHelper.hasSackEquipped(player)) return;

        int sackIdx = selected - 9;
        // Copy of the real inventory item at that index, put back by swapSackOut.
        afterdeath$savedRealItem = player.m_150109_().f_35974_.get(selected).m_41777_();
        ItemStack sackItem = AfterdeathSackHelper.getNormalSackItem(player, sackIdx);
        // Put sack item into hotbar slot so vanilla systems see it during use processing
        player.m_150109_().f_35974_.set(selected, sackItem.m_41777_());
        // Marks this connection's swap so swapSackOut only undoes a swap that really happened.
        afterdeath$swapActive = true;
        AfterdeathSackHelper.sackSwapActive = true;
    }

    /**
     * After use, write the possibly modified item back into the sack and restore the real item.
     *
     * If the player is still using the item, the saved real item is handed over to
     * AfterdeathSackHelper for deferred processing instead.
     */
    private void afterdeath$swapSackOut() {
        // If swapSackIn bailed out there is nothing to restore.
        if (!afterdeath$swapActive) return;
        afterdeath$swapActive = false;

        ServerPlayer player = ((ServerGamePacketListenerImpl) (Object) this).f_9743_;
        int selected = player.m_150109_().f_35977_;

        // If the player is actively using the item, the sack must not be processed now.
        // Instead, save state for later processing; the sack item stays in the hotbar slot.
        if (player.m_6117_() && player.m_7655_() == InteractionHand.MAIN_HAND
                && selected >= 9 && selected <= 11) {
            // Defer sack processing until the use has finished
            AfterdeathSackHelper.pendingSwapSavedItems.put(player, afterdeath$savedRealItem);
            AfterdeathSackHelper.pendingSwapSlots.put(player, selected);
            // Cleared here because the pending map now owns the saved item.
            afterdeath$savedRealItem = ItemStack.f_41583_;
            // sackSwapActive is NOT reset here - it stays set for the deferred processing
            return;
        }

        // Item use is complete or not using item - process sack immediately
        AfterdeathSackHelper.sackSwapActive = !AfterdeathSackHelper.pendingSwapSlots.isEmpty();

        // The selection is rechecked because it may have left the sack range while the packet was
        // handled.
        if (selected >= 9 && selected <= 11) {
            int sackIdx = selected - 9;
            // Holds the item as vanilla left it, possibly shrunk or emptied by use.
            ItemStack modifiedItem = player.m_150109_().f_35974_.get(selected);
            AfterdeathSackHelper.setNormalSackItem(player, sackIdx, modifiedItem.m_41619_() ? ItemStack.f_41583_ : modifiedItem);
            player.m_150109_().f_35974_.set(selected, afterdeath$savedRealItem);
            afterdeath$savedRealItem = ItemStack.f_41583_;

            // Resends inventory index 38 and the restored slot, then broadcasts menu changes.
            player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(
                    -2, 0, 38, player.m_150109_().f_35975_.get(2)));
            player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(
                    -2, 0, selected, player.m_150109_().f_35974_.get(selected)));
            player.f_36095_.m_38946_();
        }
    }

    // State of the sack item swap during use packets
    private ItemStack afterdeath$savedRealItem = ItemStack.f_41583_;
    /**
     * Set by swapSackIn and cleared by swapSackOut; stored per connection, so it pairs one
     * packet's head and return.
     */
    private boolean afterdeath$swapActive = false;

    /**
     * When swapSackIn returns early, as off the server thread, swapActive stays false and the
     * matching return hook does nothing.
     */
    @Inject(method = "handleUseItem", at = @At("HEAD"))
    private void afterdeath$swapSackItemIn_UseItem(final ServerboundUseItemPacket packet, final CallbackInfo ci) {
        afterdeath$swapSackIn();
    }

    @Inject(method = "handleUseItem", at = @At("RETURN"))
    private void afterdeath$swapSackItemOut_UseItem(final ServerboundUseItemPacket packet, final CallbackInfo ci) {
        afterdeath$swapSackOut();
    }

    @Inject(method = "handleUseItemOn", at = @At("HEAD"))
    private void afterdeath$swapSackItemIn_UseItemOn(final ServerboundUseItemOnPacket packet, final CallbackInfo ci) {
        afterdeath$swapSackIn();
    }

    @Inject(method = "handleUseItemOn", at = @At("RETURN"))
    private void afterdeath$swapSackItemOut_UseItemOn(final ServerboundUseItemOnPacket packet, final CallbackInfo ci) {
        afterdeath$swapSackOut();
    }
}

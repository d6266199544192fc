/*
 * Decides whether an inventory index is locked for a player. A lock applies only when hand-only
 * mode is on and the player is a zombie. The offhand and the active hotbar slots from
 * AfterdeathSackHelper stay open, and the slot check narrows this to slots backed by the player's
 * own inventory.
 */
package com.example.examplemod;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

/**
 * Which inventory indices a zombie limited to its hands may not touch: all but its active slots.
 */
public final class AfterdeathInventoryLocks {
    private static final int OFFHAND_INDEX = 40;

    private AfterdeathInventoryLocks() {
    }

    public static boolean isLockedInventoryIndex(Inventory inventory, int index) {
        Player player = inventory.f_35978_;
        if (!Config.zombieCanUseOnlyHands || !AfterdeathPlayerData.isZombie(player) || index == OFFHAND_INDEX) {
            return false;
        }

        // Active slots are 0 alone, or 0 and 9 to 11 with a sack worn, so without a sack index 5
        // is locked and index 0 is not.
        for (int active : AfterdeathSackHelper.activeHotbarSlots(player)) {
            if (active == index) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLockedPlayerInventorySlot(Slot slot, Player player) {
        // A slot belonging to any other container is never locked here; for the player's own
        // inventory, the slot's index within that container is what gets checked.
        return slot.f_40218_ == player.m_150109_() && isLockedInventoryIndex(player.m_150109_(), slot.m_150661_());
    }
}

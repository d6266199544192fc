/*
 * Stores up to three item stacks inside a worn sack's NBT and works out which slots a zombie may
 * use: hotbar slot 0 alone, or also indices 9 to 11 while a sack sits in chest armor entry 2. Each
 * read decodes the stored stacks into a fresh array, and each set rewrites the whole list. The
 * fill helpers count and fill room only in those active slots, optionally with the offhand. The
 * tick handler finishes a swap left in the two pending maps, returning the used item to the sack
 * and restoring the saved hotbar item.
 */
package com.example.examplemod;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sack storage and the zombie's active slots. A worn sack adds three slots, reached through hotbar
 * indices 9 to 11.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID)
public final class AfterdeathSackHelper {
    private static final String SACK_ID = "SackId";
    private static final String SACK_ITEMS = "SackItems";
    private static final int SACK_SLOTS = 3;
    private static final int CHEST_ARMOR = 2;
    private static final int OFFHAND_INDEX = 40;

    // Set by ServerGamePacketListenerImplMixin when a sack item's use outlasts its use packet.
    public static boolean sackSwapActive;
    /**
     * onPlayerTick removes a player from both maps together, so any entry in pendingSwapSlots
     * needs a matching saved item here.
     */
    public static final Map<ServerPlayer, ItemStack> pendingSwapSavedItems = new HashMap<>();
    /**
     * The value is the inventory index, 9 to 11, that received an item from the sack; the index
     * minus 9 is the sack slot.
     */
    public static final Map<ServerPlayer, Integer> pendingSwapSlots = new HashMap<>();

    private AfterdeathSackHelper() {
    }

    /**
     * The first call gives the sack a random UUID; later calls keep the existing one.
     */
    public static void ensureSackId(ItemStack sack) {
        CompoundTag tag = sack.m_41784_();
        if (!tag.m_128403_(SACK_ID)) {
            tag.m_128362_(SACK_ID, UUID.randomUUID());
        }
    }

    /**
     * Counts items, not stacks: stored stacks of 16 and 5 give 21.
     */
    public static int countStoredItems(ItemStack sack) {
        int count = 0;
        for (ItemStack stored : storedItems(sack)) {
            count += stored.m_41613_();
        }
        return count;
    }

    public static boolean hasSackEquipped(Player player) {
        // Only chest armor entry 2 is checked, so a sack held anywhere else does not count.
        return wornSack(player).m_41720_() instanceof SackItem;
    }

    // Returns a copy: changing it changes the sack only once it is written back.
    public static ItemStack getNormalSackItem(Player player, int slot) {
        // With no sack worn, or a slot outside 0 to 2, the result is the empty stack.
        if (!hasSackEquipped(player) || slot < 0 || slot >= SACK_SLOTS) {
            return ItemStack.f_41583_;
        }

        return storedItems(wornSack(player))[slot];
    }

    public static void setNormalSackItem(Player player, int slot, ItemStack stack) {
        // With no sack worn, or a slot out of range, the call does nothing.
        if (!hasSackEquipped(player) || slot < 0 || slot >= SACK_SLOTS) {
            return;
        }

        ItemStack sack = wornSack(player);
        ItemStack[] items = storedItems(sack);
        items[slot] = stack;

        ListTag list = new ListTag();
        for (ItemStack item : items) {
            // Empty stacks are written as empty compounds, so the list keeps one entry per slot
            // and positions stay aligned.
            list.add(item.m_41619_() ? new CompoundTag() : item.m_41739_(new CompoundTag()));
        }
        sack.m_41784_().m_128365_(SACK_ITEMS, list);
    }

    public static int[] activeHotbarSlots(Player player) {
        // Each call returns a new array, so callers may change it freely.
        return hasSackEquipped(player) ? new int[] { 0, 9, 10, 11 } : new int[] { 0 };
    }

    public static boolean hasExpandedZombieHotbar(Player player) {
        // All three conditions must hold: hand-only mode is on, the player is a zombie, and a sack
        // is worn.
        return Config.zombieCanUseOnlyHands && AfterdeathPlayerData.isZombie(player) && hasSackEquipped(player);
    }

    public static boolean isSelectableHotbarSlot(Player player, int slot) {
        // Indices 0 to 8 are always selectable and 9 to 11 only with a sack worn; 12 and above
        // never are.
        return (slot >= 0 && slot < 9) || (slot >= 9 && slot < 9 + SACK_SLOTS && hasSackEquipped(player));
    }

    /**
     * An empty active slot offers the stack's max size, and a slot holding the same item and tags
     * offers what it lacks. For example, a 64-max item with slot 0 holding 60 and no sack gives 4.
     */
    public static int activeSlotSpace(Player player, ItemStack stack, boolean withOffhand) {
        int space = 0;
        for (int index : activeIndices(player, withOffhand)) {
            space += spaceFor(player.m_150109_().m_8020_(index), stack);
        }
        return space;
    }

    // Two passes, so matching stacks are topped up before an empty slot is started.
    public static void moveIntoActiveSlots(Player player, ItemStack stack, boolean withOffhand) {
        Inventory inventory = player.m_150109_();
        for (boolean emptyPass : new boolean[] { false, true }) {
            for (int index : activeIndices(player, withOffhand)) {
                ItemStack target = inventory.m_8020_(index);
                int moved = Math.min(stack.m_41613_(), spaceFor(target, stack));
                // Skips slots of the wrong kind for this pass, plus full or non-matching ones.
                if (target.m_41619_() != emptyPass || moved <= 0) {
                    continue;
                }

                if (emptyPass) {
                    inventory.m_6836_(index, stack.m_255036_(moved));
                } else {
                    target.m_41769_(moved);
                }
                // Both branches shrink the source by moved. A stack of 10 with slot 0 at 60 of 64
                // moves 4 in the first pass and leaves 6 for an empty sack slot in the second.
                stack.m_41774_(moved);
            }
        }
    }

    // Finishes a sack item's use that outlasted its use packet, as swapSackOut does a short one.
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts only in the end phase, and only once the player is no longer using an item, so the
        // swap waits out a long use.
        if (event.phase != TickEvent.Phase.END || !pendingSwapSlots.containsKey(event.player) || event.player.m_6117_()) {
            return;
        }

        ServerPlayer player = (ServerPlayer) event.player;
        int slot = pendingSwapSlots.remove(player);
        Inventory inventory = player.m_150109_();
        ItemStack used = inventory.f_35974_.get(slot);
        // The used item goes back into the sack slot at index minus 9, and an empty result clears
        // that slot; index 10 writes sack slot 1.
        setNormalSackItem(player, slot - 9, used.m_41619_() ? ItemStack.f_41583_ : used);
        inventory.f_35974_.set(slot, pendingSwapSavedItems.remove(player));
        // The flag stays set while any other player still has a swap pending.
        sackSwapActive = !pendingSwapSlots.isEmpty();

        // Index 38 is armor entry 2, the sack.
        player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(-2, 0, 38, inventory.f_35975_.get(CHEST_ARMOR)));
        // The sack and the restored slot are both resent, so the client's copies match the
        // server's.
        player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(-2, 0, slot, inventory.f_35974_.get(slot)));
        player.f_36095_.m_38946_();
    }

    private static ItemStack wornSack(Player player) {
        return player.m_150109_().f_35975_.get(CHEST_ARMOR);
    }

    private static ItemStack[] storedItems(ItemStack sack) {
        // The array is fresh on every call, so callers get copies. List entries past the third are
        // ignored, and missing ones stay empty.
        ItemStack[] items = new ItemStack[SACK_SLOTS];
        Arrays.fill(items, ItemStack.f_41583_);
        CompoundTag tag = sack.m_41783_();
        if (tag != null) {
            // A missing key, or a list that does not hold compounds, reads as an empty list.
            ListTag list = tag.m_128437_(SACK_ITEMS, Tag.f_178203_);
            for (int i = 0; i < Math.min(SACK_SLOTS, list.size()); i++) {
                items[i] = ItemStack.m_41712_(list.m_128728_(i));
            }
        }
        return items;
    }

    private static int[] activeIndices(Player player, boolean withOffhand) {
        int[] hotbar = activeHotbarSlots(player);
        if (!withOffhand) {
            return hotbar;
        }

        // Index 40 is appended after the hotbar indices, so the offhand is filled last in each
        // pass.
        int[] indices = Arrays.copyOf(hotbar, hotbar.length + 1);
        indices[hotbar.length] = OFFHAND_INDEX;
        return indices;
    }

    private static int spaceFor(ItemStack target, ItemStack stack) {
        if (target.m_41619_()) {
            return stack.m_41741_();
        }

        // A non-matching item offers 0 room, and an overfull stack is floored at 0 rather than
        // going negative.
        return ItemStack.m_150942_(target, stack) ? Math.max(0, target.m_41741_() - target.m_41613_()) : 0;
    }
}

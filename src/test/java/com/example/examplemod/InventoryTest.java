/*
 * Exercises two mod features through the server's own packet and menu handlers. The first is a
 * worn sack that makes hand slots from 9 upward selectable and backs them with sack storage. The
 * second is a zombie player whose inventory clicks reach only its hands. Packets handled on a
 * separate thread by net are queued rather than applied, so those steps assert the old state, call
 * Host.SERVER.runAllTasks, then assert the new one. player(boolean) builds a living or zombie
 * player with 3 hearts in inventory slot 5, which the player's menu shows at index 41.
 */
package com.example.examplemod;

import static com.example.examplemod.AfterdeathSackHelper.*;
import static com.example.examplemod.ExampleMod.*;
import static net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

class InventoryTest {
    @Test
    void sackSlotsThroughPackets() throws Exception {
        var p = Host.player();
        var c = p.f_8906_;
        var inv = p.m_150109_();
        Item s = TOTEM_SHARD.get(), h = HEART_OF_LIFE.get();
        // Without a sack, selecting slot 9 is refused and the selection stays 0.
        c.handleSetCarriedItem(new ServerboundSetCarriedItemPacket(9));
        assertEquals(0, inv.f_35977_);
        inv.f_35975_.set(2, new ItemStack(SACK.get()));
        // With the sack in armor index 2, slot 12 is still refused, while slot 9 is accepted
        // below.
        c.handleSetCarriedItem(new ServerboundSetCarriedItemPacket(12));
        assertEquals(0, inv.f_35977_);
        // Sent from a non-server thread, the change waits in the server queue: the selection is
        // still 0 until runAllTasks, then 9.
        net(() -> c.handleSetCarriedItem(new ServerboundSetCarriedItemPacket(9)));
        assertEquals(0, inv.f_35977_);
        Host.SERVER.runAllTasks();
        assertEquals(9, inv.f_35977_);

        inv.m_6836_(9, new ItemStack(s, 5));
        setNormalSackItem(p, 0, new ItemStack(h, 3));
        // With slot 9 selected, drops come from sack slot 0, not inventory slot 9. Of the 3
        // hearts, DROP_ITEM gives 1, DROP_ALL_ITEMS the other 2, and the last DROP_ITEM nothing,
        // while inventory slot 9 keeps its 5 shards.
        net(() -> List.of(DROP_ITEM, DROP_ALL_ITEMS, DROP_ITEM).forEach(a -> c.handlePlayerAction(new ServerboundPlayerActionPacket(a))));
        assertTrue(p.m_9236_().drops.isEmpty());
        Host.SERVER.runAllTasks();
        assertEquals("[1 afterdeath:heart_of_life, 2 afterdeath:heart_of_life]", p.m_9236_().drops.toString());
        assertEquals(5, inv.m_8020_(9).m_41613_());

        // Healthy player: the shard fails.
        setNormalSackItem(p, 0, new ItemStack(s));
        inv.m_6836_(9, new ItemStack(h));
        c.handleUseItem(new ServerboundUseItemPacket(MAIN_HAND));
        assertFalse(p.m_6117_());
        assertEquals(h, inv.m_8020_(9).m_41720_());

        setNormalSackItem(p, 0, new ItemStack(h, 2));
        inv.m_6836_(9, new ItemStack(s, 5));
        // Starts eating from the 2 hearts in sack slot 0 while inventory slot 9 holds 5 shards.
        c.handleUseItem(new ServerboundUseItemPacket(MAIN_HAND));
        // Another player's use overlaps.
        var q = Host.player();
        q.m_150109_().f_35975_.set(2, new ItemStack(SACK.get()));
        q.m_150109_().f_35977_ = 9;
        setNormalSackItem(q, 0, new ItemStack(h));
        q.f_8906_.handleUseItem(new ServerboundUseItemPacket(MAIN_HAND));
        // For 31 ticks slot 9 reads as the heart and the sack still holds 2. On the 32nd tick one
        // heart is used up, the sack drops to 1 and slot 9 holds the 5 shards again, despite q's
        // use.
        for (int i = 0; i < 31; i++) p.m_8119_();
        assertEquals(h, inv.m_8020_(9).m_41720_());
        assertEquals(2, getNormalSackItem(p, 0).m_41613_());
        p.m_8119_();
        assertEquals(1, getNormalSackItem(p, 0).m_41613_());
        assertEquals(5, inv.m_8020_(9).m_41613_());
    }

    // Packets arrive on a network thread.
    static void net(Runnable r) throws Exception {
        // Joining ensures the handler has returned before the caller checks state or runs the
        // server queue.
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    static ServerPlayer player(boolean zombie) {
        ServerPlayer p = Host.player();
        Host.setState(p, zombie, 0, 0);
        p.m_150109_().m_6836_(5, new ItemStack(HEART_OF_LIFE.get(), 3));
        return p;
    }

    @Test
    void zombieUsesOnlyItsHands() {
        ServerPlayer p = player(true);
        Item s = TOTEM_SHARD.get(), h = HEART_OF_LIFE.get();
        var inv = p.m_150109_();
        var m = p.f_36095_;
        // Index 41 is hotbar slot 5; for a zombie, neither picking it up nor swapping it into
        // index 36 with hotbar key 5 may move the 3 hearts.
        m.clicked(41, 0, PICKUP, p);
        m.clicked(36, 5, SWAP, p);
        assertEquals(3, inv.m_8020_(5).m_41613_());

        m.f_38839_.get(1).m_5852_(new ItemStack(h, 2));
        p.f_8906_.sent.clear();
        // Quick-moving the 2 hearts out of crafting slot 1 lands them in inventory slot 0, and the
        // slot updates sent must be for 40 and then 0, in that order.
        m.clicked(1, 0, QUICK_MOVE, p);
        assertEquals(2, inv.m_8020_(0).m_41613_());
        assertEquals("[40, 0]", p.f_8906_.sent.stream().map(x -> ((ClientboundContainerSetSlotPacket) x).slot()).toList() + "");

        // Room for one result (4 shards) only.
        inv.m_6836_(0, new ItemStack(s, 58));
        inv.m_6836_(40, new ItemStack(h));
        m.f_38839_.get(1).m_5852_(new ItemStack(Items.f_42747_, 2));
        // 58 shards plus one result of 4 make 62. A second result would need 66, over 64, and the
        // offhand holds a heart, so 1 of the 2 totems stays in the grid.
        m.clicked(0, 0, QUICK_MOVE, p);
        assertEquals(62, inv.m_8020_(0).m_41613_());
        assertEquals(1, m.f_38839_.get(1).m_7993_().m_41613_());

        // Like an anvil's menu: no offhand slot; the result is taken only when paid for.
        int[] levels = {0};
        AbstractContainerMenu c = new AbstractContainerMenu() {
            { m_38897_(new Slot(new ResultContainer(), 0) {
                public boolean m_8010_(Player q) { return levels[0] > 0; }

                public void m_142406_(Player q, ItemStack x) { levels[0]--; }
            }); }

            public ItemStack m_7648_(Player q, int i) { return ItemStack.f_41583_; }
        };
        c.m_142503_(new ItemStack(s, 50));
        inv.m_6836_(40, new ItemStack(s, 20));
        // The carried 50 shards reach 64 by taking 14 of the offhand's 20, leaving 6, though this
        // menu has no slot for the player's inventory at all.
        c.clicked(0, 0, PICKUP_ALL, p);
        assertEquals(64, c.m_142621_().m_41613_());
        assertEquals(6, inv.m_8020_(40).m_41613_());
        c.f_38839_.get(0).m_5852_(new ItemStack(s));
        // With levels at 0 the result slot refuses the take, so the shard stays.
        c.clicked(0, 0, QUICK_MOVE, p);
        assertTrue(c.f_38839_.get(0).m_6657_());
        levels[0] = 1;
        c.clicked(0, 0, QUICK_MOVE, p);
        // Taking the shard moves slot 0 from 62 to 63 and levels from 1 to 0, so the sum is 63.
        assertEquals(63, inv.m_8020_(0).m_41613_() + levels[0]);
    }

    @Test
    void livingOrOptionOffIsVanilla() {
        int old = Config.getServerOption("zombieCanUseOnlyHands");
        try {
            for (int k = 0; k < 2; k++) {
                // Pass 0 is a living player with the option on, pass 1 a zombie with it off; both
                // must pick up all 3 hearts from index 41, as vanilla does.
                Config.setServerOption("zombieCanUseOnlyHands", 1 - k);
                ServerPlayer p = player(k == 1);
                p.f_36095_.clicked(41, 0, PICKUP, p);
                assertEquals(3, p.f_36095_.m_142621_().m_41613_());
            }
        } finally {
            Config.setServerOption("zombieCanUseOnlyHands", old);
        }
    }
}

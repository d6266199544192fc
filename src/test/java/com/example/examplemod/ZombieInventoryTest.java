package com.example.examplemod;

import static net.minecraft.world.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

class ZombieInventoryTest {
    static ServerPlayer player(boolean zombie) {
        ServerPlayer p = Host.player();
        Host.setState(p, zombie, 0, 0);
        p.m_150109_().m_6836_(5, new ItemStack(ExampleMod.HEART_OF_LIFE.get(), 3));
        return p;
    }

    @Test
    void zombieUsesOnlyItsHands() {
        ServerPlayer p = player(true);
        Item s = ExampleMod.TOTEM_SHARD.get(), h = ExampleMod.HEART_OF_LIFE.get();
        var inv = p.m_150109_();
        var m = p.f_36095_;
        m.clicked(41, 0, PICKUP, p);
        m.clicked(36, 5, SWAP, p);
        assertEquals(3, inv.m_8020_(5).m_41613_());

        m.f_38839_.get(1).m_5852_(new ItemStack(h, 2));
        m.clicked(1, 0, QUICK_MOVE, p);
        assertEquals(2, inv.m_8020_(0).m_41613_());

        // Room for one result (4 shards) only.
        inv.m_6836_(0, new ItemStack(s, 58));
        inv.m_6836_(40, new ItemStack(h));
        m.f_38839_.get(1).m_5852_(new ItemStack(Items.f_42747_, 2));
        m.clicked(0, 0, QUICK_MOVE, p);
        assertEquals(62, inv.m_8020_(0).m_41613_());
        assertEquals(1, m.f_38839_.get(1).m_7993_().m_41613_());

        // Like a chest's menu: no offhand slot.
        AbstractContainerMenu c = new AbstractContainerMenu() {
            { m_38897_(new Slot(new ResultContainer(), 0)); }

            public ItemStack m_7648_(Player q, int i) {
                return ItemStack.f_41583_;
            }
        };
        c.m_142503_(new ItemStack(s, 50));
        inv.m_6836_(40, new ItemStack(s, 20));
        c.clicked(0, 0, PICKUP_ALL, p);
        assertEquals(64, c.m_142621_().m_41613_());
        assertEquals(6, inv.m_8020_(40).m_41613_());
    }

    @Test
    void livingOrOptionOffIsVanilla() {
        int old = Config.getServerOption("zombieCanUseOnlyHands");
        try {
            for (int k = 0; k < 2; k++) {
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

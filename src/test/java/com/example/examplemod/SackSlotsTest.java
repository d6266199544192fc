package com.example.examplemod;

import static com.example.examplemod.AfterdeathSackHelper.getNormalSackItem;
import static com.example.examplemod.AfterdeathSackHelper.setNormalSackItem;
import static net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.network.protocol.game.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

class SackSlotsTest {
    @Test
    void sackSlotsThroughPackets() {
        var p = Host.player();
        var c = p.f_8906_;
        var inv = p.m_150109_();
        Item s = ExampleMod.TOTEM_SHARD.get(), h = ExampleMod.HEART_OF_LIFE.get();
        c.handleSetCarriedItem(new ServerboundSetCarriedItemPacket(9));
        assertEquals(0, inv.f_35977_);
        inv.f_35975_.set(2, new ItemStack(ExampleMod.SACK.get()));
        c.handleSetCarriedItem(new ServerboundSetCarriedItemPacket(12));
        assertEquals(0, inv.f_35977_);
        c.handleSetCarriedItem(new ServerboundSetCarriedItemPacket(9));
        assertEquals(9, inv.f_35977_);

        inv.m_6836_(9, new ItemStack(s, 5));
        setNormalSackItem(p, 0, new ItemStack(h, 3));
        for (var a : new ServerboundPlayerActionPacket.Action[] { DROP_ITEM, DROP_ALL_ITEMS, DROP_ITEM }) {
            c.handlePlayerAction(new ServerboundPlayerActionPacket(a));
        }
        assertEquals("[1 afterdeath:heart_of_life, 2 afterdeath:heart_of_life]", p.m_9236_().drops.toString());
        assertEquals(5, inv.m_8020_(9).m_41613_());

        // Healthy player: the shard fails, the heart would not.
        setNormalSackItem(p, 0, new ItemStack(s));
        inv.m_6836_(9, new ItemStack(h));
        c.handleUseItem(new ServerboundUseItemPacket(InteractionHand.MAIN_HAND));
        assertFalse(p.m_6117_());
        assertEquals(h, inv.m_8020_(9).m_41720_());

        setNormalSackItem(p, 0, new ItemStack(h, 2));
        inv.m_6836_(9, new ItemStack(s, 5));
        c.handleUseItem(new ServerboundUseItemPacket(InteractionHand.MAIN_HAND));
        for (int i = 0; i < 31; i++) {
            p.m_8119_();
        }
        assertEquals(h, inv.m_8020_(9).m_41720_());
        assertEquals(2, getNormalSackItem(p, 0).m_41613_());
        p.m_8119_();
        assertEquals(1, getNormalSackItem(p, 0).m_41613_());
        assertEquals(5, inv.m_8020_(9).m_41613_());
    }
}

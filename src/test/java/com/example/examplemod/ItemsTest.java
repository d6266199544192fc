/*
 * Tests the mod's registrations and config files, the infection and zombie stage rules, and using,
 * crafting and wearing its items on a Host player. use puts a stack in the main hand, sends a use
 * packet, runs 32 ticks and returns how many are left in that hand. tip returns the tooltip lines
 * after the first, which is the item name, so only description lines are compared. shard turns
 * totemShardCanBeEaten off and sets it back in a finally block.
 */
package com.example.examplemod;

import static com.example.examplemod.AfterdeathStage.*;
import static com.example.examplemod.AfterdeathStage.InfectionStage.*;
import static com.example.examplemod.AfterdeathStage.ZombieStage.*;
import static com.example.examplemod.ExampleMod.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ItemsTest {
    @Test
    void load() throws Exception {
        // Tab f_256968_ must list one of each mod item in this order. Nine mob effects must be in
        // the mod's namespace, channel 0 must have two message types, and both config files must
        // be written with these values.
        assertEquals("[1 afterdeath:totem_shard, 1 afterdeath:heart_of_life, 1 afterdeath:sack]", Host.LOADER.tabContents.get(CreativeModeTabs.f_256968_) + "");
        assertEquals(9, ForgeRegistries.MOB_EFFECTS.entries.keySet().stream().filter(id -> id.namespace().equals(MODID)).count());
        assertNotNull(TOTEM_SHARD_FROM_TOTEM_SERIALIZER.get());
        assertEquals(2, NetworkRegistry.CHANNELS.get(0).messages.size());
        assertTrue(Files.readString(Host.CONFIG_DIR.resolve("afterdeath-server.toml")).contains("zombieCanUseOnlyHands = true"));
        assertTrue(Files.readString(Host.CONFIG_DIR.resolve("afterdeath-client.toml")).contains("firstPersonHandAlphaPercent = 70"));
    }

    @Test
    void stages() {
        // The sampled values sit on both sides of each threshold: 49 and 50, 99 and 100.
        assertEquals(List.of(NONE, STAGE_I, STAGE_II, STAGE_III, CRITICAL), IntStream.of(0, 49, 50, 99, 100).mapToObj(AfterdeathStage::infectionStage).toList());
        var p = Host.player();
        Host.setState(p, true, 0, 0);
        // 600 s is 12000 ticks and 1800 s is 36000. The stage turns at those times, and the
        // countdown is 40 ticks more than the gap: 12000 − 11900 + 40 = 140, then 36000 − 12000 +
        // 40 = 24040. OLD has no next stage, so it gives Integer.MAX_VALUE.
        p.m_9236_().gameTime = 600 * 20 - 100;
        assertEquals(FRESH, zombieStage(p));
        assertEquals(140, ticksUntilNextZombieStage(p));
        p.m_9236_().gameTime = 600 * 20;
        assertEquals(ROTTING, zombieStage(p));
        assertEquals(1200 * 20 + 40, ticksUntilNextZombieStage(p));
        p.m_9236_().gameTime = 1800 * 20;
        assertEquals(OLD, zombieStage(p));
        assertEquals(Integer.MAX_VALUE, ticksUntilNextZombieStage(p));
    }

    static int use(ServerPlayer p, ItemStack s) {
        p.m_21008_(MAIN_HAND, s);
        p.f_8906_.handleUseItem(new ServerboundUseItemPacket(MAIN_HAND));
        for (int i = 0; i < 32; i++) p.m_8119_();
        return p.m_21205_().m_41613_();
    }

    static List<String> tip(ServerPlayer p, ItemStack s) {
        return s.m_41651_(p, TooltipFlag.f_256752_).stream().skip(1).map(c -> c.getString()).toList();
    }

    @Test
    void tab() {
        Host.player();
        var t = AFTERDEATH_TAB.get();
        assertSame(HEART_OF_LIFE.get(), t.m_40787_().m_41720_());
        assertEquals("Afterdeath", t.m_40786_().getString());
        assertEquals(List.of(TOTEM_SHARD.get(), HEART_OF_LIFE.get(), SACK.get()), t.m_260957_().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void shard() {
        var p = Host.player();
        var s = new ItemStack(TOTEM_SHARD.get(), 3);
        assertEquals(List.of("A piece of a totem of undying.", "Eat to lower infection"), tip(p, s));
        Host.setState(p, false, 30, 0);
        p.f_8906_.sent.clear();
        Config.setServerOption("totemShardCanBeEaten", 0);
        try {
            // With eating turned off, the use consumes nothing.
            assertEquals(3, use(p, s));
        } finally {
            Config.setServerOption("totemShardCanBeEaten", 1);
        }
        // The first eat takes the stack from 3 to 2 shards and infection from 30 to 5. It also
        // records shardProtectionUntil as 6000 in the afterdeath compound.
        assertEquals(2, use(p, s));
        assertEquals(5, AfterdeathPlayerData.getInfection(p));
        assertEquals(6000, p.getPersistentData().m_128469_("afterdeath").m_128454_("shardProtectionUntil"));
        // The second eat takes infection from 5 to 0, not below.
        assertEquals(1, use(p, s));
        assertEquals(0, AfterdeathPlayerData.getInfection(p));
        // At infection 0 no shard is eaten, nor by a zombie at infection 50, so the count stays 1.
        assertEquals(1, use(p, s));
        Host.setState(p, true, 50, 0);
        assertEquals(1, use(p, s));
        // Two custom payload packets in all, the same number as the eats that used a shard.
        assertEquals(2, p.f_8906_.sent.stream().filter(ClientboundCustomPayloadPacket.class::isInstance).count());
    }

    @Test
    void heart() {
        // Eating one of 2 hearts leaves 1.
        assertEquals(1, use(Host.player(), new ItemStack(HEART_OF_LIFE.get(), 2)));
    }

    @Test
    void recipe() {
        var p = Host.player();
        var m = p.f_36095_.f_38839_;
        m.get(1).m_5852_(new ItemStack(Items.f_42747_));
        // One totem in grid slot 1 crafts 4 shards, which become the carried stack.
        p.f_36095_.clicked(0, 0, ClickType.PICKUP, p);
        assertEquals("4 afterdeath:totem_shard", p.f_36095_.m_142621_().toString());
        // Each pass checks the grid the pass before left: first the grid emptied by taking the
        // result, then a totem beside a second totem, then a totem beside a shard. None may give a
        // result.
        for (ItemStack o : List.of(new ItemStack(Items.f_42747_), new ItemStack(TOTEM_SHARD.get()), ItemStack.f_41583_)) {
            assertTrue(m.get(0).m_7993_().m_41619_());
            m.get(1).m_5852_(new ItemStack(Items.f_42747_));
            m.get(4).m_5852_(o);
        }
    }

    @Test
    void sack() {
        var p = Host.player();
        var s = new ItemStack(SACK.get());
        var m = p.f_36095_.f_38839_;
        // Menu slots 5 to 8 are the armor slots, and the sack may go only in 6, the chest.
        for (int i = 5; i < 9; i++) assertEquals(i == 6, m.get(i).m_5857_(s));
        // s itself is placed, so later reads of s see the worn stack's tag.
        m.get(6).m_5852_(s);
        assertFalse(s.m_41763_());
        // The returned "namespace:path" must name a file under /assets on the class path.
        String t = s.m_41720_().getArmorTexture(s, p, EquipmentSlot.CHEST, null);
        assertNotNull(getClass().getResource("/assets/" + t.replace(':', '/')));
        // After one tick the tag is recorded; a second tick must not change it, and it must hold a
        // SackId UUID.
        p.m_8119_();
        String id = s.m_41783_().toString();
        p.m_8119_();
        assertEquals(id, s.m_41783_().toString());
        assertTrue(s.m_41783_().m_128403_("SackId"));
        AfterdeathSackHelper.setNormalSackItem(p, 0, new ItemStack(TOTEM_SHARD.get(), 5));
        AfterdeathSackHelper.setNormalSackItem(p, 2, new ItemStack(HEART_OF_LIFE.get(), 2));
        // 5 shards plus 2 hearts give "Stored items: 7".
        assertEquals(List.of("Worn: adds 3 hand slots.", "Stored items: 7"), tip(p, s));
    }
}

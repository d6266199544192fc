/*
 * Client-side tests on the Host harness. They cover state sync into ClientPlayerStateCache, the
 * config screen with its server tab, and the first-person arm tint. Restore undoes each test: it
 * clears the level, screen and cache, deletes both config files, and reloads them with defaults.
 */
package com.example.examplemod;

import static com.example.examplemod.ClientConfig.*;
import static com.example.examplemod.client.ClientPlayerStateCache.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import org.junit.jupiter.api.*;

abstract class Restore {
    /**
     * Both files sit in the temporary config directory that Host creates for the run.
     */
    static Path sf = Host.CONFIG_DIR.resolve("afterdeath-server.toml"), cf = sf.resolveSibling("afterdeath-client.toml");
    Minecraft mc = Minecraft.m_91087_();

    static void load() { Host.LOADER.loadConfigs(); }

    // Deleted files come back with the defaults.
    @AfterEach
    void reset() throws Exception {
        mc.clearLevel(); mc.f_91080_ = null; clear();
        Files.delete(sf); Files.delete(cf); load();
    }
}

class ClientTest extends Restore {
    LocalPlayer me() { return mc.f_91074_ = new LocalPlayer(mc.f_91073_ = new net.minecraft.world.level.Level(true)); }

    @Test
    void sync() {
        // Turns hand-only mode off, so the sync below has to carry restricted as false.
        Config.setServerOption("zombieCanUseOnlyHands", 0);
        var p = Host.player(); var id = p.m_20148_();
        assertFalse(isZombieInventoryRestricted());
        Host.setState(p, true, 40, -100); AfterdeathNetwork.syncStateToTrackingAndSelf(p);
        // The test expects age 102, tying it to zombieSince -100 and the 2 set on the local
        // player's counter.
        me().f_19797_ = 2; assertTrue(isZombie(id) && getInfection(id) == 40 && getZombieAgeTicks(id) == 102);
        // Once the level is cleared, the entry is gone and the restriction flag reads true.
        mc.clearLevel(); assertFalse(isZombie(id) || !isZombieInventoryRestricted());
    }

    AbstractWidget w(String p) {
        // Picks the first rendered widget whose label starts with the prefix; get throws when none
        // matches, which fails the test.
        return mc.f_91080_.renderables.stream().filter(x -> x.m_6035_().getString().startsWith(p)).findFirst().get();
    }

    void click(String... ps) {
        // Clicks with button 0 at 51 pixels right of each widget's left edge and 1 pixel down.
        for (var p : ps) mc.f_91080_.m_6375_(w(p).m_252754_() + 51, w(p).m_252907_() + 1, 0);
    }

    @Test
    void screen() {
        var f = ((ConfigScreenFactory) Host.LOADER.contexts.get(0).extensionPoints.get(ConfigScreenFactory.class).get()).screenFunction();
        var p = f.apply(mc, null);
        var s = f.apply(mc, p); mc.m_91152_(s);
        // The reload proves the hand tint and opacity changes were written to the client file.
        click("Hand tint", "Hand opacity"); load();
        click("Server"); var g = new net.minecraft.client.gui.GuiGraphics(); s.m_88315_(g, 0, 0, 0);
        // Scrolls by -30 so options lower in the list come into reach.
        s.m_6050_(0, 0, -30); click("Saves life", "Feedback");
        assertTrue(!showFirstPersonHandOverlay && firstPersonHandAlphaPercent == 35 && (g.drawn + "").contains("=Main,")
                && Config.getServerOption("totemShardPreventsDeath") == 1 && !net.minecraft.Util.m_137581_().opened.isEmpty());
        // With a local player present, the Server button is inactive and carries a tooltip.
        me(); mc.m_91152_(s); assertTrue(!w("Server").f_93623_ && w("Server").tooltip != null);
        click("Done"); assertSame(p, mc.f_91080_);
    }

    String tint(HumanoidArm a) {
        var b = new MultiBufferSource();
        new ItemInHandRenderer(mc).renderPlayerArm(new com.mojang.blaze3d.vertex.PoseStack(), b, 9, 0, 0, a);
        // Lists every draw after the first two as part, green and alpha.
        return b.buffers.values().stream().flatMap(v -> v.draws.stream()).skip(2).map(d -> d.part() + " " + d.green() + " " + d.alpha()).toList() + "";
    }

    @Test
    void armTint() {
        var id = me().m_20148_();
        // A zombie at 40 percent hand opacity gets green 0.95 and alpha 0.4 on the arm and sleeve.
        update(id, true, 0, 0, true); setFirstPersonHandAlphaPercent(40);
        assertEquals("[right_arm 0.95 0.4, right_sleeve 0.95 0.4]", tint(HumanoidArm.RIGHT));
        // Holding an item in slot 0 removes the right arm's tint, while the left arm stays tinted.
        mc.f_91074_.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42747_)); assertEquals("[]", tint(HumanoidArm.RIGHT));
        assertNotEquals("[]", tint(HumanoidArm.LEFT));
        setShowFirstPersonHandOverlay(false); assertEquals("[]", tint(HumanoidArm.LEFT));
        // A living player gets no tint, even with infection 50.
        setShowFirstPersonHandOverlay(true); update(id, false, 50, 0, true); assertEquals("[]", tint(HumanoidArm.LEFT));
    }
}

/*
 * Builds a two-page settings screen: one page edits client display options held in ClientConfig,
 * and the other edits server options that Config reads and writes by string key. m_7856_ rebuilds
 * everything from scratch: the tab row, the widgets of the current page and the Done button. Page
 * switches and mouse scrolling on the server page both re-run it, so page and scrollOffset are the
 * only layout state kept across rebuilds. Server rows are placed by index through ry and skipped
 * when outside the visible band. Section headings are stored separately and drawn by m_88315_,
 * which also draws a scrollbar. Toggles and IntSlider instances push each change straight to their
 * setter.
 */
package com.example.examplemod.client;

import com.example.examplemod.AfterdeathNetwork;
import com.example.examplemod.ClientConfig;
import com.example.examplemod.Config;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class AfterdeathConfigScreen extends Screen {
    private static final Component TITLE = Component.m_237115_("screen.afterdeath.config.title");

    /**
     * Screen handed to f_96541_.m_91152_ by m_7379_ when this screen closes.
     */
    private final Screen parent;
    /**
     * Each new instance starts on CLIENT; switchPage changes it, and m_7856_ reads it to choose
     * which widgets to add.
     */
    private Page page = Page.CLIENT;
    /**
     * Pixel shift that ry subtracts from every server row; reset to 0 on each page switch and
     * clamped to 0..maxScrollOffset.
     */
    private int scrollOffset = 0;
    /**
     * Set only by addServerWidgets, as content height minus visible height with a floor of 0; a
     * value of 0 turns off both wheel scrolling and the scrollbar.
     */
    private int maxScrollOffset = 0;
    /**
     * Headings recorded by addSection for m_88315_ to draw, because they are text rather than
     * widgets; the list is refilled on every rebuild.
     */
    private final List<SectionLabel> sectionLabels = new ArrayList<>();

    public AfterdeathConfigScreen(Screen pParent) {
        super(TITLE);
        this.parent = pParent;
    }

    @Override
    protected void m_7856_() {
        // Cleared first because m_7856_ runs again on every scroll step and page switch; without
        // this, each rebuild would append another copy of every heading.
        this.sectionLabels.clear();
        int centerX = this.f_96543_ / 2;
        int tabY = 34;

        // The three 100-wide tabs sit at centerX-156, centerX-50 and centerX+56, leaving 6-pixel
        // gaps and spanning centerX±156.
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.afterdeath.config.client"), b -> switchPage(Page.CLIENT))
                .m_252987_(centerX - 156, tabY, 100, 20)
                .m_253136_());

        Button serverButton = Button.m_253074_(Component.m_237115_("screen.afterdeath.config.server"), b -> switchPage(Page.SERVER))
                .m_252987_(centerX - 50, tabY, 100, 20)
                .m_253136_();
        // When isServerEditable is false, the server tab gets f_93623_ set to false and a locked
        // tooltip, so switchPage(SERVER) cannot be reached through this tab.
        if (!isServerEditable()) {
            serverButton.f_93623_ = false;
            serverButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("screen.afterdeath.config.server_locked")));
        }
        this.m_142416_(serverButton);

        // Opens a fixed issue-report URI through Util; any exception from building or opening it
        // is dropped, so a failure leaves the screen unchanged.
        Button feedbackBtn = Button.m_253074_(Component.m_237115_("screen.afterdeath.config.feedback"), b -> {
                    try {
                        Util.m_137581_().m_137648_(new URI("https://feedback.example/afterdeath/issues/new"));
                    } catch (Exception ignored) {
                    }
                })
                .m_252987_(centerX + 56, tabY, 100, 20)
                .m_253136_();
        feedbackBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_("screen.afterdeath.config.feedback.tip")));
        this.m_142416_(feedbackBtn);

        // Only the current page's widgets are built; the other page has none until switchPage
        // triggers a rebuild.
        switch (this.page) {
            case CLIENT -> this.addClientWidgets();
            case SERVER -> this.addServerWidgets();
        }

        // Done is centred 32 pixels above the bottom edge measured by f_96544_ and closes through
        // m_7379_.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> this.m_7379_())
                .m_252987_(centerX - 100, this.f_96544_ - 32, 200, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        // The screen title, page title, headings and scrollbar are all drawn before the call to
        // super.m_88315_ at the end.
        this.m_280273_(g);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 14, 0xFFFFFF);
        g.m_280653_(this.f_96547_, page.title, this.f_96543_ / 2, 62, 0xA8ECA8);

        for (SectionLabel lbl : this.sectionLabels) {
            // Headings are drawn only when their row top lies between y 68 and 40 pixels above the
            // bottom, and each is drawn 6 pixels below that top; headings outside the band stay in
            // the list but are skipped.
            if (lbl.y >= 68 && lbl.y < this.f_96544_ - 40) {
                g.m_280653_(this.f_96547_, lbl.text, this.f_96543_ / 2, lbl.y + 6, 0xAAAAAA);
            }
        }

        if (this.page == Page.SERVER && this.maxScrollOffset > 0) {
            int trackTop = 78;
            int trackBot = this.f_96544_ - 40;
            int barH = 8;
            int trackH = trackBot - trackTop - barH;
            // The bar position is proportional to the scroll fraction. For example, with f_96544_
            // 240: trackBot is 200 and trackH is 200-78-8=114, so scrollOffset 50 of 100 gives
            // barY 78+57=135.
            int barY = trackTop + (int) ((float) this.scrollOffset / this.maxScrollOffset * trackH);
            g.m_280509_(this.f_96543_ / 2 + 170, barY, this.f_96543_ / 2 + 173, barY + barH, 0x80FFFFFF);
        }

        super.m_88315_(g, mx, my, pt);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        if (this.page == Page.SERVER && this.maxScrollOffset > 0) {
            // A delta of 1.0 moves 22 pixels, exactly one server row, and a positive delta lowers
            // the offset. After clamping, the screen is rebuilt so the rows take their new ry
            // positions.
            this.scrollOffset = Mth.m_14045_(this.scrollOffset - (int) (delta * 22), 0, this.maxScrollOffset);
            this.m_169413_();
            this.m_7856_();
            // Returning true consumes the wheel event; on the client page, or when nothing
            // overflows, the event falls through to super.
            return true;
        }
        return super.m_6050_(mx, my, delta);
    }

    @Override
    public void m_7379_() {
        // Nothing happens if f_96541_ is null.
        if (this.f_96541_ != null) this.f_96541_.m_91152_(this.parent);
    }

    private void switchPage(Page p) {
        this.page = p;
        // Resetting the offset means the server page always opens at its top.
        this.scrollOffset = 0;
        this.m_169413_();
        this.m_7856_();
    }

    private void addClientWidgets() {
        int cx = this.f_96543_ / 2;
        // Two 150-wide columns at cx-154 and cx+4 leave an 8-pixel gap; rows start at y 82 and
        // advance 24 pixels each.
        int y = 82;
        int lx = cx - 154;
        int rx = cx + 4;

        addClientToggle(lx, y, "screen.afterdeath.config.zombie_overlay",
                "screen.afterdeath.config.subject.zombie_overlay",
                ClientConfig.showZombieOverlay, ClientConfig::setShowZombieOverlay,
                "screen.afterdeath.config.zombie_overlay.tip");
        addClientToggle(rx, y, "screen.afterdeath.config.infection_overlay",
                "screen.afterdeath.config.subject.infection_overlay",
                ClientConfig.showInfectionOverlay, ClientConfig::setShowInfectionOverlay,
                "screen.afterdeath.config.infection_overlay.tip");
        y += 24;

        addClientSlider(lx, y, "screen.afterdeath.config.overlay_alpha",
                ClientConfig.zombieOverlayAlphaPercent, 0, 100, 5,
                ClientConfig::setZombieOverlayAlphaPercent,
                "screen.afterdeath.config.overlay_alpha.tip");
        addClientSlider(rx, y, "screen.afterdeath.config.hand_alpha",
                ClientConfig.firstPersonHandAlphaPercent, 0, 100, 5,
                ClientConfig::setFirstPersonHandAlphaPercent,
                "screen.afterdeath.config.hand_alpha.tip");
        y += 24;

        addClientToggle(lx, y, "screen.afterdeath.config.hand_overlay",
                "screen.afterdeath.config.subject.hand_overlay",
                ClientConfig.showFirstPersonHandOverlay, ClientConfig::setShowFirstPersonHandOverlay,
                "screen.afterdeath.config.hand_overlay.tip");
        addClientToggle(rx, y, "screen.afterdeath.config.hud_indicator",
                "screen.afterdeath.config.subject.hud_indicator",
                ClientConfig.showHudStateIndicators, ClientConfig::setShowHudStateIndicators,
                "screen.afterdeath.config.hud_indicator.tip");
        y += 24;

        addClientToggle(lx, y, "screen.afterdeath.config.custom_food",
                "screen.afterdeath.config.subject.custom_food",
                ClientConfig.showCustomFoodBar, ClientConfig::setShowCustomFoodBar,
                "screen.afterdeath.config.custom_food.tip");
        addClientToggle(rx, y, "screen.afterdeath.config.arm_pose",
                "screen.afterdeath.config.subject.arm_pose",
                ClientConfig.zombiePlayerArmPose, ClientConfig::setZombiePlayerArmPose,
                "screen.afterdeath.config.arm_pose.tip");
        y += 24;

        addClientToggle(lx, y, "screen.afterdeath.config.heartbeat",
                "screen.afterdeath.config.subject.heartbeat",
                ClientConfig.playHeartbeatSound, ClientConfig::setPlayHeartbeatSound,
                "screen.afterdeath.config.heartbeat.tip");
    }

    private void addServerWidgets() {
        int cx = this.f_96543_ / 2;
        int x1 = cx - 159;
        int x2 = cx - 51;
        int x3 = cx + 57;
        // Editability is read once per rebuild and passed to every server widget.
        boolean ed = this.isServerEditable();
        // row counts both headings and widget lines; each addSection and each row++ on a line's
        // last widget advance it by one, and ry spaces rows 22 pixels apart. The columns are 102
        // wide at cx-159, cx-51 and cx+57, with 6-pixel gaps.
        int row = 0;

        this.addSection(row++, "screen.afterdeath.config.section.main");
        this.addToggle(x1, row, "enableZombificationOnDeath", "screen.afterdeath.config.zombification", "screen.afterdeath.config.subject.zombification", ed, "screen.afterdeath.config.zombification.tip");
        this.addToggle(x2, row, "enableInfection", "screen.afterdeath.config.infection", "screen.afterdeath.config.subject.infection", ed, "screen.afterdeath.config.infection.tip");
        this.addToggle(x3, row++, "enableCureByKillingPlayer", "screen.afterdeath.config.pvp_exchange", "screen.afterdeath.config.subject.pvp_exchange", ed, "screen.afterdeath.config.pvp_exchange.tip");

        this.addSection(row++, "screen.afterdeath.config.section.zombie_form");
        this.addToggle(x1, row, "zombieCanUseOnlyHands", "screen.afterdeath.config.inventory_lock", "screen.afterdeath.config.subject.inventory_lock", ed, "screen.afterdeath.config.inventory_lock.tip");
        this.addToggle(x2, row, "zombieBurnsInSunlight", "screen.afterdeath.config.sun_burn", "screen.afterdeath.config.subject.sun_burn", ed, "screen.afterdeath.config.sun_burn.tip");
        this.addToggle(x3, row++, "hostileMobsIgnoreZombiePlayers", "screen.afterdeath.config.mob_ignore", "screen.afterdeath.config.subject.mob_ignore", ed, "screen.afterdeath.config.mob_ignore.tip");

        this.addToggle(x1, row, "zombieHasNightVision", "screen.afterdeath.config.night_vision", "screen.afterdeath.config.subject.night_vision", ed, "screen.afterdeath.config.night_vision.tip");
        this.addToggle(x2, row, "zombieNightVisionOnlyAtNight", "screen.afterdeath.config.nv_night_only", "screen.afterdeath.config.subject.nv_night_only", ed, "screen.afterdeath.config.nv_night_only.tip");
        this.addToggle(x3, row++, "ironGolemsAttackZombiePlayers", "screen.afterdeath.config.golem_attack", "screen.afterdeath.config.subject.golem_attack", ed, "screen.afterdeath.config.golem_attack.tip");

        this.addToggle(x1, row, "villagersAvoidZombiePlayers", "screen.afterdeath.config.villager_avoid", "screen.afterdeath.config.subject.villager_avoid", ed, "screen.afterdeath.config.villager_avoid.tip");
        this.addSlider(x2, row, "zombieSprintSpeedBonusPercent", "screen.afterdeath.config.sprint_bonus", 0, 100, 5, ed, "screen.afterdeath.config.sprint_bonus.tip");
        this.addSlider(x3, row++, "zombieDamageMultiplierPercent", "screen.afterdeath.config.damage_mult", -50, 100, 5, ed, "screen.afterdeath.config.damage_mult.tip");

        this.addSlider(x1, row, "zombieHealthModifier", "screen.afterdeath.config.health_mod", -10, 10, 1, ed, "screen.afterdeath.config.health_mod.tip");
        this.addToggle(x2, row++, "showStateMobEffects", "screen.afterdeath.config.state_effects", "screen.afterdeath.config.subject.state_effects", ed, "screen.afterdeath.config.state_effects.tip");

        this.addSection(row++, "screen.afterdeath.config.section.interactions");
        this.addToggle(x1, row, "zombieCanOpenDoors", "screen.afterdeath.config.open_doors", "screen.afterdeath.config.subject.open_doors", ed, "screen.afterdeath.config.open_doors.tip");
        this.addToggle(x2, row, "zombieCanOpenTrapdoors", "screen.afterdeath.config.open_trapdoors", "screen.afterdeath.config.subject.open_trapdoors", ed, "screen.afterdeath.config.open_trapdoors.tip");
        this.addToggle(x3, row++, "zombieCanOpenFenceGates", "screen.afterdeath.config.open_fence_gates", "screen.afterdeath.config.subject.open_fence_gates", ed, "screen.afterdeath.config.open_fence_gates.tip");
        this.addToggle(x1, row, "zombieCanUseButtonsAndLevers", "screen.afterdeath.config.buttons_levers", "screen.afterdeath.config.subject.buttons_levers", ed, "screen.afterdeath.config.buttons_levers.tip");
        this.addToggle(x2, row, "zombieCanOpenChests", "screen.afterdeath.config.open_chests", "screen.afterdeath.config.subject.open_chests", ed, "screen.afterdeath.config.open_chests.tip");
        this.addToggle(x3, row++, "zombieCanUseCraftingTable", "screen.afterdeath.config.crafting_table", "screen.afterdeath.config.subject.crafting_table", ed, "screen.afterdeath.config.crafting_table.tip");
        this.addToggle(x1, row++, "zombieCanSleep", "screen.afterdeath.config.can_sleep", "screen.afterdeath.config.subject.can_sleep", ed, "screen.afterdeath.config.can_sleep.tip");

        this.addSection(row++, "screen.afterdeath.config.section.food");
        this.addToggle(x1, row, "zombiePrefersRawMeat", "screen.afterdeath.config.raw_meat", "screen.afterdeath.config.subject.raw_meat", ed, "screen.afterdeath.config.raw_meat.tip");
        this.addToggle(x2, row++, "zombieCookedFoodPenalty", "screen.afterdeath.config.cooked_penalty", "screen.afterdeath.config.subject.cooked_penalty", ed, "screen.afterdeath.config.cooked_penalty.tip");

        this.addSection(row++, "screen.afterdeath.config.section.drops");
        this.addToggle(x1, row, "dropInventoryOnZombification", "screen.afterdeath.config.drop_inventory", "screen.afterdeath.config.subject.drop_inventory", ed, "screen.afterdeath.config.drop_inventory.tip");
        this.addToggle(x2, row, "dropHotbarOnZombification", "screen.afterdeath.config.drop_hotbar", "screen.afterdeath.config.subject.drop_hotbar", ed, "screen.afterdeath.config.drop_hotbar.tip");
        this.addToggle(x3, row++, "dropArmorOnZombification", "screen.afterdeath.config.drop_armor", "screen.afterdeath.config.subject.drop_armor", ed, "screen.afterdeath.config.drop_armor.tip");
        this.addToggle(x1, row, "dropMainHandOnZombification", "screen.afterdeath.config.drop_mainhand", "screen.afterdeath.config.subject.drop_mainhand", ed, "screen.afterdeath.config.drop_mainhand.tip");
        this.addToggle(x2, row++, "dropOffhandOnZombification", "screen.afterdeath.config.drop_offhand", "screen.afterdeath.config.subject.drop_offhand", ed, "screen.afterdeath.config.drop_offhand.tip");

        this.addSection(row++, "screen.afterdeath.config.section.pvp");
        this.addToggle(x1, row, "stealBodyInPvp", "screen.afterdeath.config.steal_body", "screen.afterdeath.config.subject.steal_body", ed, "screen.afterdeath.config.steal_body.tip");
        this.addToggle(x2, row++, "victimBecomesZombie", "screen.afterdeath.config.victim_zombie", "screen.afterdeath.config.subject.victim_zombie", ed, "screen.afterdeath.config.victim_zombie.tip");

        this.addSection(row++, "screen.afterdeath.config.section.infection");
        this.addSlider(x1, row, "infectionPerZombiePlayerHit", "screen.afterdeath.config.player_hit_infection", 0, 100, 5, ed, "screen.afterdeath.config.player_hit_infection.tip");
        this.addToggle(x2, row, "vanillaZombiesCanInfect", "screen.afterdeath.config.vanilla_infect", "screen.afterdeath.config.subject.vanilla_infect", ed, "screen.afterdeath.config.vanilla_infect.tip");
        this.addToggle(x3, row++, "caveSpidersCanInfect", "screen.afterdeath.config.cave_spider_infect", "screen.afterdeath.config.subject.cave_spider_infect", ed, "screen.afterdeath.config.cave_spider_infect.tip");
        this.addToggle(x1, row, "normalSpidersCanInfect", "screen.afterdeath.config.normal_spider_infect", "screen.afterdeath.config.subject.normal_spider_infect", ed, "screen.afterdeath.config.normal_spider_infect.tip");
        this.addToggle(x2, row++, "infectedNauseaEnabled", "screen.afterdeath.config.infected_nausea", "screen.afterdeath.config.subject.infected_nausea", ed, "screen.afterdeath.config.infected_nausea.tip");

        this.addSection(row++, "screen.afterdeath.config.section.cure");
        this.addToggle(x1, row, "enableRitualCure", "screen.afterdeath.config.ritual_cure", "screen.afterdeath.config.subject.ritual_cure", ed, "screen.afterdeath.config.ritual_cure.tip");
        this.addToggle(x2, row, "requireWeaknessForCure", "screen.afterdeath.config.req_weakness", "screen.afterdeath.config.subject.req_weakness", ed, "screen.afterdeath.config.req_weakness.tip");
        this.addToggle(x3, row++, "requireGoldenAppleForCure", "screen.afterdeath.config.req_gapple", "screen.afterdeath.config.subject.req_gapple", ed, "screen.afterdeath.config.req_gapple.tip");

        this.addSection(row++, "screen.afterdeath.config.section.shards");
        this.addToggle(x1, row, "totemShardCanBeEaten", "screen.afterdeath.config.shard_eat", "screen.afterdeath.config.subject.shard_eat", ed, "screen.afterdeath.config.shard_eat.tip");
        this.addToggle(x2, row, "totemShardGivesProtection", "screen.afterdeath.config.shard_protect", "screen.afterdeath.config.subject.shard_protect", ed, "screen.afterdeath.config.shard_protect.tip");
        this.addToggle(x3, row++, "totemShardPreventsDeath", "screen.afterdeath.config.shard_death", "screen.afterdeath.config.subject.shard_death", ed, "screen.afterdeath.config.shard_death.tip");

        // All rows end with row at 25, so totalH is 550. With f_96544_ 240, visH is 120 and
        // maxScrollOffset becomes 430.
        int totalH = row * 22;
        int visH = this.f_96544_ - 40 - 80;
        this.maxScrollOffset = Math.max(0, totalH - visH);
        // Clamps the stored offset into the newly computed range for later wheel steps and for the
        // scrollbar.
        this.scrollOffset = Mth.m_14045_(this.scrollOffset, 0, this.maxScrollOffset);
    }

    private int ry(int row) {
        // Row 0 starts at y 80; for example, row 3 with offset 22 gives 80+66-22=124.
        return 80 + row * 22 - this.scrollOffset;
    }

    private void addSection(int row, String key) {
        int y = ry(row);
        // The heading keeps the unclipped y of its row, and m_88315_ does the visibility check.
        this.sectionLabels.add(new SectionLabel(Component.m_237115_(key), y));
    }

    /**
     * Adapts a row index to a pixel y for addServerToggle.
     */
    private void addToggle(int x, int row, String optionKey, String labelKey, String subjectKey, boolean editable, String tooltipKey) {
        addServerToggle(x, ry(row), optionKey, labelKey, subjectKey, editable, tooltipKey);
    }

    /**
     * Adapts a row index to a pixel y for addServerSlider.
     */
    private void addSlider(int x, int row, String optionKey, String labelKey, int min, int max, int step, boolean editable, String tooltipKey) {
        addServerSlider(x, ry(row), optionKey, labelKey, min, max, step, editable, tooltipKey);
    }

    private void addClientToggle(int x, int y, String key, String subjectKey, boolean value,
                                 BooleanSetter setter, String tooltipKey) {
        // The next state is read back from the button's current label by valueFromMessage, because
        // the captured value stays at the build-time state; reading the label lets repeated clicks
        // alternate between on and off.
        Button btn = Button.m_253074_(coloredToggleMessage(key, value), b -> {
                    boolean next = !valueFromMessage(b.m_6035_());
                    setter.set(next);
                    b.m_93666_(coloredToggleMessage(key, next));
                    b.m_257544_(toggleTooltip(tooltipKey, subjectKey, next));
                })
                .m_252987_(x, y, 150, 20)
                .m_253136_();
        // The initial tooltip reflects the build-time value and is replaced on each click.
        btn.m_257544_(toggleTooltip(tooltipKey, subjectKey, value));
        this.m_142416_(btn);
    }

    private void addClientSlider(int x, int y, String key, int value, int min, int max, int step,
                                 IntSetter setter, String tooltipKey) {
        // Client sliders are 150 wide to match the client toggles, and the setter receives each
        // changed, stepped value.
        this.m_142416_(new IntSlider(x, y, 150, key, tooltipKey, value, min, max, step, setter, true));
    }

    private void addServerToggle(int x, int y, String optionKey, String labelKey, String subjectKey,
                                 boolean editable, String tooltipKey) {
        // Widgets whose row top is above y 60, or lower than 50 pixels above the bottom edge, are
        // not created at all, so only rows in the visible band exist.
        if (y < 60 || y > this.f_96544_ - 50) return;

        // The option is stored as an int, and any non-zero value displays as on.
        int value = Config.getServerOption(optionKey);
        Button button = Button.m_253074_(coloredToggleMessage(labelKey, value != 0), c -> {
                    // The flip uses the value in Config at click time, so 0 becomes 1 and any
                    // non-zero value, such as 2, becomes 0.
                    int next = Config.getServerOption(optionKey) == 0 ? 1 : 0;
                    setServerOption(optionKey, next);
                    c.m_93666_(coloredToggleMessage(labelKey, next != 0));
                    c.m_257544_(toggleTooltip(tooltipKey, subjectKey, next != 0));
                })
                .m_252987_(x, y, 102, 20)
                .m_253136_();
        // editable is written to f_93623_, the same field cleared on the server tab when editing
        // is locked.
        button.f_93623_ = editable;
        button.m_257544_(toggleTooltip(tooltipKey, subjectKey, value != 0));
        this.m_142416_(button);
    }

    private void addServerSlider(int x, int y, String optionKey, String labelKey, int min, int max, int step,
                                 boolean editable, String tooltipKey) {
        if (y < 60 || y > this.f_96544_ - 50) return;
        // The starting position comes from Config, and each changed, stepped value goes through
        // setServerOption.
        IntSlider slider = new IntSlider(x, y, 102, labelKey, tooltipKey,
                Config.getServerOption(optionKey), min, max, step,
                v -> setServerOption(optionKey, v), true);
        slider.f_93623_ = editable;
        this.m_142416_(slider);
    }

    private void setServerOption(String key, int value) {
        // Config is always written first; the update is sent through AfterdeathNetwork only when
        // f_96541_ and its f_91073_ are both non-null.
        Config.setServerOption(key, value);
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
            AfterdeathNetwork.sendServerConfigUpdate(key, value);
        }
    }

    // Server options are only editable while no world is loaded.
    private boolean isServerEditable() {
        return this.f_96541_ != null && this.f_96541_.f_91073_ == null;
    }

    private static Component coloredToggleMessage(String key, boolean enabled) {
        // The on/off word is passed as an argument to the label's translation key and coloured
        // green or red, while the rest of the label is white.
        Component onOff = enabled
                ? Component.m_237115_("options.on").m_130940_(ChatFormatting.GREEN)
                : Component.m_237115_("options.off").m_130940_(ChatFormatting.RED);
        return Component.m_237110_(key, onOff).m_130940_(ChatFormatting.WHITE);
    }

    private static Tooltip toggleTooltip(String tooltipKey, String subjectKey, boolean enabled) {
        // The tooltip is the description, a blank line, then an active or inactive status line
        // naming the subject, coloured by state; click handlers rebuild it so the status follows
        // the new value.
        Component status = Component.m_237110_(enabled
                        ? "screen.afterdeath.config.current.active"
                        : "screen.afterdeath.config.current.inactive",
                Component.m_237115_(subjectKey))
                .m_130940_(enabled ? ChatFormatting.GREEN : ChatFormatting.RED);
        return Tooltip.m_257550_(Component.m_237115_(tooltipKey).m_6881_().m_130946_("\n\n").m_7220_(status));
    }

    private static Tooltip intTooltip(String tooltipKey, int value) {
        // Same layout as toggleTooltip, but the green status line shows the current number.
        return Tooltip.m_257550_(Component.m_237115_(tooltipKey).m_6881_().m_130946_("\n\n")
                .m_7220_(Component
                        .m_237110_("screen.afterdeath.config.current.value", value)
                        .m_130940_(ChatFormatting.GREEN)));
    }

    // Reads the current toggle state back from the button's label text.
    private static boolean valueFromMessage(Component c) {
        // The match uses localized text, so the label and this lookup both follow the active
        // language.
        return c.getString().contains(Component.m_237115_("options.on").getString());
    }

    /**
     * Each page carries the heading that m_88315_ draws centred at y 62.
     */
    private enum Page {
        CLIENT(Component.m_237115_("screen.afterdeath.config.client_title")),
        SERVER(Component.m_237115_("screen.afterdeath.config.server_title"));

        private final Component title;

        Page(Component t) {
            this.title = t;
        }
    }

    /**
     * y is the unclipped row top from ry, so it may be negative or below the screen.
     */
    private record SectionLabel(Component text, int y) {}

    @FunctionalInterface
    private interface IntSetter {
        void set(int value);
    }

    @FunctionalInterface
    private interface BooleanSetter {
        void set(boolean value);
    }

    /**
     * Slider over an integer range, snapped to multiples of step counted from min; currentValue
     * holds the last stepped value, and setter runs only when that value changes.
     */
    private static final class IntSlider extends AbstractSliderButton {
        private final String labelKey;
        private final String tooltipKey;
        private final int min;
        private final int max;
        private final int step;
        private final IntSetter setter;
        private int currentValue;

        IntSlider(int x, int y, int width, String labelKey, String tooltipKey,
                  int value, int min, int max, int step, IntSetter setter, boolean percent) {
            // The initial label shows the raw value, and the knob position comes from
            // toSliderValue.
            super(x, y, width, 20, Component.m_237110_(labelKey, value), toSliderValue(value, min, max));
            this.labelKey = labelKey;
            this.tooltipKey = tooltipKey;
            this.min = min;
            this.max = max;
            this.step = step;
            this.setter = setter;
            this.currentValue = value;
            this.m_257544_(intTooltip(tooltipKey, value));
        }

        @Override
        protected void m_5695_() {
            // Refreshes the label and tooltip from currentValue, so they show the stepped number
            // rather than the raw position.
            this.m_93666_(Component.m_237110_(this.labelKey, this.currentValue));
            this.m_257544_(intTooltip(this.tooltipKey, this.currentValue));
        }

        @Override
        protected void m_5697_() {
            // Converts the 0..1 position in f_93577_ to a step count. For example, a range of
            // -50..100 with step 5 at position 0.5 gives round(0.5*150/5)=15, so next is
            // -50+75=25.
            int steps = Math.round((float) (this.f_93577_ * (this.max - this.min) / this.step));
            int next = Mth.m_14045_(this.min + steps * this.step, this.min, this.max);
            // Moving the slider within one step leaves next unchanged, so setter is not called.
            if (next != this.currentValue) {
                this.currentValue = next;
                this.setter.set(next);
            }
        }

        private static double toSliderValue(int value, int min, int max) {
            // Maps value onto 0..1; for example, 25 in -50..100 gives 75/150=0.5. An empty or
            // inverted range returns 0, and values outside the range are clamped.
            return max <= min ? 0.0D : Mth.m_14008_((double) (value - min) / (max - min), 0.0D, 1.0D);
        }
    }
}

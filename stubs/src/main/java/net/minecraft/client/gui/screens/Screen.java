// Stand-in for Screen (Minecraft 1.20.1), not the real one.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
  protected final Component f_96539_;
  public final List<AbstractWidget> renderables = new ArrayList<>();
  protected Minecraft f_96541_;
  protected Font f_96547_;
  public int f_96543_;
  public int f_96544_;
  protected Screen(Component title) { this.f_96539_ = title; }
  public void m_6575_(Minecraft minecraft, int width, int height) {
    this.f_96541_ = minecraft;
    this.f_96547_ = minecraft.f_91062_;
    this.f_96543_ = width;
    this.f_96544_ = height;
    m_169413_();
    m_7856_();
  }
  protected void m_7856_() {}
  protected <T extends AbstractWidget> T m_142416_(T widget) { renderables.add(widget); return widget; }
  protected void m_169413_() { renderables.clear(); }
  public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
    for (AbstractWidget widget : renderables) widget.m_88315_(g, mouseX, mouseY, partialTick);
  }
  /**
   * One flat fill in the top colour, unlike Minecraft, which draws a gradient when a level is
   * loaded and a dirt background when none is.
   */
  public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
  public boolean m_6375_(double mouseX, double mouseY, int button) {
    for (AbstractWidget widget : List.copyOf(renderables)) {
      if (widget.m_6375_(mouseX, mouseY, button)) return true;
    }
    return false;
  }
  public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
  public void m_7379_() { f_96541_.m_91152_(null); }
}

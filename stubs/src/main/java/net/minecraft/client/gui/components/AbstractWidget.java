// Stand-in for AbstractWidget (Minecraft 1.20.1), not the real one.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
  private final int x;
  private final int y;
  protected final int width;
  protected final int height;
  private Component message;
  public boolean f_93623_ = true;
  public boolean f_93624_ = true;
  public Tooltip tooltip;
  protected AbstractWidget(int x, int y, int width, int height, Component message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }
  public int m_252754_() { return x; }
  public int m_252907_() { return y; }
  public Component m_6035_() { return message; }
  public void m_93666_(Component message) { this.message = message; }
  public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }
  public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
    if (f_93624_) g.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
  }
  public boolean m_5953_(double mouseX, double mouseY) { return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
  /**
   * No click sound here, unlike Minecraft, which plays one before onClick.
   */
  public boolean m_6375_(double mouseX, double mouseY, int button) {
    if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
    m_5716_(mouseX, mouseY);
    return true;
  }
  public void m_5716_(double mouseX, double mouseY) {}
}

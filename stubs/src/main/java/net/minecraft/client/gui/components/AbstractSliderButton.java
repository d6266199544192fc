// Stand-in for AbstractSliderButton (Minecraft 1.20.1), not the real one.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
  protected double f_93577_;
  public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
    super(x, y, width, height, message);
    this.f_93577_ = value;
  }
  protected abstract void m_5695_();
  protected abstract void m_5697_();
  public void m_5716_(double mouseX, double mouseY) {
    double old = f_93577_;
    f_93577_ = Mth.m_14008_((mouseX - (m_252754_() + 4)) / (width - 8), 0.0D, 1.0D);
    if (old != f_93577_) m_5697_();
    m_5695_();
  }
}

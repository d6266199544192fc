// Stand-in for GuiGraphics (drawing is recorded, not rendered) (Minecraft 1.20.1), not the real one.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
  public final List<Record> drawn = new ArrayList<>();
  public void m_280653_(Font font, Component text, int x, int y, int color) { drawn.add(new Text(text.getString(), x, y, color)); }
  public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add(new Fill(x1, y1, x2, y2, color)); }
  public record Text(String text, int x, int y, int color) {}
  public record Fill(int x1, int y1, int x2, int y2, int color) {}
}

// Stand-in for MutableComponent (Minecraft 1.20.1), not the real one.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
  private final String key;
  private final Object[] args;
  private final String text;
  private final List<Component> siblings = new ArrayList<>();
  MutableComponent(String key, Object[] args, String text) { this.key = key; this.args = args; this.text = text; }
  /**
   * Ignores the formatting and returns this unchanged, unlike Minecraft, which applies it to the
   * style.
   */
  public MutableComponent m_130940_(ChatFormatting style) { return this; }
  public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
  public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
  public MutableComponent m_6881_() {
    MutableComponent c = new MutableComponent(key, args, text);
    c.siblings.addAll(siblings);
    return c;
  }
  public String getString() {
    StringBuilder sb = new StringBuilder();
    if (text != null) sb.append(text);
    else {
      Object[] a = new Object[args.length];
      for (int i = 0; i < a.length; i++) a[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
      String pattern = Language.get(key);
      try { sb.append(String.format(pattern, a)); } catch (RuntimeException e) { sb.append(pattern); }
    }
    siblings.forEach(c -> sb.append(c.getString()));
    return sb.toString();
  }
  public String toString() { return getString(); }
}

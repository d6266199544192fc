// Stand-in for CompoundTag (Minecraft 1.20.1), not the real one.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
  private final Map<String, Object> tags = new LinkedHashMap<>();
  public int m_128451_(String k) { return tags.get(k) instanceof Number n ? n.intValue() : 0; }
  public void m_128405_(String k, int v) { tags.put(k, v); }
  public long m_128454_(String k) { return tags.get(k) instanceof Number n ? n.longValue() : 0L; }
  public void m_128356_(String k, long v) { tags.put(k, v); }
  public boolean m_128471_(String k) { return tags.get(k) instanceof Boolean b && b; }
  public void m_128379_(String k, boolean v) { tags.put(k, v); }
  public String m_128461_(String k) { return tags.get(k) instanceof String s ? s : ""; }
  public void m_128359_(String k, String v) { tags.put(k, v); }
  public boolean m_128403_(String k) { return tags.get(k) instanceof UUID; }
  public void m_128362_(String k, UUID v) { tags.put(k, v); }
  public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
  /**
   * The type argument is ignored; Minecraft returns an empty list when a non-empty list holds
   * another element type.
   */
  public ListTag m_128437_(String k, int type) { return tags.get(k) instanceof ListTag l ? l : new ListTag(); }
  public Tag m_128365_(String k, Tag v) { tags.put(k, v); return v; }
  public boolean m_128441_(String k) { return tags.containsKey(k); }
  public boolean m_128425_(String k, int type) {
    Object v = tags.get(k);
    int id = v instanceof Boolean ? 1 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof String ? 8 : v instanceof ListTag ? 9 : v instanceof CompoundTag ? 10 : v instanceof UUID ? 11 : 0;
    return id == type || type == 99 && v instanceof Number;
  }
  public CompoundTag m_6426_() {
    CompoundTag copy = new CompoundTag();
    tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.m_6426_() : v));
    return copy;
  }
  public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
  public int hashCode() { return tags.hashCode(); }
  /**
   * Prints Java map form, not Minecraft's SNBT.
   */
  public String toString() { return tags.toString(); }
}

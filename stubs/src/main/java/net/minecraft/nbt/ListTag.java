// Stand-in for ListTag (Minecraft 1.20.1), not the real one.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
  public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
  public ListTag m_6426_() {
    ListTag copy = new ListTag();
    forEach(t -> copy.add(t.m_6426_()));
    return copy;
  }
}

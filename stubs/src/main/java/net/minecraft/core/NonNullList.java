// Stand-in for NonNullList (Minecraft 1.20.1), not the real one.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
  private final List<E> list;
  private NonNullList(List<E> list) { this.list = list; }
  public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>()); }
  public static <E> NonNullList<E> m_122780_(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill))); }
  public E get(int i) { return list.get(i); }
  public E set(int i, E e) { return list.set(i, java.util.Objects.requireNonNull(e)); }
  public void add(int i, E e) { list.add(i, java.util.Objects.requireNonNull(e)); }
  public int size() { return list.size(); }
}

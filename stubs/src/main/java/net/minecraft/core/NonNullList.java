// Stand-in for NonNullList (Minecraft 1.20.1), not the real one.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends ArrayList<E> {
  private NonNullList(Collection<E> items) { super(items); }
  public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(List.of()); }
  public static <E> NonNullList<E> m_122780_(int size, E fill) { return new NonNullList<>(Collections.nCopies(size, fill)); }
  /**
   * Only set rejects null here; Minecraft's add does too.
   */
  public E set(int i, E e) { return super.set(i, Objects.requireNonNull(e)); }
}

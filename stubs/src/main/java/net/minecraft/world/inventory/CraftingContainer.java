// Stand-in for CraftingContainer (Minecraft 1.20.1), not the real one.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
  public final int width;
  public final int height;
  private final NonNullList<ItemStack> items;
  private final AbstractContainerMenu menu;
  public CraftingContainer(AbstractContainerMenu menu, int width, int height) {
    this.menu = menu;
    this.width = width;
    this.height = height;
    this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
  }
  public int m_6643_() { return items.size(); }
  public ItemStack m_8020_(int index) { return items.get(index); }
  public void m_6836_(int index, ItemStack stack) {
    items.set(index, stack);
    menu.m_6199_(this);
  }
}

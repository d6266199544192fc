// Stand-in for BuildCreativeModeTabContentsEvent (Forge 47), not the real one.
package net.minecraftforge.event;

import java.util.function.Consumer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
  private final ResourceKey<CreativeModeTab> tabKey;
  private final Consumer<ItemStack> entries;
  public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, Consumer<ItemStack> entries) { this.tabKey = tabKey; this.entries = entries; }
  public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
  /**
   * Passes stacks straight on, without the tab-visibility choice Forge's event offers.
   */
  public void m_246342_(ItemStack stack) { entries.accept(stack); }
}

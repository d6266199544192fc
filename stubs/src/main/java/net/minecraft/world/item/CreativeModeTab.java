// Stand-in for CreativeModeTab, with Forge's builder (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
  private final Builder builder;
  private final List<ItemStack> displayItems = new ArrayList<>();

  private CreativeModeTab(Builder builder) { this.builder = builder; }
  public static Builder builder() { return new Builder(); }
  public Component m_40786_() { return builder.displayName; }
  /**
   * Calls the icon supplier on each use, whereas Minecraft builds the icon once and caches it.
   */
  public ItemStack m_40787_() { return builder.iconGenerator.get(); }
  public List<ItemStack> m_260957_() { return displayItems; }

  public void m_269498_(ItemDisplayParameters parameters) {
    displayItems.clear();
    builder.displayItemsGenerator.m_257865_(parameters, displayItems::add);
  }

  public static class Builder {
    private Component displayName;
    private Supplier<ItemStack> iconGenerator;
    private DisplayItemsGenerator displayItemsGenerator;

    /**
     * Drops the given tabs, unlike Forge's builder, which keeps them to order tabs.
     */
    public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
    public Builder m_257737_(Supplier<ItemStack> icon) { this.iconGenerator = icon; return this; }
    public Builder m_257941_(Component title) { this.displayName = title; return this; }
    public Builder m_257501_(DisplayItemsGenerator generator) { this.displayItemsGenerator = generator; return this; }
    public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
  }

  public record ItemDisplayParameters() {}

  public interface DisplayItemsGenerator {
    void m_257865_(ItemDisplayParameters parameters, Output output);
  }

  public interface Output {
    void m_246342_(ItemStack stack);
    default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
  }
}

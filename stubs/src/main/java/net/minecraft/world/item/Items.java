// Stand-in for Items (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
  public static final Item f_42747_ = ForgeRegistries.ITEMS.register(ResourceLocation.parse("totem_of_undying"), new Item(new Item.Properties().m_41487_(1)));
  private Items() {}
}

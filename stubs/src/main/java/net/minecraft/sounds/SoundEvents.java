// Stand-in for SoundEvents (Minecraft 1.20.1), not the real one.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
  public static final SoundEvent f_11678_ = new SoundEvent(ResourceLocation.parse("item.armor.equip_leather"));
  private SoundEvents() {}
}

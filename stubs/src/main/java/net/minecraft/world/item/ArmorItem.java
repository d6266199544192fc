// Stand-in for ArmorItem (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
  protected final ArmorMaterial material;
  protected final Type type;
  public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
    super(properties.m_41487_(1));
    this.material = material;
    this.type = type;
  }
  public int getMaxDamage(ItemStack stack) { return material.m_266425_(type); }
  public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) { return slot == type.slot; }
  public enum Type {
    /**
     * Only chestplate exists here; Minecraft's Type also has helmet, leggings and boots.
     */
    CHESTPLATE(EquipmentSlot.CHEST);
    final EquipmentSlot slot;
    Type(EquipmentSlot slot) { this.slot = slot; }
  }
}

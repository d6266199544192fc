/*
 * A chest-slot armor item on the sack material that has durability turned off. It gives an id
 * through AfterdeathSackHelper to any non-empty stack passed to m_6883_, and its tooltip shows how
 * many items are stored.
 */
package com.example.examplemod;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SackItem extends ArmorItem {
    public SackItem(Item.Properties properties) {
        super(AfterdeathSackArmorMaterial.INSTANCE, ArmorItem.Type.CHESTPLATE, properties);
    }

    /**
     * Returning false here together with a max damage of 0 keeps the stack from tracking
     * durability.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return 0;
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        // Every slot other than the chest is refused.
        return armorType == EquipmentSlot.CHEST;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same layer texture is returned whatever slot and type are passed.
        return "afterdeath:textures/models/armor/sack_layer_1.png";
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotIndex, boolean selected) {
        if (!stack.m_41619_()) {
            // Runs on each m_6883_ call for a stack that is not m_41619_, so a sack without an id
            // receives one the first time this runs for it.
            AfterdeathSackHelper.ensureSackId(stack);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The stored count is recomputed from the stack each time the tooltip is built and fills
        // the tooltip2 placeholder.
        int stored = AfterdeathSackHelper.countStoredItems(stack);
        tooltip.add(Component.m_237115_("item.afterdeath.sack.tooltip1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237110_("item.afterdeath.sack.tooltip2", stored).m_130940_(ChatFormatting.DARK_GREEN));
    }
}

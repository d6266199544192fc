/*
 * A special crafting recipe that matches a grid holding exactly one totem, in any cell, with every
 * other cell empty. It yields a fixed stack of shards, and its serializer comes from the mod's
 * registry.
 */
package com.example.examplemod;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Breaks one totem of undying into totem shards; the data file names only the type.
 */
public class TotemShardFromTotemRecipe extends CustomRecipe {
    /**
     * Each craft yields this many shards, so one totem gives four.
     */
    private static final int SHARDS_PER_TOTEM = 4;

    public TotemShardFromTotemRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        int totems = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }

            // Any other non-empty item fails at once: a totem plus a stick fails.
            if (!stack.m_150930_(Items.f_42747_)) {
                return false;
            }
            totems++;
        }
        // An empty grid counts 0 and two totems count 2, and both fail.
        return totems == 1;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        // The output ignores the grid, because matches has already checked that it holds one
        // totem.
        return new ItemStack(ExampleMod.TOTEM_SHARD.get(), SHARDS_PER_TOTEM);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Any grid with at least one cell can hold the single totem.
        return width * height >= 1;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ExampleMod.TOTEM_SHARD_FROM_TOTEM_SERIALIZER.get();
    }
}

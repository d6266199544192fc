package com.example.examplemod;

import net.minecraft.world.item.Item;

/**
 * Plain food: its food properties come from ExampleMod.
 */
public class HeartOfLifeItem extends Item {
    public HeartOfLifeItem(Item.Properties properties) {
        super(properties);
    }
}

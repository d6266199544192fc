package com.example.examplemod;

import net.minecraft.world.item.Item;

/**
 * Plain food: its nutrition, saturation and always-edible flag come from the properties ExampleMod
 * passes in.
 */
public class HeartOfLifeItem extends Item {
    public HeartOfLifeItem(Item.Properties properties) {
        super(properties);
    }
}

/*
 * A plain item type that adds nothing to the base item beyond the properties it is given.
 */
package com.example.examplemod;

import net.minecraft.world.item.Item;

public class HeartOfLifeItem extends Item {
    public HeartOfLifeItem(Item.Properties properties) {
        super(properties);
    }
}

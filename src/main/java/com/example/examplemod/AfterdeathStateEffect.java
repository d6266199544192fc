package com.example.examplemod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Shows an infection or zombie stage in the effect list; it does nothing by itself.
 */
public class AfterdeathStateEffect extends MobEffect {
    public AfterdeathStateEffect(int color) {
        super(MobEffectCategory.NEUTRAL, color);
    }
}

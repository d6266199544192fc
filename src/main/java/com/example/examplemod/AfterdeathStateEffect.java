package com.example.examplemod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Shows an infection or zombie stage in the effect list. It does nothing by itself, hence neutral.
 */
public class AfterdeathStateEffect extends MobEffect {
    public AfterdeathStateEffect(int color) {
        super(MobEffectCategory.NEUTRAL, color);
    }
}

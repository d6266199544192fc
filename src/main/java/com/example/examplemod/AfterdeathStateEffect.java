/*
 * A mob effect of the neutral category; the caller picks its color, and it adds no behavior of its
 * own.
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AfterdeathStateEffect extends MobEffect {
    public AfterdeathStateEffect(int color) {
        super(MobEffectCategory.NEUTRAL, color);
    }
}

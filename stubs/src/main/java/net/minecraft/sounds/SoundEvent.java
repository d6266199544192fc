// Stand-in for SoundEvent (Minecraft 1.20.1), not the real one.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {}

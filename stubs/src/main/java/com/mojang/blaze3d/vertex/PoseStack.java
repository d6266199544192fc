// Stand-in for PoseStack (Minecraft 1.20.1), not the real one.
package com.mojang.blaze3d.vertex;

public class PoseStack {}

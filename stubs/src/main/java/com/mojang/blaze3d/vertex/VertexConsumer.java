// Stand-in for VertexConsumer (model parts are recorded, not rendered) (Minecraft 1.20.1), not the real one.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
  public final List<Draw> draws = new ArrayList<>();
  public record Draw(String part, int light, float red, float green, float blue, float alpha) {}
}

// Stand-in for ModelPart (Minecraft 1.20.1), not the real one.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
  private final String name;
  public ModelPart(String name) { this.name = name; }
  /**
   * Pose and overlay are ignored; Minecraft uses both.
   */
  public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
    consumer.draws.add(new VertexConsumer.Draw(name, light, red, green, blue, alpha));
  }
}

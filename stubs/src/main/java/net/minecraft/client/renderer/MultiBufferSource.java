// Stand-in for MultiBufferSource (Minecraft 1.20.1), not the real one.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiBufferSource {
  public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();
  public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new VertexConsumer()); }
}

// Stand-in for OverlayTexture (Minecraft 1.20.1), not the real one.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
  public static final int f_118083_ = 10 << 16;
  private OverlayTexture() {}
}

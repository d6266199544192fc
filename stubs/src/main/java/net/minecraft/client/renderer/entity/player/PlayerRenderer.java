// Stand-in for PlayerRenderer (Minecraft 1.20.1), not the real one.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class PlayerRenderer {
  private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();

  public PlayerModel<AbstractClientPlayer> m_7200_() { return model; }
  public void renderRightHand(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player) { renderHand(pose, buffer, light, player, true); }
  public void renderLeftHand(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player) { renderHand(pose, buffer, light, player, false); }

  /**
   * The sleeve goes into the same solid buffer, unlike Minecraft, which uses a translucent one for
   * it; no model pose setup happens first.
   */
  private void renderHand(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player, boolean right) {
    var consumer = buffer.m_6299_(RenderType.m_110446_(player.m_108560_()));
    (right ? model.f_102811_ : model.f_102812_).m_104306_(pose, consumer, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    (right ? model.f_103375_ : model.f_103374_).m_104306_(pose, consumer, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
  }
}

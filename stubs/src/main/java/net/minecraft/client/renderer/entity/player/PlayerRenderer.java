// Stand-in for PlayerRenderer (Minecraft 1.20.1), not the real one.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class PlayerRenderer {
  private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();
  public PlayerModel<AbstractClientPlayer> m_7200_() { return model; }
  public void renderRightHand(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player) {
    renderHand(pose, buffer, light, player, model.f_102811_, model.f_103375_);
  }
  public void renderLeftHand(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player) {
    renderHand(pose, buffer, light, player, model.f_102812_, model.f_103374_);
  }
  private void renderHand(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player, ModelPart arm, ModelPart sleeve) {
    VertexConsumer consumer = buffer.m_6299_(RenderType.m_110446_(player.m_108560_()));
    arm.m_104306_(pose, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    sleeve.m_104306_(pose, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
  }
}

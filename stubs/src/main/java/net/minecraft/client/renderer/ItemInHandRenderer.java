// Stand-in for ItemInHandRenderer (Minecraft 1.20.1), not the real one.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.HumanoidArm;

public class ItemInHandRenderer {
  private final Minecraft minecraft;
  public ItemInHandRenderer(Minecraft minecraft) { this.minecraft = minecraft; }
  /**
   * Ignores equip and swing progress and applies no transforms, unlike Minecraft's arm rendering.
   */
  public void renderPlayerArm(PoseStack pose, MultiBufferSource buffer, int light, float equippedProgress, float swingProgress, HumanoidArm side) {
    AbstractClientPlayer player = minecraft.f_91074_;
    PlayerRenderer renderer = minecraft.m_91290_().m_114382_(player);
    if (side == HumanoidArm.RIGHT) renderer.renderRightHand(pose, buffer, light, player);
    else renderer.renderLeftHand(pose, buffer, light, player);
  }
}

/*
 * Draws a colored copy of the first-person bare arm for a zombie player, right after the game's
 * renderRightHand or renderLeftHand call inside renderPlayerArm. The two injected handlers differ
 * only in the side flag they pass to afterdeath$applyArmTint, which does all the work. That method
 * reads shared state from ClientPlayerStateCache and ClientConfig. It only draws when the player
 * is a zombie, the overlay is enabled, the hand on that side holds nothing and the stage has a
 * color. It reuses the vanilla pass's pose stack, buffer and light, so the overlay lines up with
 * the hand. Both injections use require = 0, so a target call that is not found does not fail
 * loading; the tint is simply never drawn.
 */
package com.example.examplemod.mixin.client;

import com.example.examplemod.AfterdeathStage;
import com.example.examplemod.ClientConfig;
import com.example.examplemod.client.ClientPlayerStateCache;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 第一人称手臂染色：当玩家主/副手为空且是僵尸阶段时，
 * 在手部渲染之后染色手臂和袖子模型，使第一人称视角也感受到身体状态变化。
 *
 * 注入点：renderPlayerArm 内的 renderRightHand / renderLeftHand 调用之后。
 */
@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {

    // ── 右臂 ───────────────────────────────────────────────────────
    @Inject(
            method = "renderPlayerArm",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/entity/player/PlayerRenderer;renderRightHand(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/client/player/AbstractClientPlayer;)V",
                    shift = At.Shift.AFTER
            ),
            require = 0
    )
    private void afterdeath$renderRightArmTint(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int combinedLight,
            float equippedProgress,
            float swingProgress,
            HumanoidArm side,
            CallbackInfo ci
    ) {
        // true selects the right-side arm and sleeve.
        afterdeath$applyArmTint(poseStack, buffer, combinedLight, true);
    }

    // ── 左臂 ───────────────────────────────────────────────────────
    @Inject(
            method = "renderPlayerArm",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/entity/player/PlayerRenderer;renderLeftHand(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/client/player/AbstractClientPlayer;)V",
                    shift = At.Shift.AFTER
            ),
            require = 0
    )
    private void afterdeath$renderLeftArmTint(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int combinedLight,
            float equippedProgress,
            float swingProgress,
            HumanoidArm side,
            CallbackInfo ci
    ) {
        // false selects the left-side arm and sleeve.
        afterdeath$applyArmTint(poseStack, buffer, combinedLight, false);
    }

    private static void afterdeath$applyArmTint(PoseStack poseStack, MultiBufferSource buffer, int combinedLight, boolean isRight) {
        Minecraft mc = Minecraft.m_91087_();
        // The null-player check has to come before the cache lookups, which key on the player's
        // m_20148_ value.
        if (mc.f_91074_ == null) return;
        AbstractClientPlayer player = mc.f_91074_;

        if (!ClientPlayerStateCache.isZombie(player.m_20148_())) return;
        if (!ClientConfig.showFirstPersonHandOverlay) return;

        // 有物品在手时不染色，保持原色
        if (isRight == (player.m_5737_() == HumanoidArm.RIGHT) && !player.m_21205_().m_41619_()) return;
        // isRight is compared with whether m_5737_ returns RIGHT: on a match the m_21205_ stack is
        // checked, otherwise the m_21206_ stack, and a stack whose m_41619_ is false stops the
        // tint. For example, with m_5737_ returning LEFT and isRight true, the sides differ, so
        // only the m_21206_ stack decides.
        if (isRight != (player.m_5737_() == HumanoidArm.RIGHT) && !player.m_21206_().m_41619_()) return;

        // 按僵尸阶段选取手臂染色的颜色，透明度取自客户端设置
        float r, g, b;
        // The config percent becomes a 0 to 1 alpha, so 60 gives 0.6F; no clamping is done here.
        float a = ClientConfig.firstPersonHandAlphaPercent / 100.0F;
        // The stage comes from the zombie age in ticks held in the cache. Any stage other than
        // OLD, ROTTING or FRESH falls to default and returns, drawing nothing.
        switch (AfterdeathStage.zombieStage(ClientPlayerStateCache.getZombieAgeTicks(player.m_20148_()))) {
            // Older stages are darker: OLD green 0.26 against FRESH 0.95.
            case OLD -> { r = 0.04f; g = 0.26f; b = 0.09f; }
            case ROTTING -> { r = 0.42f; g = 0.74f; b = 0.10f; }
            case FRESH -> { r = 0.20f; g = 0.95f; b = 0.20f; }
            default -> {
                return;
            }
        }

        // 获取玩家渲染器以访问手臂模型部件
        PlayerRenderer renderer = (PlayerRenderer) mc
                .m_91290_()
                .m_114382_(player);

        // The cast above assumes this player's renderer is a PlayerRenderer, and m_7200_ supplies
        // the model whose parts are drawn again.
        PlayerModel<AbstractClientPlayer> model = renderer.m_7200_();

        ModelPart arm = isRight ? model.f_102811_ : model.f_102812_;
        ModelPart sleeve = isRight ? model.f_103375_ : model.f_103374_;

        // 以玩家皮肤纹理获取 VertexConsumer
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110473_(player.m_108560_()));

        // Arm and sleeve share one VertexConsumer, light, overlay constant and RGBA, so both
        // layers get the same tint.
        arm.m_104306_(poseStack, vc, combinedLight, OverlayTexture.f_118083_, r, g, b, a);
        sleeve.m_104306_(poseStack, vc, combinedLight, OverlayTexture.f_118083_, r, g, b, a);
    }
}

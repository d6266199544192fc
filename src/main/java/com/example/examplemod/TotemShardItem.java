/*
 * An edible totem shard that a player can only start eating on the server if the config allows it,
 * the player is not a zombie and their infection is above 0. Finishing it lowers infection, grants
 * shard protection and resyncs the player's state. m_7203_ decides whether eating may start;
 * m_5922_ applies the effects and then lets the base item handle the food.
 */
package com.example.examplemod;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TotemShardItem extends Item {
    public TotemShardItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.afterdeath.totem_shard.tooltip1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.afterdeath.totem_shard.tooltip2").m_130940_(ChatFormatting.DARK_GREEN));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // While level.f_46443_ holds, use always starts without the checks below, which run only
        // on the server side.
        if (level.f_46443_) {
            return ItemUtils.m_150959_(level, player, hand);
        }

        // All three conditions must hold; otherwise the unchanged stack is returned through
        // m_19100_ and eating does not start.
        if (Config.totemShardCanBeEaten
                && !AfterdeathPlayerData.isZombie(player)
                && AfterdeathPlayerData.getInfection(player) > 0) {
            return ItemUtils.m_150959_(level, player, hand);
        }

        return InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only the zombie check is repeated here; the config switch and infection level are not
        // checked again at finish.
        if (!level.f_46443_
                && entity instanceof Player player
                && !AfterdeathPlayerData.isZombie(player)) {
            AfterdeathPlayerData.reduceInfection(player, Config.totemShardInfectionReduction);
            AfterdeathPlayerData.applyShardProtection(player);

            if (player instanceof ServerPlayer serverPlayer) {
                // Sends the new state to the player and to those tracking them, so their clients
                // see the reduced infection.
                AfterdeathNetwork.syncStateToTrackingAndSelf(serverPlayer);
            }
        }

        // Runs for every entity and side, and the stack it returns is what remains in the hand.
        return super.m_5922_(stack, level, entity);
    }
}

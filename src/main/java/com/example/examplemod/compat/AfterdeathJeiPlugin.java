/*
 * Registers a JEI plugin under the afterdeath namespace that makes JEI list sack stacks with
 * differing NBT as separate entries, and attaches a translated info page to each of three items:
 * totem shard, heart of life and sack.
 */
package com.example.examplemod.compat;

import com.example.examplemod.ExampleMod;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class AfterdeathJeiPlugin implements IModPlugin {
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("afterdeath", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerItemSubtypes(final ISubtypeRegistration registration) {
        // Without this, JEI would fold every sack stack into one entry whatever its NBT.
        registration.useNbtForSubtypes(ExampleMod.SACK.get());
    }

    @Override
    public void registerRecipes(final IRecipeRegistration registration) {
        // Each page's text is looked up by translation key, so the wording lives in the language
        // files rather than here.
        registration.addIngredientInfo(
                new ItemStack(ExampleMod.TOTEM_SHARD.get()),
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.afterdeath.totem_shard.info")
        );

        registration.addIngredientInfo(
                new ItemStack(ExampleMod.HEART_OF_LIFE.get()),
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.afterdeath.heart_of_life.info")
        );

        registration.addIngredientInfo(
                new ItemStack(ExampleMod.SACK.get()),
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.afterdeath.sack.info")
        );
    }
}

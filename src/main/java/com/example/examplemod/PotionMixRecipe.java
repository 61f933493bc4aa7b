/*
 * Forge brewing recipe that turns one potion into another. A bottle whose potion is from, brewed
 * with the ingredient item, gives a bottle of the same item kind that carries the to potion.
 * getOutput reuses isInput and isIngredient, so all three methods agree on what matches.
 */
package com.example.examplemod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/** Przepis mikstury analogiczny do {@code PotionBrewing.mix}: from + ingredient → to. */
public class PotionMixRecipe implements IBrewingRecipe {

    private final Potion from;
    private final Item ingredient;
    private final Potion to;

    public PotionMixRecipe(Potion from, Item ingredient, Potion to) {
        this.from = from;
        this.ingredient = ingredient;
        this.to = to;
    }

    @Override
    public boolean isInput(ItemStack input) {
        Item item = input.m_41720_();
        // mikstura zwykła, rzucana lub trwała z wymaganym efektem bazowym
        return (item == Items.f_42589_ || item == Items.f_42736_ || item == Items.f_42739_)
                && PotionUtils.m_43579_(input) == from;
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return stack.m_150930_(ingredient);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredientStack) {
        if (isInput(input) && isIngredient(ingredientStack)) {
            // The new stack is built from the input's item alone, so the bottle kind carries over
            // but none of the input stack's own tag data does.
            return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), to);
        }
        // When nothing matches, the shared f_41583_ stack is returned instead of null.
        return ItemStack.f_41583_;
    }
}

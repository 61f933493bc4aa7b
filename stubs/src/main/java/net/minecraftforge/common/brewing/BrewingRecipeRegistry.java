// Stand-in for Forge: the brewing recipes, asked in order for a bottle and an ingredient.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) { return RECIPES.add(recipe); }
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        for (IBrewingRecipe r : RECIPES) {
            ItemStack out = r.getOutput(input, ingredient);
            if (!out.m_41619_()) return out;
        }
        return ItemStack.f_41583_;
    }
}

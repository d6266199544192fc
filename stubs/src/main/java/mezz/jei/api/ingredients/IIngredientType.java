// Stand-in for IIngredientType (JEI 15), not the real one.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {}

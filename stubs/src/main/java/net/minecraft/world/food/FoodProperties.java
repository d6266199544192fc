// Stand-in for FoodProperties (Minecraft 1.20.1), not the real one.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
  public static class Builder {
    private int nutrition;
    private float saturation;
    private boolean alwaysEat;
    public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
    public Builder m_38758_(float saturation) { this.saturation = saturation; return this; }
    public Builder m_38765_() { this.alwaysEat = true; return this; }
    public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, alwaysEat); }
  }
}

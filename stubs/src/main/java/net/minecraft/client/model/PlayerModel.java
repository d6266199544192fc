// Stand-in for PlayerModel (Minecraft 1.20.1), not the real one.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class PlayerModel<T> {
  public final ModelPart f_102811_ = new ModelPart("right_arm");
  public final ModelPart f_102812_ = new ModelPart("left_arm");
  public final ModelPart f_103375_ = new ModelPart("right_sleeve");
  public final ModelPart f_103374_ = new ModelPart("left_sleeve");
}

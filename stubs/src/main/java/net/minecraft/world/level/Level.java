// Stand-in for Level (Minecraft 1.20.1), not the real one.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Level {
  public final boolean f_46443_;
  public final List<Player> players = new ArrayList<>();
  public final List<ItemStack> drops = new ArrayList<>();
  public long gameTime;
  public Level(boolean clientSide) { this.f_46443_ = clientSide; }
  public long m_46467_() { return gameTime; }
}

// Stand-in for Entity, with Forge's additions (Minecraft 1.20.1), not the real one.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
  private final UUID uuid = UUID.randomUUID();
  private final CompoundTag persistentData = new CompoundTag();
  private final Level level;
  public int f_19797_;
  public double x;
  public double y;
  public double z;
  public Entity(Level level) { this.level = level; }
  public UUID m_20148_() { return uuid; }
  public Level m_9236_() { return level; }
  public double m_20185_() { return x; }
  public double m_20186_() { return y; }
  public double m_20189_() { return z; }
  public CompoundTag getPersistentData() { return persistentData; }
  /**
   * Only counts ticks, unlike Minecraft, whose entity tick also updates fire, air and more.
   */
  public void m_8119_() { f_19797_++; }
}

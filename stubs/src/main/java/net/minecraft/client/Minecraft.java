// Stand-in for Minecraft client (Minecraft 1.20.1), not the real one.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final Font f_91062_ = new Font();
  private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
  public LocalPlayer f_91074_;
  public Level f_91073_;
  public Screen f_91080_;
  public static Minecraft m_91087_() { return INSTANCE; }
  public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
  /**
   * Initialises the screen at a fixed 427 by 240, unlike Minecraft, which passes the window's
   * scaled GUI size.
   */
  public void m_91152_(Screen screen) {
    f_91080_ = screen;
    if (screen != null) screen.m_6575_(this, 427, 240);
  }
  public void clearLevel() {
    if (f_91073_ != null) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    f_91074_ = null;
    f_91073_ = null;
  }
}

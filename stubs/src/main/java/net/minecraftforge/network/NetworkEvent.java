// Stand-in for NetworkEvent (Forge 47), not the real one.
package net.minecraftforge.network;

public final class NetworkEvent {
  private NetworkEvent() {}
  public static class Context {
    public boolean packetHandled;
    public void enqueueWork(Runnable work) { work.run(); }
    public void setPacketHandled(boolean handled) { packetHandled = handled; }
  }
}

// Stand-in for Util (the platform records the URIs it is asked to open) (Minecraft 1.20.1), not the real one.
package net.minecraft;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class Util {
  private Util() {}
  public static OS m_137581_() { return OS.UNKNOWN; }
  public enum OS {
    UNKNOWN;
    public final List<URI> opened = new ArrayList<>();
    public void m_137648_(URI uri) {
      opened.add(uri);
      System.out.println("Opening " + uri);
    }
  }
}

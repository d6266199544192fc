// Stand-in for DistExecutor (this host is a client) (Forge 47), not the real one.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
  private DistExecutor() {}
  public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
    if (dist == Dist.CLIENT) toRun.get().run();
  }
}

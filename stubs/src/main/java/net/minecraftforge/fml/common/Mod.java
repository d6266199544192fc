// Stand-in for Mod annotation (Forge 47), not the real one.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
  String value();
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.TYPE)
  @interface EventBusSubscriber {
    String modid() default "";
    Bus bus() default Bus.FORGE;
    enum Bus { FORGE, MOD }
  }
}

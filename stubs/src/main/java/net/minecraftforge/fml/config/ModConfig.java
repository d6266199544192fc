// Stand-in for ModConfig (Forge 47), not the real one.
package net.minecraftforge.fml.config;

import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
  public ForgeConfigSpec getSpec() { return spec; }
  public String getFileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }
  public enum Type { CLIENT, SERVER }
}

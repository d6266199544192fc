// Stand-in for ForgeConfigSpec, its files kept by NightConfig's TOML (Forge 47), not the real one.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
  private final List<ConfigValue<?>> values = new ArrayList<>();
  private CommentedFileConfig config;

  public void load(Path file) {
    config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
    config.load();
    for (ConfigValue<?> value : values) {
      if (!value.valid.test(config.get(value.path))) config.set(value.path, value.defaultValue);
      // Writes only the given comment; Forge also adds the allowed range for ranged values.
      config.setComment(value.path, " " + value.comment);
    }
    config.save();
  }

  public static class Builder {
    private final ForgeConfigSpec spec = new ForgeConfigSpec();
    private String comment = "";
    public Builder comment(String comment) { this.comment = comment; return this; }
    public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, defaultValue)); }
    public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path, defaultValue, min, max)); }
    public ForgeConfigSpec build() { return spec; }
    private <V extends ConfigValue<?>> V add(V value) {
      value.spec = spec;
      value.comment = comment;
      comment = "";
      spec.values.add(value);
      return value;
    }
  }

  public static class ConfigValue<T> {
    final String path;
    final T defaultValue;
    final Predicate<Object> valid;
    String comment;
    ForgeConfigSpec spec;
    ConfigValue(String path, T defaultValue, Predicate<Object> valid) { this.path = path; this.defaultValue = defaultValue; this.valid = valid; }
    public T get() { return spec.config.get(path); }
    public void set(T value) { spec.config.set(path, value); }
    public void save() { spec.config.save(); }
  }

  public static class BooleanValue extends ConfigValue<Boolean> {
    BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, Boolean.class::isInstance); }
  }

  public static class IntValue extends ConfigValue<Integer> {
    IntValue(String path, int defaultValue, int min, int max) { super(path, defaultValue, raw -> raw instanceof Integer n && n >= min && n <= max); }
  }
}

// Stand-in for Language (Minecraft 1.20.1), not the real one.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Language {
  private static final Map<String, String> TABLE = new HashMap<>();
  static { load("minecraft"); }
  private Language() {}
  /**
   * The game loads the chosen language via resource packs; this stub merges classpath en_us.json
   * files.
   */
  public static void load(String namespace) {
    try {
      for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
          Map<?, ?> map = new Gson().fromJson(in, Map.class);
          map.forEach((k, v) -> TABLE.put((String) k, (String) v));
        }
      }
    } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
  }
  public static String get(String key) { return TABLE.getOrDefault(key, key); }
}

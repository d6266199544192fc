// Stand-in for Component (Minecraft 1.20.1), not the real one.
package net.minecraft.network.chat;

public interface Component {
  String getString();
  MutableComponent m_6881_();
  static MutableComponent m_237115_(String key) { return new MutableComponent(key, new Object[0], null); }
  static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args, null); }
  static MutableComponent m_237113_(String text) { return new MutableComponent(null, new Object[0], text); }
}

// Stand-in for ChatFormatting (Minecraft 1.20.1), not the real one.
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GREEN, GREEN, RED, WHITE }

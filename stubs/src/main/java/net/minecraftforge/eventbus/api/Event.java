// Stand-in for Event (Forge 47), not the real one.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {}

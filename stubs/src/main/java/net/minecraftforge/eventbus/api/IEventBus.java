// Stand-in for Forge: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);
    /** Posts the event to each listener of its type; true when it ends up cancelled. */
    boolean post(Event event);
}

// Stand-in for Forge: gathers the capabilities of a new object.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    /**
     * Ignores the type, which Forge keeps and returns from getGenericType.
     */
    public AttachCapabilitiesEvent(Class<T> type, T object) { this.object = object; }
    public T getObject() { return object; }
    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.put(key, cap) != null) throw new IllegalStateException("Duplicate capability key " + key);
    }
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return caps; }
}

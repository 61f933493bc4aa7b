/*
 * Gives each living entity an inverted-gravity tick counter held in a Forge capability. The event
 * handler attaches a new Provider to every LivingEntity. The provider answers only for CAP, and
 * get returns the entity's GravityData or a shared fallback. Callers read and change the counter
 * through getTicks and setTicks on the object get returns.
 */
package com.example.examplemod;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Capability that carries inverted gravity. It stores the number of remaining ticks the living
 * entity should spend in the inverted state.
 */
public class GravityCapability {

    @AutoRegisterCapability
    public static class GravityData {
        private int invertedTicks = 0;

        public int getTicks() {
            return invertedTicks;
        }

        public void setTicks(int ticks) {
            // No range check; any value, including a negative one, is stored as given.
            this.invertedTicks = ticks;
        }
    }

    /**
     * The anonymous token's type argument tells Forge which capability this is; CAP is filled in
     * once the type is registered.
     */
    public static final Capability<GravityData> CAP = CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * get returns this one instance for every entity without the capability, so a value set on it
     * is seen through all of them.
     */
    private static final GravityData EMPTY = new GravityData();

    public static GravityData get(LivingEntity entity) {
        return entity.getCapability(CAP).orElse(EMPTY);
    }

    public static class Provider implements ICapabilityProvider {
        /**
         * Each provider lazily creates its own GravityData on first use, so no two entities share
         * a counter.
         */
        private final LazyOptional<GravityData> optional = LazyOptional.of(GravityData::new);

        @NotNull
        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // The side argument is ignored.
            return cap == CAP ? optional.cast() : LazyOptional.empty();
        }
    }

    @Mod.EventBusSubscriber(modid = "antygravity")
    public static class Events {
        @SubscribeEvent
        public static void onAttach(AttachCapabilitiesEvent<Entity> event) {
            // Non-living entities receive no provider.
            if (event.getObject() instanceof LivingEntity) {
                // Every living entity gets its provider under the same key, antygravity:gravity.
                event.addCapability(new ResourceLocation("antygravity", "gravity"), new Provider());
            }
        }
    }
}

// Stand-in for Forge: to whom a packet goes.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF =
            new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) { this.direction = direction; }
    public PacketTarget with(Supplier<T> target) { return new PacketTarget(direction, target.get()); }

    /**
     * Only records the target, while Forge's PacketTarget carries a send function that delivers to
     * the chosen players.
     */
    public record PacketTarget(NetworkDirection direction, Object target) {}
}

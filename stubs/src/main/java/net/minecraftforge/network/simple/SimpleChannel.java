// Stand-in for Forge: a channel of indexed messages. Sending encodes the message to bytes and,
// where a client runs (single player), decodes it there and runs its handler.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(Class<M> type, int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final List<Message<?>> messages = new ArrayList<>();
    private final boolean accepted;
    /** Bytes of every message sent, newest last. */
    public final List<byte[]> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts,
                         Predicate<String> serverAccepts) {
        // One program plays both ends, so each end checks the version the other reports.
        accepted = clientAccepts.test(version.get()) && serverAccepts.test(version.get());
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        Message<M> m = null;
        for (Message<?> each : messages) if (each.type == msg.getClass()) m = (Message<M>) each;
        if (m == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass());
        // An unaccepted version drops every message without error, while Forge refuses the
        // connection during the handshake.
        if (!accepted) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(m.id);
        m.encoder.accept(msg, buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.getBytes(buf.readerIndex(), bytes);
        sent.add(bytes);
        // The target's player or entity picks no recipients: a client runs the handler once here,
        // and a dedicated server only records messages to clients.
        if (target.direction() == NetworkDirection.PLAY_TO_CLIENT && !FMLEnvironment.dist.isClient()) return;
        buf.m_130242_();
        M received = m.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(target.direction());
        // The handler runs at once on this thread, while Forge runs it later on the receiver's
        // network thread.
        m.handler.accept(received, () -> ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> h) {
            handler = h;
            return this;
        }
        public void add() { channel.messages.add(new Message<>(type, id, direction, encoder, decoder, handler)); }
    }
}

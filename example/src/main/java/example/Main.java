// Example host: does the game's part for the mod on the Minecraft/Forge stand-in in stubs/. It
// boots the mod as single player does (client side, a server level and a client level, one
// player), prints what the mod registered and runs a few seconds of game ticks.
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
    public static void main(String[] args) throws Exception {
        // Runs first: the registry printout and the gravitium lookup below find the mod's entries
        // only after it has loaded.
        ModLoader.load(Dist.CLIENT, "com.example.examplemod");
        // Each of these nine registries prints as one line: its key's path, then the path of each
        // entry in the antygravity namespace.
        for (IForgeRegistry<?> r : java.util.List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.ENTITY_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS,
                ForgeRegistries.POTIONS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.SOUND_EVENTS,
                ForgeRegistries.MENU_TYPES)) {
            print(r);
        }

        Minecraft mc = Minecraft.m_91087_();
        // The server level holds the game state; the client level, stored on Minecraft, is where
        // ClientPacketHandler looks up entities by id.
        Level server = new Level(Level.f_46428_, false);
        mc.f_91073_ = new Level(Level.f_46428_, true);
        BlockState gravitium = ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation(
                "antygravity", "gravitium_block")).m_49966_();
        // A 9 by 9 floor at y 63 and ceiling at y 68 (x and z from -4 to 4, 81 blocks per layer)
        // box in the player standing at y 64, so an inverted player meets a ceiling instead of
        // rising without end.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                server.m_46597_(new BlockPos(x, 63, z), gravitium);
                server.m_46597_(new BlockPos(x, 68, z), gravitium);
            }
        }
        ServerPlayer player = new ServerPlayer(server);
        player.m_6034_(0.5, 64, 0.5);
        server.m_7967_(player);
        LocalPlayer local = new LocalPlayer(mc.f_91073_);
        // The client copy takes the server player's id, because sync packets carry only the id and
        // the client resolves it in its own level.
        local.m_20234_(player.m_19879_());
        local.m_6034_(0.5, 64, 0.5);
        mc.f_91073_.m_7967_(local);
        // ClientGravityState reads the local player from this field.
        mc.f_91074_ = local;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        System.out.println("-- the player drinks anti-gravity and lights anti-gravity TNT");
        // Sixty ticks of the effect, three seconds at 20 ticks a second.
        player.m_7292_(new MobEffectInstance(com.example.examplemod.ModEffects.antygrawitacja(), 60));
        server.m_46597_(new BlockPos(2, 64, 0), ForgeRegistries.BLOCKS.getValue(
                new net.minecraft.resources.ResourceLocation("antygravity", "antygravity_tnt")).m_49966_());
        // The stack is in the main hand before the right click is posted on the TNT's position,
        // where CommonEvents.onRightClickBlock handles it.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42409_));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND,
                new BlockPos(2, 64, 0)));
        // Six seconds of ticks, server first each round; every 20th tick prints the server
        // player's height and inversion beside the client copy's, so a missed sync shows as a
        // mismatch.
        for (int t = 1; t <= 120; t++) {
            server.tick();
            mc.f_91073_.tick();
            if (t % 20 == 0) {
                System.out.printf("tick %3d: player y=%.2f inverted=%s (client sees %s), entities=%d%n", t,
                        player.m_20186_(), com.example.examplemod.GravityManager.isInverted(player),
                        com.example.examplemod.GravityManager.isInverted(local), server.entities().size());
            }
        }
        // The server level keeps the sounds and explosions it was asked to make, so they are
        // listed once the ticks end.
        server.sounds.forEach(s -> System.out.printf("sound %s at (%.1f, %.1f, %.1f)%n", s.sound(), s.x(), s.y(), s.z()));
        server.explosions.forEach(e -> System.out.printf("explosion power %.1f at (%.1f, %.1f, %.1f)%n",
                e.power(), e.x(), e.y(), e.z()));
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        System.out.println("-- server stopped");
    }

    @SuppressWarnings("unchecked")
    private static void print(IForgeRegistry<?> r) {
        StringBuilder line = new StringBuilder(r.getRegistryKey().m_135782_().m_135815_() + ":");
        for (Object v : r.getValues()) {
            // A wildcard registry can't take an Object, so it is cast to look up each value's key;
            // keys outside the antygravity namespace are skipped.
            var id = ((IForgeRegistry<Object>) r).getKey(v);
            if (id.m_135827_().equals("antygravity")) line.append(' ').append(id.m_135815_());
        }
        System.out.println(line);
    }
}

/*
 * Common game events that drive gravity inversion and react to the mod's blocks, items,
 * enchantment and arrows. Every living tick goes through tickForge. Where f_46443_ is false, it
 * updates the inversion countdown and the heavy-boots step sound. Then, on both sides, inverted
 * entities get GravityManager's gravity and the ceiling logic. The other handlers turn jumps
 * downward, cancel falls, replace knockback, handle clicks on the TNT and console blocks, mirror
 * eye height, send inversion state to players, and release the potion stored on upgraded arrows.
 */
package com.example.examplemod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "antygravity")
public class CommonEvents {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        tickForge(event.getEntity());
    }

    private static void tickForge(LivingEntity e) {
        // Inversion state changes only where f_46443_ is false. The inverted motion below runs on
        // both sides for every inverted entity.
        if (!Compat.level(e).f_46443_) {
            driveInversion(e);
            heavyStep(e);
        }
        if (!GravityManager.isInverted(e)) return;
        GravityManager.applyInvertedGravity(e);
        stickToCeiling(e);
    }

    /** Ostatni numer kroku dla każdej istoty w ciężkich butach. */
    private static final Map<LivingEntity, Integer> HEAVY_STEPS =
            new WeakHashMap<>();

    private static void heavyStep(LivingEntity e) {
        // There is no sound without the boots, while airborne, or when m_6144_ is true.
        if (!ModItems.isWearingHeavyBoots(e) || !Compat.onGround(e) || e.m_6144_()) {
            return;
        }
        // Halving f_19788_ gives one step number per 2 units: 3.9 gives 1 and 4.1 gives 2.
        int step = (int) (e.f_19788_ * 0.5f);
        Integer last = HEAVY_STEPS.put(e, step);
        // Only a change of step number plays the sound. The first tick an entity is seen just
        // records its number, and the weak keys let the map drop entities that are no longer
        // referenced elsewhere.
        if (last != null && last != step) {
            // Pitch varies from 0.9 to 1.1 around full volume.
            Compat.level(e).m_6263_(null, e.m_20185_(), e.m_20186_(), e.m_20189_(),
                    ModSounds.BOOTS_STEP.get(), SoundSource.PLAYERS, 1.0f,
                    0.9f + e.m_217043_().m_188501_() * 0.2f);
        }
    }

    private static void driveInversion(LivingEntity e) {
        // Immunity overrides every source and ends any current inversion.
        if (GravityManager.hasGravityImmunity(e)) {
            if (GravityManager.isInverted(e)) GravityManager.stopInversion(e);
            return;
        }
        // Inversion zones affect any living entity; filtration zones affect only those
        // implementing Enemy.
        boolean forcedByZone = GravityManager.inZone(e, GravityStructureEffect.INVERSION)
                || (e instanceof Enemy
                && GravityManager.inZone(e, GravityStructureEffect.FILTRATION));
        if (e.m_21023_(ModEffects.antygrawitacja()) || forcedByZone) {
            // At least 3 ticks are passed on every tick the effect or zone applies. A larger
            // stored count, such as 10, is passed unchanged.
            GravityManager.startInversion(e, Math.max(GravityStore.getTicks(e), 3));
        } else {
            // Bez efektu i strefy odliczamy pozostałe ticki odwrócenia.
            int ticks = GravityStore.getTicks(e);
            if (ticks > 0) {
                // With 3 ticks stored, inversion ends on the third tick without a cause: 3 to 2, 2
                // to 1, then 1 to 0 calls stopInversion instead of storing 0.
                ticks--;
                if (ticks == 0) GravityManager.stopInversion(e);
                else GravityStore.setTicks(e, ticks);
            }
        }
    }

    private static void stickToCeiling(LivingEntity e) {
        // This tests whether the box raised 0.1 is free. If it is not, something is right
        // overhead.
        boolean touchingCeiling = !Compat.level(e).m_45756_(e, e.m_20191_().m_82386_(0, 0.1, 0));
        if (!Compat.level(e).f_46443_) {
            // A trampoline bounce is tried only against the ceiling and with a non-negative
            // vertical component. A bounce resets the inverted fall and skips the rest, including
            // the grounding below.
            if (touchingCeiling && e.m_20184_().f_82480_ >= 0
                    && PressureTrampolineBlock.tryBounceInverted(
                            e, GravityManager.invertedFallDistance(e))) {
                GravityManager.resetInvertedFall(e);
                return;
            }
            // Every server tick without a bounce reports the touching flag to GravityManager.
            GravityManager.trackInvertedFall(e, touchingCeiling);
        }
        if (touchingCeiling && e.m_20184_().f_82480_ >= 0) {
            // Resting against the ceiling with non-negative vertical speed is reported through
            // m_6853_(true).
            e.m_6853_(true);
            Compat.resetFall(e);
        }
        // Compat.resetFall runs on every tick an entity is inverted, touching the ceiling or not.
        Compat.resetFall(e);
        // Skradający się gracz bez sufitu nad sobą jest podciągany w górę.
        if (e instanceof Player pl && pl.m_20089_() == Pose.CROUCHING
                && !touchingCeiling && e.m_20184_().f_82480_ >= 0
                && !Compat.level(e).m_45756_(e,
                        e.m_20191_().m_82386_(0, 0.45, 0))) {
            // The crouching player is moved 0.45 up, but only after the box raised by the same
            // 0.45 was found free.
            e.m_6478_(MoverType.SELF,
                    new Vec3(0, 0.45, 0));
            e.m_6853_(true);
            Compat.resetFall(e);
        }
        // Po puszczeniu skradania wracamy do pozycji stojącej, jeśli jest miejsce.
        if (e instanceof Player player
                && player.m_20089_() == Pose.CROUCHING
                && !player.m_6144_()) {
            // When crouch is released, the test box comes from m_82363_(0, -0.35, 0). If that box
            // is free, the player is set 0.31 lower, switched to STANDING, refreshed with m_6210_
            // and moved 0.4 back up.
            AABB standUp = player.m_20191_().m_82363_(0, -0.35, 0);
            if (Compat.level(player).m_45756_(player, standUp)) {
                player.m_6034_(player.m_20185_(), player.m_20186_() - 0.31, player.m_20189_());
                player.m_20124_(Pose.STANDING);
                player.m_6210_();
                player.m_6478_(MoverType.SELF, new Vec3(0, 0.4, 0));
                player.m_6853_(true);
                Compat.resetFall(player);
            }
        }
    }

    /** Przy odwróconej grawitacji skok kierujemy w dół. */
    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity e = event.getEntity();
        if (GravityManager.isInverted(e)) {
            Vec3 m = e.m_20184_();
            // Only the vertical component changes, and its sign is forced negative whatever the
            // jump produced.
            e.m_20334_(m.f_82479_, -Math.abs(m.f_82480_), m.f_82481_);
        }
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        // While GravityManager reports the bypass, no fall is cancelled here, not even in safe
        // zones.
        if (GravityManager.isFallCancelBypassed()) return;
        LivingEntity e = event.getEntity();
        // Safe-landing zones cancel the fall for any entity, inverted or not.
        if (GravityManager.inZone(e, GravityStructureEffect.SAFE_LANDING)) {
            event.setCanceled(true);
            return;
        }
        if (!GravityManager.isInverted(e)) return;
        event.setCanceled(true);
    }

    /** Zamiast zwykłego odrzutu podrzuca ofiarę w górę, zależnie od poziomu zaklęcia. */
    @SubscribeEvent
    public static void onKnockBack(LivingKnockBackEvent event) {
        LivingEntity victim = event.getEntity();
        // m_21188_ supplies the attacker. With no attacker, or level 0 on the item from m_21205_,
        // the normal knockback stays.
        LivingEntity attacker = victim.m_21188_();
        if (attacker == null) return;
        int lvl = ModEnchantments.gravStrikeLevel(attacker.m_21205_(), Compat.level(victim));
        if (lvl <= 0) return;
        event.setCanceled(true);
        // Level 1 gives 1.0 and level 2 gives 1.4. Horizontal components are kept and f_19864_ is
        // set.
        double upward = 0.6 + 0.4 * lvl;
        Vec3 m = victim.m_20184_();
        victim.m_20334_(m.f_82479_, upward, m.f_82481_);
        victim.f_19864_ = true;
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        // Only the anti-gravity TNT block reacts, and only to Items.f_42409_ and Items.f_42613_.
        if (!(level.m_8055_(pos).m_60734_() instanceof AntiGravityTntBlock)) return;
        ItemStack held = event.getItemStack();
        Item item = held.m_41720_();
        if (item != Items.f_42409_ && item != Items.f_42613_) return;
        // Ignition happens only where f_46443_ is false. The event is cancelled on both sides, so
        // the click gets no further handling.
        if (!level.f_46443_) {
            AntiGravityTntBlock.ignite(level, pos);
            // Only Items.f_42613_ is used up, one per click. It is not used up when no player is
            // given or the player's f_35937_ flag is set.
            if (item == Items.f_42613_ && (player == null || !player.m_150110_().f_35937_)) {
                held.m_41774_(1);
            }
        }
        event.setCanceled(true);
    }

    /**
     * This handler and onRightClickBlock both receive every right-click on a block. Each returns
     * early for blocks other than its own.
     */
    @SubscribeEvent
    public static void onConsoleClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        if (!level.m_8055_(pos).m_60713_(ModBlocks.GRAVITY_CONSOLE.get())) return;
        // The event is cancelled before the side check, so both sides stop further handling of the
        // click.
        event.setCanceled(true);
        if (level.f_46443_ || player == null) return;
        GravityStructureBlockEntity core =
                GravityStructureBlockEntity.findFromConsole(level, pos);
        // A missing or invalid core produces the incomplete message instead of the console.
        if (core == null || !core.isValid()) {
            player.m_5661_(Compat.translatable("gui.antygravity.console.msg.incomplete"), true);
            return;
        }
        if (player instanceof ServerPlayer server) {
            level.m_5594_(null, pos, ModSounds.CONSOLE_OPEN.get(),
                    SoundSource.BLOCKS, 1, 1);
            // The screen opens for the core's position from m_58899_, not the clicked console's
            // position.
            Compat.openConsole(server, core.m_58899_());
        }
    }

    /** Odwrócony gracz ma oczy po drugiej stronie hitboxa. */
    @SubscribeEvent
    public static void onEntitySize(EntityEvent.Size event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!GravityManager.isInverted(player)) return;
        // The eye height is mirrored within the box by subtracting it from f_20378_ of the new
        // size. With 1.8 and 1.62, the eye moves to 0.18.
        event.setNewEyeHeight(event.getNewSize().f_20378_ - event.getNewEyeHeight());
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer watcher)) return;
        if (!(event.getTarget() instanceof LivingEntity target)) return;
        // A player who starts tracking an inverted entity is sent its state, with the same flags
        // used after a dimension change.
        if (GravityManager.isInverted(target)) {
            Network.sendToPlayer(watcher, target.m_19879_(), true, false);
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // A respawning player always leaves inversion.
        if (event.getEntity() instanceof ServerPlayer sp) GravityManager.stopInversion(sp);
    }

    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (GravityManager.isInverted(sp)) {
            // After a dimension change, an inverted player has m_6210_ called and is sent their
            // own inverted state again.
            sp.m_6210_();
            Network.sendToPlayer(sp, sp.m_19879_(), true, false);
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp
                && sp.m_21023_(ModEffects.antygrawitacja())) {
            GravityManager.startInversion(sp, 3, false);
        }
    }

    /** Both registries are static, so the next world must not see this one's anchors and cores. */
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        GravityAnchorBlockEntity.clearAll();
        GravityStructureManager.clearAll();
    }

    /** An upgraded arrow (see StrzalaAntygrawitacyjnaItem.copyUpgrade) releases its potion once. */
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;
        Level level = Compat.level(arrow);
        CompoundTag data = arrow.getPersistentData();
        // Only arrows carrying the AntygravityBlockPotion tag are handled, and only where f_46443_
        // is false.
        if (level.f_46443_ || !data.m_128441_("AntygravityBlockPotion")) return;
        String mode = data.m_128461_("AntygravityBlockPotion");
        ResourceLocation id = ResourceLocation.m_135820_(data.m_128461_("AntygravityBlockPotionId"));
        // Both tags are removed before the potion ID is checked, so even an unknown ID is used up
        // on the first impact.
        data.m_128473_("AntygravityBlockPotion");
        data.m_128473_("AntygravityBlockPotionId");
        if (id == null || !ForgeRegistries.POTIONS.containsKey(id)) return;
        Potion potion = ForgeRegistries.POTIONS.getValue(id);
        Vec3 at = event.getRayTraceResult().m_82450_();
        if ("splash".equals(mode)) {
            // As a splash potion: everything living within 4 blocks gets the effects.
            for (LivingEntity e : level.m_45976_(LivingEntity.class, new AABB(at, at).m_82400_(4.0))) {
                // The inflated box is a cube. Dropping entities whose squared distance is over 16
                // (radius 4) cuts its corners, leaving a sphere.
                if (e.m_20238_(at) > 16.0) continue;
                // Each effect is copied for every entity, so targets never share one instance.
                for (MobEffectInstance effect : potion.m_43488_()) e.m_7292_(new MobEffectInstance(effect));
            }
        } else if ("lingering".equals(mode)) {
            // As the game's lingering potion: a cloud of radius 3 for 600 ticks.
            AreaEffectCloud cloud = new AreaEffectCloud(level, at.f_82479_, at.f_82480_, at.f_82481_);
            cloud.m_19712_(3.0F);
            cloud.m_19734_(600);
            cloud.m_19722_(potion);
            level.m_7967_(cloud);
        }
        // A block hit lifts the struck block whatever the mode string was. Entity hits lift
        // nothing.
        if (event.getRayTraceResult() instanceof BlockHitResult hit) {
            AntiGravityBlockEntity.lift(level, hit.m_82425_());
        }
    }

}

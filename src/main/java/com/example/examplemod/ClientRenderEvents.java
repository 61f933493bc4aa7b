/*
 * Tilts living entities' models on the client as a flip animation progresses, then undoes the tilt
 * and redraws name tags for flipped entities. onRenderLivingPre reads progress from
 * ClientFlipAnimator, applies offsets and a rotation of up to 180 degrees to the pose stack, and
 * records what it applied in the static fields. onRenderLivingPost reverses exactly those steps
 * and restores the head angles it mirrored. onRenderNameTag runs while the tilt is still on the
 * stack, cancels it inside its own push and pop, and draws the label upright below the model. The
 * shared fields hold state for one entity at a time, so each Pre must be followed by its own Post.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "antygravity", value = Dist.CLIENT)
public class ClientRenderEvents {

    // Transformacja nałożona w Pre, cofana w Post i przy rysowaniu napisu nad głową.
    private static boolean transformApplied;
    /**
     * These are the exact amounts Pre applied. Post and the name tag use them to build the inverse
     * instead of recomputing them from progress.
     */
    private static float appliedAngle, appliedYaw, appliedPivot;
    private static boolean appliedCrouch;
    private static double appliedGlue;

    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity e = event.getEntity();
        float pt = event.getPartialTick();
        float p = ClientFlipAnimator.progress(e, pt);
        // No progress means nothing is applied and transformApplied stays false, so Post undoes
        // nothing. Progress 0.5 gives 90 degrees and 1 gives 180.
        if (p <= 0.0F) return;
        float angle = p * 180.0F;

        PoseStack ps = event.getPoseStack();
        // The rotation by angle is wrapped between -yaw and +yaw, so its axis follows this yaw
        // rather than staying fixed in the world.
        float yaw = Mth.m_14179_(pt, e.f_20884_, e.f_20883_);
        // The pivot is half of m_20206_. The offsets at both ends of the rotation make this height
        // the centre of the turn.
        float pivot = e.m_20206_() / 2.0F;
        double glue = 0.0;

        if (p > 0.5F) {
            // Przy suficie przesuwamy model o różnicę interpolacji Y, żeby nie drgał.
            double gap = e.m_20186_()
                    - Mth.m_14139_(pt, e.f_19791_, e.m_20186_());
            // Only small nonzero gaps are glued, for example 64.2 - 64.0 = 0.2, and only while the
            // box raised 0.1 is not free (the test CommonEvents calls touchingCeiling). Gaps of
            // 0.35 or more are left alone.
            if (Math.abs(gap) > 1.0E-4 && Math.abs(gap) < 0.35
                    && !Compat.level(e).m_45756_(e,
                            e.m_20191_().m_82386_(0, 0.1, 0))) {
                glue = gap;
                ps.m_85837_(0, glue, 0);
            }
        }
        // The crouch lift applies only to players past the halfway point for whom m_6047_ is true.
        // Post and the name tag undo the same 0.25.
        boolean crouch = p > 0.5F && e instanceof Player pl && pl.m_6047_();
        if (crouch) {
            ps.m_85837_(0, 0.25, 0);
        }
        // The model is offset up to the pivot, rotated, then offset back, so it turns about the
        // pivot height instead of the origin.
        ps.m_85837_(0, pivot, 0);
        ps.m_252781_(Axis.f_252436_.m_252977_(-yaw));
        ps.m_252781_(Axis.f_252403_.m_252977_(angle));
        ps.m_252781_(Axis.f_252436_.m_252977_(yaw));
        ps.m_85837_(0, -pivot, 0);

        // These fields are set only after the transform is on the stack. Post and onRenderNameTag
        // read them.
        transformApplied = true;
        appliedAngle = angle;
        appliedYaw = yaw;
        appliedPivot = pivot;
        appliedCrouch = crouch;
        appliedGlue = glue;

        if (p > 0.5F) {
            // Odbijamy obrót głowy względem ciała, żeby po obrocie patrzyła we właściwą stronę.
            savedYHeadRot = e.f_20885_;
            savedYHeadRotO = e.f_20886_;
            savedXRot = e.m_146909_();
            savedXRotO = e.f_19860_;

            // This mirrors head yaw about body yaw: body 90 and head 100 give 80. Pitch is negated
            // the same way. The saved originals are written back in Post.
            e.f_20885_ = 2.0f * e.f_20883_ - e.f_20885_;
            e.f_20886_ = 2.0f * e.f_20884_ - e.f_20886_;
            e.m_146926_(-savedXRot);
            e.f_19860_ = -savedXRotO;
            headModified = true;
        }
    }

    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity e = event.getEntity();

        // The head mirror happens only past halfway, so it has its own flag. Without it, Post
        // would write stale saved angles onto an entity Pre never changed.
        if (headModified) {
            e.f_20885_ = savedYHeadRot;
            e.f_20886_ = savedYHeadRotO;
            e.m_146926_(savedXRot);
            e.f_19860_ = savedXRotO;
            headModified = false;
        }

        if (transformApplied) {
            PoseStack ps = event.getPoseStack();
            // These are the same offsets and rotations as Pre with the angle negated, followed by
            // the crouch and glue offsets removed in reverse order. Together they cancel Pre's
            // transform exactly.
            ps.m_85837_(0, appliedPivot, 0);
            ps.m_252781_(Axis.f_252436_.m_252977_(-appliedYaw));
            ps.m_252781_(Axis.f_252403_.m_252977_(-appliedAngle));
            ps.m_252781_(Axis.f_252436_.m_252977_(appliedYaw));
            ps.m_85837_(0, -appliedPivot, 0);
            if (appliedCrouch) ps.m_85837_(0, -0.25, 0);
            if (appliedGlue != 0) ps.m_85837_(0, -appliedGlue, 0);
            transformApplied = false;
        }
    }

    /**
     * Angles saved by Pre before mirroring. They are meaningful only while headModified is true.
     */
    private static boolean headModified = false;
    private static float savedYHeadRot, savedYHeadRotO, savedXRot, savedXRotO;

    /**
     * Przy odwróconej postaci napis nad głową rysujemy sami, pod stopami i bez obrotu.
     */
    @SubscribeEvent
    public static void onRenderNameTag(RenderNameTagEvent event) {
        if (!(event.getEntity() instanceof LivingEntity e)) return;
        float p = ClientFlipAnimator.progress(e, event.getPartialTick());
        // Only flips past halfway replace the tag; below that the normal tag draws as usual.
        if (p <= 0.5F) return;

        // The normal tag is denied before the checks below, so an entity that fails them shows no
        // tag at all.
        event.setResult(Event.Result.DENY);

        Minecraft mc = Minecraft.m_91087_();
        // Skipped cases are the entity from m_91288_, anything past the squared limit 64*64 =
        // 4096, and non-players unless both m_8077_ and m_20151_ are true.
        if (e == mc.m_91288_()) return;
        if (mc.m_91290_().m_114471_(e) > 64.0 * 64.0) return;
        if (!(e instanceof Player) && (!e.m_8077_() || !e.m_20151_())) return;

        Component name = event.getContent();
        boolean discrete = e.m_20163_();

        PoseStack ps = event.getPoseStack();
        ps.m_85836_();
        // While Pre's transform is still on the stack, it is cancelled inside this push so the
        // text is not turned over.
        if (transformApplied) {
            ps.m_85837_(0, appliedPivot, 0);
            ps.m_252781_(Axis.f_252436_.m_252977_(-appliedYaw));
            ps.m_252781_(Axis.f_252403_.m_252977_(-appliedAngle));
            ps.m_252781_(Axis.f_252436_.m_252977_(appliedYaw));
            ps.m_85837_(0, -appliedPivot, 0);
            if (appliedCrouch) ps.m_85837_(0, -0.25, 0);
            if (appliedGlue != 0) ps.m_85837_(0, -appliedGlue, 0);
        }
        // The label is placed 0.5 below the origin, turned by m_253208_, and scaled to 0.025 with
        // X and Y negated.
        ps.m_85837_(0, -0.5, 0);
        ps.m_252781_(mc.m_91290_().m_253208_());
        ps.m_85841_(-0.025F, -0.025F, 0.025F);

        Matrix4f mat = ps.m_85850_().m_252922_();
        Font f = mc.f_91062_;
        // Negative half the text width centres the text on the origin.
        float hw = -f.m_92852_(name) / 2.0f;
        // The background alpha goes in the top byte. If m_92141_ returns 0.25, this gives 63, i.e.
        // 0x3F000000.
        int bg = (int) (mc.f_91066_.m_92141_(0.25F) * 255.0F) << 24;
        int light = event.getPackedLight();
        // The faint see-through pass (alpha 0x20) is always drawn. The opaque pass follows only
        // when m_20163_ is false.
        f.m_272077_(name, hw, 0, 0x20FFFFFF, false, mat, event.getMultiBufferSource(),
                Font.DisplayMode.SEE_THROUGH, bg, light);
        if (!discrete) {
            f.m_272077_(name, hw, 0, 0xFFFFFFFF, false, mat, event.getMultiBufferSource(),
                    Font.DisplayMode.NORMAL, bg, light);
        }
        ps.m_85849_();
    }

}

/*
 * Draws the core pod each frame from the block entity's open progress, pulse and shell spin,
 * interpolating them by partialTick against their previous-tick copies. The same pod geometry is
 * emitted twice: first textured and lit, then through an additive glow layer tinted by the
 * entity's effect color. Four animated flame quads are added once grow becomes positive.
 * GravityStructureBlockEntity.smooth splits progress into charge, unlock and lift curves that
 * drive shaking, plate spread, cap separation and crystal growth. The model parts are baked once
 * in the constructor and reused on every draw.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

/**
 * Renders the Gravity Anchor core pod: crystal + orbiting plates + caps +
 * additive glowing core + effect fire around the pod.
 */
public class GravityAnchorCoreRenderer implements BlockEntityRenderer<GravityStructureBlockEntity> {

    private static final ResourceLocation CORE_TEX =
            Compat.modRl("textures/entity/gravity_core/core.png");
    private static final ResourceLocation CORE_GLOW =
            Compat.modRl("textures/entity/gravity_core/core_glow.png");
    private static final ResourceLocation FIRE_TEX =
            Compat.modRl("textures/effect/gravity_fire.png");
    private static final int FIRE_FRAMES = 32;
    private static final int FULL_BRIGHT = 0xF000F0;

    /** Offsets of the four fire spots around the pod. */
    private static final int[][] STAB = {
            {-1, -1, -1}, {1, -1, -1}, {-1, -1, 1}, {1, -1, 1}
    };

    private final ModelPart crystal;
    private final ModelPart plate;
    private final ModelPart cap;

    /**
     * The mesh is baked once here. The three lookups use the names given in createModel, so
     * renaming a part there means renaming it here too.
     */
    public GravityAnchorCoreRenderer(BlockEntityRendererProvider.Context ctx) {
        ModelPart root = createModel().m_171564_();
        this.crystal = root.m_171324_("crystal");
        this.plate = root.m_171324_("plate");
        this.cap = root.m_171324_("cap");
    }

    /**
     * Box sizes are in model pixels (1/16 block) on a 64x64 texture. Each m_171514_ sets the
     * texture offset for the boxes that follow it, so the lower petal and lower tip share UVs with
     * the upper ones.
     */
    private static LayerDefinition createModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("crystal", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-3, -3, -3, 6, 6, 6)       // main gem
                        .m_171514_(24, 0).m_171481_(-2, -5, -2, 4, 2, 4)       // upper petal
                        .m_171481_(-2, 3, -2, 4, 2, 4)                         // lower petal
                        .m_171514_(24, 6).m_171481_(-1, -7, -1, 2, 2, 2)       // upper tip
                        .m_171481_(-1, 5, -1, 2, 2, 2),                        // lower tip
                PartPose.f_171404_);

        root.m_171599_("plate", CubeListBuilder.m_171558_()
                        .m_171514_(0, 14).m_171481_(-3, -4, -1, 6, 8, 1),      // tall glowing plate
                PartPose.f_171404_);

        root.m_171599_("cap", CubeListBuilder.m_171558_()
                        .m_171514_(0, 24).m_171481_(-4, -6, -4, 8, 2, 8)       // square cap
                        .m_171514_(32, 24).m_171481_(-2, -7, -2, 4, 1, 4),     // tiny spike on cap
                PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6922_(GravityStructureBlockEntity be, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light, int overlay) {
        Level level = be.m_58904_();
        if (level == null) return;

        // Game time in ticks plus the fraction of the current tick, so motion stays smooth between
        // ticks.
        float t = level.m_46467_() + partialTick;
        float progress = Mth.m_14036_(Mth.m_14179_(partialTick, be.openProgressO, be.openProgress), 0f, 1f);
        // Pulse is stepped down by 0.04 per tick of partialTick, then clamped to 0..1.
        float pulse = Mth.m_14036_(be.pulse - 0.04f * partialTick, 0f, 1f);
        float orbit = Mth.m_14179_(partialTick, be.shellSpinO, be.shellSpin);
        // Varies between 0 and 1 with a period of about 78.5 ticks.
        float breathe = 0.5f + 0.5f * Mth.m_14031_(t * 0.08f);

        // --- Crystal: light-mixed while dormant, full bright once it "wakes" ---
        int crystalLight = progress > 0.20f ? FULL_BRIGHT : light;
        drawPod(pose, buffers.m_6299_(RenderType.m_110458_(CORE_TEX)), t, progress, pulse, orbit,
                light, crystalLight, overlay, 1f, 1f, 1f);

        // --- Effect-colored additive core: dormant gathering glow -> surging super-charge ---
        float glow = 0.12f + 0.88f * GravityStructureBlockEntity.smooth(0.10f, 0.50f, progress)
                * (0.85f + 0.15f * breathe) + 0.50f * pulse;
        // Glow scales each channel of the effect color. For example, 0xFF8000 at glow 0.5 gives r
        // 0.5, g about 0.25 and b 0. Glow is 0.12 when smooth and pulse are both 0, and reaches
        // 1.5 with smooth, breathe and pulse all at 1.
        int rgb = be.getEffect().color();
        // Both light arguments are FULL_BRIGHT, so this pass ignores world light.
        drawPod(pose, buffers.m_6299_(glowType()), t, progress, pulse, orbit, FULL_BRIGHT, FULL_BRIGHT, overlay,
                ((rgb >> 16) & 0xFF) / 255f * glow,
                ((rgb >> 8) & 0xFF) / 255f * glow,
                (rgb & 0xFF) / 255f * glow);

        // --- Effect fire: grows during charge, flickers, flares on pulse ---
        float grow = GravityStructureBlockEntity.smooth(0.55f, 0.90f, progress);
        if (grow > 0f) {
            VertexConsumer fireBuf = buffers.m_6299_(RenderType.m_110458_(FIRE_TEX));
            for (int i = 0; i < STAB.length; i++) {
                int[] o = STAB[i];
                // Each frame lasts two ticks, and i * 9 staggers the four flames. For example, at
                // t = 10 and i = 1 the frame is 5 + 9 = 14, giving v0 = 0.4375 and v1 = 0.46875:
                // one 1/32 slice of a vertically stacked strip.
                int frame = ((int) (t * 0.5f) + i * 9) % FIRE_FRAMES;
                float v0 = frame / (float) FIRE_FRAMES;
                float v1 = (frame + 1) / (float) FIRE_FRAMES;
                // Flicker stays between 0.84 and 1.0.
                float flicker = 0.92f + 0.08f * Mth.m_14031_(t * 0.33f + i * 1.7f);
                // Flame height is in blocks; with grow, flicker and pulse all at 1 it is 0.9 *
                // 1.35 = 1.215.
                float h = 0.9f * grow * flicker * (1f + 0.35f * pulse);
                // With STAB's entries, each flame's center sits at x and z of -0.5 or 1.5, with
                // its base at y -0.5.
                fire(pose, fireBuf, 0.5f + o[0], o[1] + 0.5f, 0.5f + o[2], h, v0, v1);
            }
        }
    }

    @Override
    public boolean m_5932_(GravityStructureBlockEntity be) {
        // Returns true for every instance; the flames drawn above lie outside the block's own
        // cell.
        return true;
    }

    /** The pod geometry (crystal, 4 plates, 2 caps) at one tint; call twice for light-mixed + luminous. */
    private void drawPod(PoseStack pose, VertexConsumer vc, float t, float progress, float pulse,
                         float orbit, int light, int crystalLight, int overlay,
                         float r, float g, float b) {
        // Charge shakes the pod; it settles once the pod unlocks.
        float charge = GravityStructureBlockEntity.smooth(0.0f, 0.35f, progress);
        float unlock = GravityStructureBlockEntity.smooth(0.30f, 0.60f, progress);
        float lift = GravityStructureBlockEntity.smooth(0.45f, 0.90f, progress);
        // Shake amplitude is 0.02 blocks times charge and falls to zero as unlock reaches 1. The
        // center bobs up to 0.03 * lift around 0.5.
        float shake = 0.02f * charge * (1f - unlock);
        float cy = 0.5f + Mth.m_14031_(t * 0.10f) * 0.03f * lift;

        // Paired with the pop at the end, so the flip and spin do not carry into the flames drawn
        // after this call.
        pose.m_85836_();
        pose.m_85837_(0.5 + Mth.m_14031_(t * 2.7f) * shake, cy + Mth.m_14031_(t * 3.3f) * shake, 0.5);

        // Flip into model space (model X and Y are inverted).
        pose.m_85841_(-1f, -1f, 1f);
        // Orbit turns the whole pod; the caps and crystal add their own spin on top.
        rotY(pose, orbit);

        // 4 plates around the pod; they move out and tilt as the pod opens.
        float rad = (3.0f + 2.5f * unlock + 0.5f * pulse) / 16f;
        // Plate distance from the axis is 3/16 = 0.1875 blocks at unlock 0 and pulse 0, and 6/16 =
        // 0.375 at unlock 1 and pulse 1.
        for (int i = 0; i < 4; i++) {
            pose.m_85836_();
            rotY(pose, i * 90.0f);
            // Each plate bobs by up to lift/16 with a quarter-turn phase offset (1.5708), so
            // neighbouring plates move out of step.
            pose.m_85837_(0.0, Mth.m_14031_(t * 0.12f + i * 1.5708f) * lift / 16f, -rad);
            rotX(pose, -15.0f * lift);
            render(plate, pose, vc, light, overlay, r, g, b);
            pose.m_85849_();
        }

        // Top + bottom caps pop apart and spin in opposite directions as the pod opens.
        for (int k = 0; k < 2; k++) {
            pose.m_85836_();
            // The bottom cap reuses the top cap model flipped 180 degrees about X, so the same
            // translation moves it the opposite way; each cap moves out by up to 0.25 blocks.
            if (k == 1) rotX(pose, 180.0f);
            pose.m_85837_(0.0, -4.0f * unlock / 16f, 0.0);
            // The two caps turn in opposite directions at 1.5 times the orbit angle.
            rotY(pose, orbit * (k == 0 ? 1.5f : -1.5f));
            render(cap, pose, vc, light, overlay, r, g, b);
            pose.m_85849_();
        }

        // The crystal grows out of the pod and spins once the pod opens.
        float s = 0.55f + 0.45f * easeOutBack(lift) + 0.06f * pulse;
        // Crystal scale is 0.55 at lift 0 and 1.0 at lift 1. At lift 0.8 it is about 1.02, because
        // easeOutBack overshoots; pulse adds up to 0.06 more.
        pose.m_85836_();
        rotY(pose, -orbit * 1.6f);
        pose.m_85841_(s, s, s);
        render(crystal, pose, vc, crystalLight, overlay, r, g, b);
        pose.m_85849_();

        // Restores the pose pushed at the start of drawPod.
        pose.m_85849_();
    }

    /** Additive emissive render type for the glow texture. */
    private static RenderType glowType() {
        return RenderType.m_110488_(CORE_GLOW);
    }

    /** Two crossed flame quads (position/color/tex/overlay/light/normal vertex format). */
    private static void fire(PoseStack pose, VertexConsumer vc, float cx, float by, float cz,
                             float h, float v0, float v1) {
        // Each quad is 0.5 blocks wide. The first spans X at a fixed Z and the second spans Z at a
        // fixed X, crossing at (cx, cz). v1 is at the base and v0 at the top, so the frame stands
        // upright.
        float hw = 0.25f;
        PoseStack.Pose ps = pose.m_85850_();
        vtx(vc, ps, cx - hw, by, cz, 0f, v1);
        vtx(vc, ps, cx + hw, by, cz, 1f, v1);
        vtx(vc, ps, cx + hw, by + h, cz, 1f, v0);
        vtx(vc, ps, cx - hw, by + h, cz, 0f, v0);
        vtx(vc, ps, cx, by, cz - hw, 0f, v1);
        vtx(vc, ps, cx, by, cz + hw, 1f, v1);
        vtx(vc, ps, cx, by + h, cz + hw, 1f, v0);
        vtx(vc, ps, cx, by + h, cz - hw, 0f, v0);
    }

    private static void vtx(VertexConsumer vc, PoseStack.Pose ps,
                            float x, float y, float z, float u, float v) {
        // Every vertex is opaque white and full bright with an upward normal, so the flame's look
        // comes from the texture alone.
        vc.m_252986_(ps.m_252922_(), x, y, z).m_85950_(1f, 1f, 1f, 1f).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT)
                .m_252939_(ps.m_252943_(), 0f, 1f, 0f).m_5752_();
    }

    private static void render(ModelPart part, PoseStack pose, VertexConsumer vc, int light,
                               int overlay, float r, float g, float b) {
        // Alpha is fixed at 1; only the RGB tint varies between passes.
        part.m_104306_(pose, vc, light, overlay, r, g, b, 1f);
    }

    private static int channel(float c) {
        // The input is clamped first, then scaled and truncated; for example, 0.5 becomes 127.5,
        // truncated to 127.
        return ((int) (Mth.m_14036_(c, 0f, 1f) * 255f)) & 0xFF;
    }

    /**
     * Returns 0 at x = 0 and 1 at x = 1, and rises above 1 between them; for example, x = 0.8
     * gives about 1.0465.
     */
    private static float easeOutBack(float x) {
        float c1 = 1.70158f;
        float c3 = c1 + 1f;
        float k = x - 1f;
        return 1f + c3 * k * k * k + c1 * k * k;
    }

    private static void rotY(PoseStack pose, float deg) {
        pose.m_252781_(Axis.f_252436_.m_252977_(deg));
    }

    private static void rotX(PoseStack pose, float deg) {
        pose.m_252781_(Axis.f_252529_.m_252977_(deg));
    }
}

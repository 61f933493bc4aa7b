// Stand-in for Minecraft: a living entity with health, effects and equipment that ticks as the
// game's do: Forge's LivingTickEvent first, then the base tick, effects, gravity 0.08, move and
// drag 0.98.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.core.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    private float health = 20;
    private LivingEntity lastHurtByMob;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float m_21223_() { return health; }
    public void m_21153_(float v) { health = v; }
    public LivingEntity m_21188_() { return lastHurtByMob; }

    /**
     * Replaces any running effect of the same kind; Minecraft merges the two, keeping the stronger
     * or longer, and first checks canBeAffected and Forge.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
    /** Putting on armour plays its equip sound on the server. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
        if (stack.m_41720_() instanceof ArmorItem armor && armor.m_150681_() != null && !m_9236_().f_46443_) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), armor.m_150681_(),
                    net.minecraft.sounds.SoundSource.PLAYERS, 1, 1);
        }
    }

    public boolean m_6147_() {
        return m_9236_().m_8055_(BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_())).m_204336_(BlockTags.f_13082_);
    }

    /** Takes the damage; an attacking mob is remembered and knocks the entity back. */
    public boolean m_6469_(DamageSource source, float amount) {
        // Takes the raw amount, with no armour, invulnerability time or death here, unlike
        // Minecraft's hurt.
        health -= amount;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        return true;
    }
    public void m_147240_(double strength, double dx, double dz) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, dx, dz);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-4) return;
        Vec3 m = m_20184_();
        // On the ground vertical speed becomes 0.4; Minecraft takes the smaller of 0.4 and half
        // the old speed plus the strength, after knockback resistance.
        m_20334_(m.f_82479_ / 2 - dx / len * strength, m_20096_() ? 0.4 : m.f_82480_, m.f_82481_ / 2 - dz / len * strength);
    }

    /** Fall damage, after Forge's LivingFallEvent: one point per block past the third. */
    @Override public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    public void m_6135_() {
        Vec3 m = m_20184_();
        m_20334_(m.f_82479_, 0.42, m.f_82481_);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    @Override public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        effects.values().removeIf(e -> !e.m_19552_(this, () -> {}));
        Vec3 m = m_20184_();
        if (!m_20068_()) m_20334_(m.f_82479_, m.f_82480_ - 0.08, m.f_82481_);
        m_6478_(MoverType.SELF, m_20184_());
        // Drag 0.98 hits all axes here; Minecraft applies it vertically and gives horizontal speed
        // 0.91 times block friction, 0.546 on most ground.
        m_20256_(m_20184_().m_82490_(0.98));
    }
}

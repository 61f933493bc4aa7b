// Stand-in for Forge: the registries, in the order their RegisterEvents fire.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final List<ResourceKey<? extends Registry<?>>> ORDER = new ArrayList<>();
    static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    /**
     * Each registry starts empty here, while Forge's already hold the vanilla entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = make(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect");
    public static final IForgeRegistry<Potion> POTIONS = make("potion");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
    static final IForgeRegistry<CreativeModeTab> TABS = make(Registries.f_279569_);

    private static <V> IForgeRegistry<V> make(String name) { return make(ResourceKey.<V>m_135788_(name)); }
    private static <V> IForgeRegistry<V> make(ResourceKey<Registry<V>> key) {
        ForgeRegistry<V> r = new ForgeRegistry<>(key);
        ORDER.add(key);
        ALL.add(r);
        return r;
    }
    @SuppressWarnings("unchecked")
    static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        // Only the ten registries made above exist, so any other key throws, though Forge covers
        // every vanilla registry.
        for (ForgeRegistry<?> r : ALL) if (r.getRegistryKey().equals(key)) return (IForgeRegistry<V>) r;
        throw new IllegalArgumentException("No registry " + key);
    }
}

/*
 * Runs the stabilizer console menu: three input slots (catalyst, gravitium blocks, special item)
 * sit above the player's inventory, and numbered button ids select an effect, activate it or
 * upgrade the core's tier. The core's tier and active effect reach the menu as two ContainerData
 * values. On the server they are read live from the block entity, and on the client they are a
 * plain copy filled by menu sync. confirmProblem and upgradeProblem return the first unmet
 * requirement, or null when everything is met. The screen uses them for hints, and the button
 * handler uses them as the gate before any item is spent.
 */
package com.example.examplemod;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Menu konsoli stabilizatora: wybór efektu z katalizatorem oraz ulepszanie poziomu
 * za bloki gravitium i przedmiot specjalny. Serwer sprawdza wymagania, menu podpowiada, czego brak.
 */
public class GravityConsoleMenu extends AbstractContainerMenu {

    /**
     * Indexed by button ids 0 to 3 and by selectedEffect, so this order decides which button picks
     * which effect.
     */
    static final GravityStructureEffect[] EFFECTS = {
        GravityStructureEffect.DISABLE, GravityStructureEffect.SAFE_LANDING,
        GravityStructureEffect.INVERSION, GravityStructureEffect.FILTRATION};

    public static final int SLOT_CATALYST = 0;
    public static final int SLOT_GRAVITIUM = 1;
    public static final int SLOT_SPECIAL = 2;
    public static final int BTN_CONFIRM = 50;
    public static final int BTN_UPGRADE = 100;

    static final int CATALYST_X = 20;
    static final int GRAVITIUM_X = 86;
    static final int SPECIAL_X = 118;
    static final int INPUT_Y = 81;
    static final int INV_Y = 122;
    static final int HOTBAR_Y = 180;

    /**
     * A menu-local inventory that is not stored in the block entity, so its contents exist only
     * while the menu is open and are handed back on close.
     */
    private final SimpleContainer inputs = new SimpleContainer(3);
    private final ContainerData data;
    private final Level level;
    private final BlockPos corePos;
    /**
     * -1 means nothing is chosen. The server sets it from buttons 0 to 3 and the client through
     * setSelected. It gates both the catalyst slot and confirmation.
     */
    private int selectedEffect = -1;

    public GravityConsoleMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        // Client-side constructor: the position comes from the open packet, and the two data
        // values start empty until the server's copies are synced in.
        this(id, inv, buf.m_130135_(), new SimpleContainerData(2));
    }

    public GravityConsoleMenu(int id, Inventory inv, BlockPos corePos, ContainerData data) {
        super(ModMenus.GRAVITY_CONSOLE.get(), id);
        this.level = Compat.level(inv.f_35978_);
        this.corePos = corePos;
        this.data = data;

        this.m_38897_(new Slot(inputs, SLOT_CATALYST, CATALYST_X, INPUT_Y) {
            @Override public boolean m_5857_(ItemStack s) {
                // The slot accepts only the catalyst of the currently selected effect, so with
                // nothing selected it refuses everything. A catalyst already inside stays put when
                // the selection changes.
                return selectedEffect >= 0 && selectedEffect <= 3
                    && s.m_41720_() == catalystFor(EFFECTS[selectedEffect]);
            }
        });
        this.m_38897_(new Slot(inputs, SLOT_GRAVITIUM, GRAVITIUM_X, INPUT_Y) {
            @Override public boolean m_5857_(ItemStack s) { return s.m_41720_() == ModItems.GRAVITIUM_BLOCK.get(); }
        });
        this.m_38897_(new Slot(inputs, SLOT_SPECIAL, SPECIAL_X, INPUT_Y) {
            @Override public boolean m_5857_(ItemStack s) {
                // Accepts the item needed for the next tier, so the accepted item changes after
                // each upgrade. At tier 4 or above, next is 5 or more and the switch falls back to
                // its default item.
                return s.m_41720_() == specialForTier(getTier() + 1);
            }
        });

        // Main inventory rows use inventory indices 9 to 35 and become menu slots 3 to 29. The
        // hotbar uses indices 0 to 8 as menu slots 30 to 38. Quick-move relies on every index from
        // 3 up being the player's.
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                this.m_38897_(new Slot(inv, c + r * 9 + 9, 8 + c * 18, INV_Y + r * 18));
            }
        }
        for (int c = 0; c < 9; c++) {
            this.m_38897_(new Slot(inv, c, 8 + c * 18, HOTBAR_Y));
        }

        // Registers the two values so the client copy follows the server's tier and effect.
        this.m_38884_(data);
    }

    public static GravityConsoleMenu forServer(int id, Inventory inv, BlockPos corePos) {
        // The server builds its data on top of the live block entity at corePos instead of a
        // static copy.
        return new GravityConsoleMenu(id, inv, corePos, beData(Compat.level(inv.f_35978_), corePos));
    }

    private static ContainerData beData(Level level, BlockPos corePos) {
        return new ContainerData() {
            @Override public int m_6413_(int i) {
                // Queried on every read, so it always reflects the block entity. If no core block
                // entity is there, both values read 0, and upgradeProblem reports tier 0 as
                // inactive.
                if (level.m_7702_(corePos) instanceof GravityStructureBlockEntity core) {
                    return i == 0 ? core.getTier() : core.getEffect().ordinal();
                }
                return 0;
            }
            // Writes are ignored: tier and effect change only through the block entity setters in
            // the button handler.
            @Override public void m_8050_(int i, int v) {}
            @Override public int m_6499_() { return 2; }
        };
    }

    public int getTier() { return data.m_6413_(0); }
    public int getEffectOrdinal() { return data.m_6413_(1); }
    public int getSelected() { return selectedEffect; }
    public void setSelected(int i) { this.selectedEffect = i; }
    public int countIn(int slot, Item item) {
        ItemStack s = inputs.m_8020_(slot);
        // Counts only when the slot holds exactly the given item, so a different item in the slot
        // counts as 0.
        return s.m_41720_() == item ? s.m_41613_() : 0;
    }

    static Item catalystFor(GravityStructureEffect e) {
        return switch (e) {
            case DISABLE -> Items.f_42748_;
            case SAFE_LANDING -> Items.f_42714_;
            case INVERSION -> Items.f_42729_;
            case FILTRATION -> Items.f_42686_;
            default -> Items.f_41852_;
        };
    }

    static Item specialForTier(int nextTier) {
        return switch (nextTier) {
            case 2 -> Items.f_42584_;
            case 3 -> Items.f_42716_;
            case 4 -> Items.f_42686_;
            default -> Items.f_41852_;
        };
    }

    /**
     * Example: going from tier 1 to 2 costs 4 special items, and every later step costs 1.
     */
    static int specialCount(int nextTier) { return nextTier == 2 ? 4 : 1; }

    /**
     * Example: tier 1 to 2 needs 8 gravitium blocks, 2 to 3 needs 16 and 3 to 4 needs 32. Any
     * other target returns 0.
     */
    static int blocksForTier(int nextTier) {
        return switch (nextTier) { case 2 -> 8; case 3 -> 16; case 4 -> 32; default -> 0; };
    }

    static String roman(int n) {
        return switch (n) { case 1 -> "I"; case 2 -> "II"; case 3 -> "III"; case 4 -> "IV"; default -> "-"; };
    }

    /**
     * The checks run in a fixed order (selection, tier lock, already active, catalyst), so the
     * player sees the earliest missing requirement first.
     */
    public MutableComponent confirmProblem() {
        if (selectedEffect < 0 || selectedEffect > 3) {
            return Compat.translatable("gui.antygravity.console.hint.select");
        }
        GravityStructureEffect e = EFFECTS[selectedEffect];
        // Example: an effect with minLevel 3 on a tier 2 core reports the lock with "III".
        if (getTier() < e.minLevel()) {
            return Compat.translatable("gui.antygravity.console.hint.locked", roman(e.minLevel()));
        }
        if (getEffectOrdinal() == e.ordinal()) {
            return Compat.translatable("gui.antygravity.console.hint.already");
        }
        if (countIn(SLOT_CATALYST, catalystFor(e)) < 1) {
            return Compat.translatable("gui.antygravity.console.hint.catalyst",
                new ItemStack(catalystFor(e)).m_41786_());
        }
        return null;
    }

    /**
     * Tier 0 means the core is inactive or missing, so it cannot be upgraded. Tier 4 gives next 5,
     * which is reported as already at maximum.
     */
    public MutableComponent upgradeProblem() {
        int next = getTier() + 1;
        if (getTier() < 1) return Compat.translatable("gui.antygravity.console.upgrade.inactive");
        if (next > 4) return Compat.translatable("gui.antygravity.console.upgrade.max");
        if (countIn(SLOT_GRAVITIUM, ModItems.GRAVITIUM_BLOCK.get()) < blocksForTier(next)
            || countIn(SLOT_SPECIAL, specialForTier(next)) < specialCount(next)) {
            return Compat.translatable("gui.antygravity.console.upgrade.missing");
        }
        return null;
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        // On a client-side level every id is accepted without checks. Only the server path below
        // validates requirements and spends items.
        if (level.f_46443_) return true;
        // Every button does nothing unless a valid core still stands at corePos, including the
        // plain selection buttons.
        if (!(level.m_7702_(corePos) instanceof GravityStructureBlockEntity core) || !core.isValid()) {
            return false;
        }
        if (id >= 0 && id <= 3) { // przyciski 0-3 tylko zaznaczają efekt
            this.selectedEffect = id;
            return true;
        }
        if (id == BTN_CONFIRM) {
            MutableComponent problem = confirmProblem();
            if (problem != null) {
                player.m_5661_(problem.m_130940_(ChatFormatting.RED), true);
                return false;
            }
            // The index stays in range because confirmProblem returns null only when
            // selectedEffect is 0 to 3.
            GravityStructureEffect e = EFFECTS[selectedEffect];
            ItemStack catalyst = inputs.m_8020_(SLOT_CATALYST);
            catalyst.m_41774_(1);
            // Writing the shrunk stack back marks the input container as changed so the slot
            // updates.
            inputs.m_6836_(SLOT_CATALYST, catalyst);
            core.setEffect(e);
            level.m_5594_(null, corePos, ModSounds.CORE_EFFECT.get(),
                SoundSource.BLOCKS, 1.0F, 1.0F);
            player.m_5661_(Compat.translatable("gui.antygravity.console.msg.activated",
                Compat.rgb(Compat.translatable(e.key()), e.color())), true);
            return true;
        }
        if (id == BTN_UPGRADE) {
            MutableComponent problem = upgradeProblem();
            if (problem != null) {
                player.m_5661_(problem.m_130940_(ChatFormatting.RED), true);
                return false;
            }
            // Reads the tier from the core itself, which on the server is the same value
            // upgradeProblem checked through data.
            int next = core.getTier() + 1;
            // koszt ulepszenia: bloki gravitium i przedmiot specjalny poziomu
            ItemStack gravitium = inputs.m_8020_(SLOT_GRAVITIUM);
            ItemStack special = inputs.m_8020_(SLOT_SPECIAL);
            gravitium.m_41774_(blocksForTier(next));
            special.m_41774_(specialCount(next));
            inputs.m_6836_(SLOT_GRAVITIUM, gravitium);
            inputs.m_6836_(SLOT_SPECIAL, special);
            core.setTier(next);
            // Pitch rises with the new tier: next 2 gives 1.05 here and 1.1 for the chime, and
            // next 4 gives 1.25 and 1.3.
            level.m_5594_(null, corePos, ModSounds.CORE_UPGRADE.get(),
                SoundSource.BLOCKS, 1.0F, 0.85F + 0.1F * next);
            level.m_5594_(null, corePos, ModSounds.CORE_CHIME.get(),
                SoundSource.BLOCKS, 1.0F, 0.9F + 0.1F * next);
            player.m_5661_(
                Compat.translatable("gui.antygravity.console.msg.upgraded", roman(next))
                    .m_130940_(ChatFormatting.GOLD), true);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Stays open only while the block at corePos is still the anchor core and the player is
        // close enough, as the base menu check decides.
        return m_38889_(
            ContainerLevelAccess.m_39289_(level, corePos), player, ModBlocks.GRAVITY_ANCHOR_CORE.get());
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.m_150411_(player, inputs); // oddaje graczowi przedmioty z pól wejściowych
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            // Stacks leave the input slots for the player slots 3 to the end, filling from the
            // last slot backwards. If nothing fits, nothing moves and the call returns empty.
            if (index < 3) {
                if (!this.m_38903_(stack, 3, this.f_38839_.size(), true)) return ItemStack.f_41583_;
            } else if (this.f_38839_.get(SLOT_GRAVITIUM).m_5857_(stack)
                    && this.m_38903_(stack, SLOT_GRAVITIUM, SLOT_GRAVITIUM + 1, false)) {
            } else if (this.f_38839_.get(SLOT_SPECIAL).m_5857_(stack)
                    && this.m_38903_(stack, SLOT_SPECIAL, SLOT_SPECIAL + 1, false)) {
            } else if (this.f_38839_.get(SLOT_CATALYST).m_5857_(stack)
                    && this.m_38903_(stack, SLOT_CATALYST, SLOT_CATALYST + 1, false)) {
            } else {
                return ItemStack.f_41583_;
            }
            // A fully moved stack clears the source slot. Otherwise the remainder stays and the
            // slot is marked changed, and the original copy is returned as the moved result.
            if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        }
        return result;
    }
}

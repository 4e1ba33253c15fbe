// Stand-in for Minecraft's Player (host class): inventory, hands, armor slots, food, game mode
// and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final FoodData foodData = new FoodData();
    protected GameType gameMode = GameType.SURVIVAL;
    /** containerMenu: the open menu, null while none is open */
    public AbstractContainerMenu f_36096_;

    /** A player whose inventory is shared is the client-side copy of another player. */
    protected Player(Level level, String name, Inventory shared) {
        super(level, name);
        this.inventory = shared != null ? shared : new Inventory(this);
    }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getFoodData */
    public FoodData m_36324_() { return foodData; }
    /** causeFoodExhaustion */
    public void m_36399_(float exhaustion) { foodData.m_38703_(exhaustion); }
    /** isCreative */
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : 40);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return inventory.m_8020_(36 + slot.m_20749_()); }
}

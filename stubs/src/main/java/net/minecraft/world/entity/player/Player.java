// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.BLOCK_INTERACTION_RANGE).add(Attributes.ENTITY_INTERACTION_RANGE);
	}

	/** A player's tick, with PlayerTickEvent before and after it. */
	@Override
	public void tick() {
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Pre(this));
		super.tick();
		cooldowns.tick();
		if (!level().isClientSide())
			foodData.tick(this);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Post(this));
	}

	/**
	 * A right-click on an entity: the EntityInteract event first (a cancelled event's result is the answer), then
	 * the entity's own interaction.
	 */
	public net.minecraft.world.InteractionResult interactOn(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
		net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, entity));
		if (event.isCanceled())
			return event.getCancellationResult();
		return entity.interact(this, hand);
	}

	public Component getName() {
		return Component.literal(name);
	}

	public String getScoreboardName() {
		return name;
	}

	/** Shows the message to this player: in chat, or above the hotbar when overlay is set. */
	public abstract void displayClientMessage(Component message, boolean overlay);

	/** Whether breaking the block gives its drops: blocks that need the right tool need it in the main hand. */
	public boolean hasCorrectToolForDrops(net.minecraft.world.level.block.state.BlockState state) {
		return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state);
	}

	public float getDestroySpeed(net.minecraft.world.level.block.state.BlockState state) {
		return getMainHandItem().getDestroySpeed(state);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** Throws the stack out at the player's feet: a new item entity in the level; null for an empty stack. */
	public net.minecraft.world.entity.item.ItemEntity drop(net.minecraft.world.item.ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty())
			return null;
		net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}

	// The item use side of a player: hunger, item cooldowns, abilities.
	private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
	private final net.minecraft.world.item.ItemCooldowns cooldowns = new net.minecraft.world.item.ItemCooldowns();
	private final Abilities abilities = new Abilities();

	public net.minecraft.world.food.FoodData getFoodData() {
		return foodData;
	}

	public net.minecraft.world.item.ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	/** Creative players spend no items. */
	@Override
	public boolean hasInfiniteMaterials() {
		return abilities.instabuild;
	}

	/** A player can eat when hungry, when the food can always be eaten, or when invulnerable (creative). */
	public boolean canEat(boolean canAlwaysEat) {
		return abilities.invulnerable || canAlwaysEat || foodData.needsFood();
	}

	/** Eating fills hunger and saturation, then the food is used up. */
	@Override
	public net.minecraft.world.item.ItemStack eat(Level level, net.minecraft.world.item.ItemStack food, net.minecraft.world.food.FoodProperties foodProperties) {
		foodData.eat(foodProperties);
		return super.eat(level, food, foodProperties);
	}

	/** The menu this player has open; null when none is. */
	public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;

	/** Opens the menu; only a server player can (its client then opens the screen). */
	public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider) {
		return openMenu(provider, buf -> {
		});
	}

	/** Opens the menu with the position written as its extra data (NeoForge). */
	public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider, net.minecraft.core.BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/** Opens the menu with extra data for the client's copy of it (NeoForge). */
	public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider, java.util.function.Consumer<net.minecraft.network.RegistryFriendlyByteBuf> extraDataWriter) {
		return java.util.OptionalInt.empty();
	}

	/** Closes the open menu: the menu is told it was removed. */
	public void closeContainer() {
		if (containerMenu != null) {
			net.minecraft.world.inventory.AbstractContainerMenu menu = containerMenu;
			containerMenu = null;
			menu.removed(this);
		}
	}

	public boolean isCreative() {
		return getAbilities().instabuild;
	}

	// Client mixins helper: the player's main arm (an option of the player's client).
	private net.minecraft.world.entity.HumanoidArm mainArm = net.minecraft.world.entity.HumanoidArm.RIGHT;

	@Override
	public net.minecraft.world.entity.HumanoidArm getMainArm() {
		return mainArm;
	}

	public void setMainArm(net.minecraft.world.entity.HumanoidArm mainArm) {
		this.mainArm = mainArm;
	}

	public boolean addItem(net.minecraft.world.item.ItemStack stack) {
		return getInventory().add(stack);
	}

	/**
	 * A right-click on a spot of an entity: the EntityInteractSpecific event first (a cancelled event's result is
	 * the answer), then the entity's interactAt with the spot relative to it; when that does nothing, the plain
	 * right-click (interactOn) follows, as the client sends both.
	 */
	public net.minecraft.world.InteractionResult interactAt(net.minecraft.world.entity.Entity entity, net.minecraft.world.phys.Vec3 hit, net.minecraft.world.InteractionHand hand) {
		net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific(this, hand, entity, hit.subtract(entity.position())));
		if (event.isCanceled())
			return event.getCancellationResult();
		net.minecraft.world.InteractionResult result = entity.interactAt(this, hit.subtract(entity.position()), hand);
		if (result.consumesAction())
			return result;
		return interactOn(entity, hand);
	}

	/** A left-click on an entity: the AttackEntityEvent first (cancelled: no attack), then a hit with the player's attack damage. */
	public void attack(net.minecraft.world.entity.Entity target) {
		if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.AttackEntityEvent(this, target)).isCanceled())
			return;
		if (!target.isAttackable())
			return;
		target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE));
	}

	/** A player moves by its own input (the client's), not by the server's physics: the stand-in's players stay where they are put. */
	@Override
	public void travel(net.minecraft.world.phys.Vec3 input) {
	}

	/** The hook this player has out, null when none. */
	public net.minecraft.world.entity.projectile.FishingHook fishing;
}

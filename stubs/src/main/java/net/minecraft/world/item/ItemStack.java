// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/** An item, a count and data components (the item's defaults, then what was set on this stack). */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		if (this.item != null)
			for (DataComponentType<?> type : this.item.components().keySet())
				components.put(type, this.item.components().get(type));
	}

	public ItemStack(Holder<Item> item) {
		this(item.value(), 1);
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	/** Uses up items: nothing is taken from a player with infinite materials (creative). */
	public void consume(int amount, LivingEntity entity) {
		if (entity == null || !entity.hasInfiniteMaterials())
			shrink(amount);
	}

	/** Takes up to amount items off this stack into a new stack. */
	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack result = copyWithCount(taken);
		shrink(taken);
		return result;
	}

	/**
	 * Without the max-stack-size component this falls back to the item's default, where the game
	 * gives 1.
	 */
	public int getMaxStackSize() {
		Integer max = get(DataComponents.MAX_STACK_SIZE);
		return max != null ? max : getItem().getDefaultMaxStackSize();
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.clear();
		copy.components.putAll(components);
		return copy;
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = copy();
		copy.setCount(count);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value != null ? value : defaultValue;
	}

	public boolean has(DataComponentType<?> type) {
		return components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) {
		return (T) components.remove(type);
	}

	/**
	 * Where the game falls back to the item's translated name, this stub gives its registry id as
	 * literal text.
	 */
	public Component getHoverName() {
		Component name = get(DataComponents.CUSTOM_NAME);
		return name != null ? name : Component.literal(String.valueOf(getItem()));
	}

	/**
	 * Unlike the game, the unbreakable component does not make a stack undamageable here.
	 */
	public boolean isDamageableItem() {
		return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
	}

	public int getMaxDamage() {
		return getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	public int getDamageValue() {
		return getOrDefault(DataComponents.DAMAGE, 0);
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
	}

	/** Wears the item down; it breaks (the stack shrinks) when the damage reaches its maximum. Creative users spend nothing. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Unlike the game, no enchantment such as Unbreaking lowers the damage here, the client
		// side is not skipped, and breaking plays no effect.
		if (!isDamageableItem() || amount <= 0 || entity != null && entity.hasInfiniteMaterials())
			return;
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage())
			shrink(1);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	/**
	 * The game also checks adventure-mode placing rules and awards a use statistic, while this
	 * stub only forwards.
	 */
	public InteractionResult useOn(UseOnContext context) {
		return getItem().useOn(context);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		return getItem().finishUsingItem(this, level, entity);
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	/** The enchantments on this stack (not the ones a book stores). */
	public net.minecraft.world.item.enchantment.ItemEnchantments getEnchantments() {
		return getOrDefault(net.minecraft.core.component.DataComponents.ENCHANTMENTS, net.minecraft.world.item.enchantment.ItemEnchantments.EMPTY);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.is(b.getItem());
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (!a.is(b.getItem()))
			return false;
		return a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components);
	}

	/** A hash that agrees with isSameItemSameComponents. */
	public static int hashItemAndComponents(ItemStack stack) {
		return stack == null ? 0 : 31 * System.identityHashCode(stack.getItem()) + (stack.isEmpty() ? 0 : stack.components.hashCode());
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}

	public boolean isCorrectToolForDrops(net.minecraft.world.level.block.state.BlockState state) {
		return !isEmpty() && getItem().isCorrectToolForDrops(this, state);
	}

	public float getDestroySpeed(net.minecraft.world.level.block.state.BlockState state) {
		return isEmpty() ? 1.0F : getItem().getDestroySpeed(this, state);
	}

	/** Saves the item id, the count and the enchantments (by id). */
	public net.minecraft.nbt.Tag save(net.minecraft.core.HolderLookup.Provider registries) {
		// The game encodes through the stack codec, putting every changed component under
		// components and throwing on an empty stack; this stub keeps only enchantments, so names
		// and damage are lost.
		net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
		tag.putString("id", net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(getItem()).toString());
		tag.putInt("count", getCount());
		net.minecraft.nbt.CompoundTag enchantments = new net.minecraft.nbt.CompoundTag();
		for (var entry : getEnchantments().entrySet())
			entry.getKey().unwrapKey().ifPresent(key -> enchantments.putInt(key.location().toString(), entry.getIntValue()));
		if (!enchantments.isEmpty())
			tag.put("enchantments", enchantments);
		return tag;
	}

	/** The stack saved by save; EMPTY for an empty tag. Enchantments missing from the registries are left out. */
	public static ItemStack parseOptional(net.minecraft.core.HolderLookup.Provider registries, net.minecraft.nbt.CompoundTag tag) {
		if (tag.isEmpty())
			return EMPTY;
		// Any count is kept here, while the game's codec accepts only 1 to 99.
		ItemStack stack = new ItemStack(net.minecraft.core.registries.BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
		if (tag.contains("enchantments")) {
			net.minecraft.nbt.CompoundTag saved = tag.getCompound("enchantments");
			net.minecraft.world.item.enchantment.ItemEnchantments.Mutable enchantments = new net.minecraft.world.item.enchantment.ItemEnchantments.Mutable(net.minecraft.world.item.enchantment.ItemEnchantments.EMPTY);
			for (String id : saved.getAllKeys())
				registries.<net.minecraft.world.item.enchantment.Enchantment>lookup(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.flatMap(lookup -> lookup.get(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, net.minecraft.resources.ResourceLocation.parse(id))))
						.ifPresent(holder -> enchantments.set(holder, saved.getInt(id)));
			stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
		}
		return stack;
	}
}

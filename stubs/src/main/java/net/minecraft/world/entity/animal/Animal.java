// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public abstract class Animal extends AgeableMob {
	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	// ---- love and breeding food (entities helper)
	private int inLove;
	private UUID loveCause;

	/** The breeding food of this kind (none unless the kind says). */
	public boolean isFood(ItemStack stack) {
		return false;
	}

	public boolean canFallInLove() {
		return inLove <= 0;
	}

	public void setInLove(Player player) {
		inLove = 600;
		if (player != null)
			loveCause = player.getUUID();
		level().broadcastEntityEvent(this, (byte) 18);
	}

	public boolean isInLove() {
		return inLove > 0;
	}

	public void resetLove() {
		inLove = 0;
	}

	/** Feeding breeding food: an adult without cooldown falls in love, a baby grows a little. */
	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (isFood(stack)) {
			int age = getAge();
			if (!level().isClientSide() && age == 0 && canFallInLove()) {
				usePlayerItem(player, hand, stack);
				setInLove(player);
				return InteractionResult.SUCCESS;
			}
			if (isBaby()) {
				usePlayerItem(player, hand, stack);
				setAge(Math.min(0, age + (-age / 20) * 10));
				return InteractionResult.sidedSuccess(level().isClientSide());
			}
			if (level().isClientSide())
				return InteractionResult.CONSUME;
		}
		return super.mobInteract(player, hand);
	}

	protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
		if (!player.getAbilities().instabuild)
			stack.shrink(1);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (getAge() != 0)
			inLove = 0;
		if (inLove > 0)
			inLove--;
	}

	/**
	 * Two parents in love make their baby (what the breed goal calls): BabyEntitySpawnEvent first; when it is
	 * cancelled both parents get the breeding cooldown and lose their love, and no baby joins.
	 */
	public void spawnChildFromBreeding(net.minecraft.server.level.ServerLevel level, Animal partner) {
		net.minecraft.world.entity.AgeableMob child = getBreedOffspring(level, partner);
		net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent(this, partner, child));
		child = event.getChild();
		if (event.isCanceled()) {
			setAge(6000);
			partner.setAge(6000);
			resetLove();
			partner.resetLove();
			return;
		}
		if (child == null)
			return;
		child.setBaby(true);
		child.moveTo(getX(), getY(), getZ(), 0.0F, 0.0F);
		setAge(6000);
		partner.setAge(6000);
		resetLove();
		partner.resetLove();
		level.addFreshEntity(child);
	}

	/** Animals spawn on grass in enough light. */
	public static boolean checkAnimalSpawnRules(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		return level.getBlockState(pos.below()).is(net.minecraft.tags.BlockTags.ANIMALS_SPAWNABLE_ON) && level.getRawBrightness(pos, 0) > 8;
	}
}

/*
 * Tests that the mod's registered items work when a server player uses them in a freshly started
 * game: discs in jukeboxes, foods and a drink, the horn, the guitar, the crab claw, garlic, the
 * totem, the creative tabs and the villager trades. Before every test, start() builds a new game
 * in a JUnit temporary directory and stores its server player and level, so nothing carries over
 * between tests. use() drives a right-click to its end by ticking the game, so food and effects
 * are applied before a test asserts on them. sounds() reads back the sound packets a player's
 * connection has sent, which shows which sound reached each listener and at what volume.
 */
package net.mcreator.alexiosmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModMobEffects;
import net.mcreator.alexiosmod.init.AlexiosmodModSounds;
import net.mcreator.alexiosmod.init.AlexiosmodModTabs;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The item jobs, run through the registers as AlexiosmodMod joins them, by a player of the stand-in game. */
class ItemJobsTest {
	/**
	 * JUnit makes a new temporary directory for each test, and start() passes it to TestGame.start
	 * as the game directory.
	 */
	@TempDir
	Path gameDir;
	Minecraft minecraft;
	ServerPlayer player;
	ServerLevel level;

	/**
	 * Runs before each test and reassigns all three fields from the new game, so a test never sees
	 * another test's player or level.
	 */
	@BeforeEach
	void start() {
		minecraft = TestGame.start(gameDir);
		player = minecraft.getServerPlayer();
		level = player.serverLevel();
	}

	/** Right-clicks with the stack in the main hand, then ticks until the use is over. */
	private InteractionResult use(ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The returned result comes from this first call, not from when the use finishes.
		InteractionResult result = player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		// Ticking until isUsingItem turns false lets the use finish, so the food is applied and
		// the stack shrinks. The 100-tick cap stops the loop if a use never ends.
		for (int i = 0; i < 100 && player.isUsingItem(); i++)
			minecraft.tick();
		return result;
	}

	/**
	 * Includes every packet sent on this connection since the game started, so the list grows
	 * through a test. Callers take the last entry for the newest sound, or entry 0 for the first.
	 */
	private List<ClientboundSoundPacket> sounds(ServerPlayer to) {
		return to.connection.getSentPackets().stream().filter(ClientboundSoundPacket.class::isInstance).map(ClientboundSoundPacket.class::cast).toList();
	}

	@Test
	void theBongoBuskDiscGoesIntoAJukeboxByARightClickAndPlaysItsSong() {
		BlockPos pos = new BlockPos(0, 64, 0);
		// Flag 3 sends the change to clients and updates neighbours, as a placed block would.
		level.setBlock(pos, Blocks.JUKEBOX.defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get()));
		// A server-side CONSUME shows the jukebox accepted the disc, and the hand must then be
		// empty.
		assertEquals(InteractionResult.CONSUME, TestGame.rightClick(player, pos));
		assertTrue(player.getMainHandItem().isEmpty());
		JukeboxBlockEntity jukebox = (JukeboxBlockEntity) level.getBlockEntity(pos);
		assertTrue(jukebox.getTheItem().is(AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get()));
		// Reads the song through the jukebox's song player, so it checks that the disc's component
		// points at the alexiosmod:bongo_busk song entry.
		assertEquals(ResourceLocation.fromNamespaceAndPath("alexiosmod", "bongo_busk"), jukebox.getSongPlayer().getSong().unwrapKey().orElseThrow().location());
	}

	@Test
	void eatingTheCookedEggGivesItsNutrition() {
		// the cooked egg's values come from CookedEggItem: 6 and 0.4 (saturation 6 x 0.4 x 2)
		player.getFoodData().setFoodLevel(0);
		player.getFoodData().setSaturation(0);
		// A stack of 2 shows that eating takes exactly one: the count drops to 1.
		assertEquals(InteractionResult.CONSUME, use(new ItemStack(AlexiosmodModItems.BAKED_EGG.get(), 2)));
		assertEquals(6, player.getFoodData().getFoodLevel());
		assertEquals(1, player.getMainHandItem().getCount());
		assertEquals(4.8F, player.getFoodData().getSaturationLevel(), 1.0E-4);
		// a full player cannot eat
		player.getFoodData().setFoodLevel(20);
		// Called directly instead of through use(), because a failed use never starts and there is
		// nothing to tick; a second food, the waffle, must be refused at full food level 20.
		assertEquals(InteractionResult.FAIL, player.gameMode.useItem(player, level, new ItemStack(AlexiosmodModItems.WAFFLE.get()), InteractionHand.MAIN_HAND));
	}

	@Test
	void theTearsDiscPlaysItsOwnSongInAJukebox() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, Blocks.JUKEBOX.defaultBlockState(), 3);
		JukeboxBlockEntity jukebox = (JukeboxBlockEntity) level.getBlockEntity(pos);
		jukebox.setTheItem(new ItemStack(AlexiosmodModItems.MUSIC_DISC_TEARS.get()));
		assertEquals(AlexiosmodModSounds.TEARS.get(), jukebox.getSongPlayer().getSong().value().soundEvent().value());
	}

	@Test
	void drinkingTheBottleGivesTwoEffectsAndAnEmptyBottle() {
		// Food is full here, so the drink works whatever the player's hunger.
		player.getFoodData().setFoodLevel(20);
		use(new ItemStack(AlexiosmodModItems.BOTTLE_OF_AQUATIC_LUMINESCENCE.get()));
		MobEffectInstance glowing = player.getEffect(MobEffects.GLOWING);
		MobEffectInstance nightVision = player.getEffect(MobEffects.NIGHT_VISION);
		// Amplifiers count from zero, so 1 is Glowing II and 2 is Night Vision III.
		assertEquals(1, glowing.getAmplifier());
		assertEquals(2, nightVision.getAmplifier());
		assertTrue(player.getMainHandItem().is(Items.GLASS_BOTTLE));
	}

	@Test
	void woodenHornSoundsForPlayersInRangeThenCoolsDown() {
		// Two more players stand 600 and 1200 blocks east and are added to the level, so the
		// horn's range can reach them or not.
		ServerPlayer near = new ServerPlayer(level.getServer(), level, "Near");
		near.moveTo(player.getX() + 600, player.getY(), player.getZ(), 0, 0);
		ServerPlayer far = new ServerPlayer(level.getServer(), level, "Far");
		far.moveTo(player.getX() + 1200, player.getY(), player.getZ(), 0, 0);
		level.addFreshEntity(near);
		level.addFreshEntity(far);
		// The finally block removes both players even when an assertion fails.
		try {
			ItemStack horn = new ItemStack(AlexiosmodModItems.WOODEN_HORN.get());
			use(horn);
			// The newest sound sent to the horn's user, which is heard at full volume.
			ClientboundSoundPacket own = sounds(player).get(sounds(player).size() - 1);
			assertEquals(AlexiosmodModSounds.GAVIN_HORN.get(), own.getSound().value());
			assertEquals(1.0F, own.getVolume());
			// 600 blocks away: faded, (1000 - 600) / (1000 - 200)
			assertEquals(0.5F, sounds(near).get(0).getVolume(), 1.0E-4);
			// 1200 blocks is past the 1000-block end of the fade, so the far player gets no sound
			// packet at all.
			assertTrue(sounds(far).isEmpty());
			// Blowing the horn puts the item on cooldown. A second use during that cooldown
			// returns PASS and starts nothing.
			assertTrue(player.getCooldowns().isOnCooldown(horn.getItem()));
			assertEquals(InteractionResult.PASS, player.gameMode.useItem(player, level, horn, InteractionHand.MAIN_HAND));
		} finally {
			level.removeEntity(near);
			level.removeEntity(far);
		}
	}

	@Test
	void holdingTheCrabClawAddsReach() {
		// The base ranges are read first, so the test does not depend on their default values.
		double block = player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE);
		double entity = player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(AlexiosmodModItems.CRAB_CLAW.get()));
		// One tick lets the change of held item update the attribute modifiers.
		minecraft.tick();
		// Holding the claw in the off hand adds 2.0 to both the block range and the entity range.
		assertEquals(block + 2.0, player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 1.0E-9);
		assertEquals(entity + 2.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1.0E-9);
		// Emptying the off hand and ticking again removes the bonus.
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		minecraft.tick();
		assertEquals(block, player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 1.0E-9);
	}

	@Test
	void eatingGarlicCanGiveGarlicBreath() {
		MobEffectInstance breath = null;
		// The effect is random, so garlic is eaten up to 60 times until it appears. Food is reset
		// to 0 each time so the player can always eat.
		for (int i = 0; i < 60 && breath == null; i++) {
			player.getFoodData().setFoodLevel(0);
			use(new ItemStack(AlexiosmodModItems.GARLIC.get()));
			breath = player.getEffect(AlexiosmodModMobEffects.GARLIC_BREATH);
		}
		assertNotNull(breath);
		// The upper bound of 200 and lower bound of 150 leave room for the few ticks that pass
		// between the effect being applied and this read.
		assertTrue(breath.getDuration() <= 200 && breath.getDuration() > 150, "GarlicItem's 200 ticks, not the potion's 3600");
	}

	@Test
	void garlicOnFarmlandPlantsTheFirstStage() {
		BlockPos soil = new BlockPos(3, 63, 3);
		level.setBlock(soil, Blocks.FARMLAND.defaultBlockState(), 3);
		ItemStack garlic = new ItemStack(AlexiosmodModItems.GARLIC.get(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, garlic);
		// A hit on the north side of the farmland, which must not plant anything.
		BlockHitResult side = new BlockHitResult(Vec3.atCenterOf(soil), Direction.NORTH, soil, false);
		// Only a click on the top face plants; the side click returns PASS.
		assertEquals(InteractionResult.PASS, player.gameMode.useItemOn(player, level, garlic, InteractionHand.MAIN_HAND, side));
		BlockHitResult top = new BlockHitResult(Vec3.atCenterOf(soil), Direction.UP, soil, false);
		assertTrue(player.gameMode.useItemOn(player, level, garlic, InteractionHand.MAIN_HAND, top).consumesAction());
		// The crop block is looked up by its id, alexiosmod:garlic_grow, in the space just above
		// the farmland.
		assertEquals(BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", "garlic_grow")), level.getBlockState(soil.above()).getBlock());
		// Planting uses one garlic from the stack of 3.
		assertEquals(2, garlic.getCount());
		// the spot is taken now
		assertEquals(InteractionResult.FAIL, player.gameMode.useItemOn(player, level, garlic, InteractionHand.MAIN_HAND, top));
	}

	@Test
	void totemOfIllusionsSavesFromAHitLeavingOneHealthOrLess() {
		// The player starts with 6 health plus 4 absorption.
		player.setHealth(6.0F);
		player.setAbsorptionAmount(4.0F);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(AlexiosmodModItems.TOTEM_OF_ILLUSIONS.get()));
		// Resetting invulnerableTime before each hit stops the damage cooldown from ignoring the
		// next hurt call.
		player.invulnerableTime = 0;
		player.hurt(level.damageSources().generic(), 8.0F); // absorption takes 4, leaves 2: no rescue
		assertEquals(2.0F, player.getHealth());
		assertEquals(0.0F, player.getAbsorptionAmount());
		assertFalse(player.getOffhandItem().isEmpty());
		player.invulnerableTime = 0;
		// 10 damage on 2 health would kill. The totem in the off hand keeps health at exactly 1
		// and is used up.
		player.hurt(level.damageSources().generic(), 10.0F);
		assertEquals(1.0F, player.getHealth());
		assertTrue(player.getOffhandItem().isEmpty());
		// No tick runs after the hit, so the invisibility still has its full 200-tick duration.
		assertEquals(200, player.getEffect(MobEffects.INVISIBILITY).getDuration());
	}

	@Test
	void guitarPlaysChordsOrTheSongWhenSneaking() {
		use(new ItemStack(AlexiosmodModItems.GUITAR.get()));
		SoundEvent played = sounds(player).get(sounds(player).size() - 1).getSound().value();
		assertEquals(AlexiosmodModSounds.GUITAR_CHORDS.get(), played);
		// Holding shift picks the song instead of the chords. The finally block clears shift even
		// if the use throws.
		player.setShiftKeyDown(true);
		try {
			use(new ItemStack(AlexiosmodModItems.GUITAR.get()));
		} finally {
			player.setShiftKeyDown(false);
		}
		assertEquals(AlexiosmodModSounds.ART_OF_GUITAR.get(), sounds(player).get(sounds(player).size() - 1).getSound().value());
	}

	@Test
	void modTabListsEveryItemAndTheStarGoesToItsVanillaTab() {
		CreativeModeTab tab = AlexiosmodModTabs.ALEXIOS_MOD.get();
		// Every entry in the mod's item register must be shown on the mod tab. The item's id is
		// the failure message.
		for (var holder : AlexiosmodModItems.REGISTRY.getEntries())
			assertTrue(tab.getDisplayItems().stream().anyMatch(s -> s.is(holder.get())), holder.getId().toString());
		CreativeModeTab natural = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.NATURAL_BLOCKS);
		// The star block's item must also be listed on the vanilla natural blocks tab.
		assertTrue(natural.getDisplayItems().stream().anyMatch(s -> s.is(AlexiosmodModBlocks.CHRISTMAS_TREE_STAR.get().asItem())));
	}

	@Test
	void tradesReachVillagersAndTheWanderingTrader() {
		Villager farmer = new Villager(EntityType.VILLAGER, level);
		// The second argument is the profession level. At level 1 the farmer has the egg trade but
		// no blueberry trade.
		farmer.setProfession(VillagerProfession.FARMER, 1);
		assertFalse(hasOffer(farmer.getOffers(), AlexiosmodModItems.BLUEBERRY.get()), "the blueberries are a level-2 trade");
		// orElseThrow fails the test if no offer gives the egg block's item.
		MerchantOffer egg = farmer.getOffers().stream().filter(o -> o.getResult().is(AlexiosmodModBlocks.EGG.get().asItem())).findFirst().orElseThrow();
		// The egg trade costs an emerald plus exactly 2 wheat seeds.
		assertTrue(egg.getCostA().is(Items.EMERALD) && egg.getCostB().is(Items.WHEAT_SEEDS) && egg.getCostB().getCount() == 2);
		// Raising the same farmer to level 2 adds the blueberry offer.
		farmer.setProfession(VillagerProfession.FARMER, 2);
		assertTrue(hasOffer(farmer.getOffers(), AlexiosmodModItems.BLUEBERRY.get()));
		Villager fletcher = new Villager(EntityType.VILLAGER, level);
		fletcher.setProfession(VillagerProfession.FLETCHER, 3);
		assertTrue(hasOffer(fletcher.getOffers(), AlexiosmodModItems.GUITAR.get()));
		// A fletcher at level 3 sells the guitar but not the blueberries.
		assertFalse(hasOffer(fletcher.getOffers(), AlexiosmodModItems.BLUEBERRY.get()));
		WanderingTrader trader = new WanderingTrader(EntityType.WANDERING_TRADER, level);
		assertTrue(hasOffer(trader.getOffers(), AlexiosmodModItems.BONGO_BUSK_MUSIC_DISC.get()));
		// The wandering trader offers the autumn birch sapling, and its first cost is a vanilla
		// birch sapling.
		MerchantOffer sapling = trader.getOffers().stream().filter(o -> o.getResult().is(AlexiosmodModBlocks.AUTUMN_BIRCH_SAPPLING.get().asItem())).findFirst().orElseThrow();
		assertTrue(sapling.getCostA().is(Items.BIRCH_SAPLING), "a birch sapling for an autumn one");
	}

	/**
	 * Matches on the result item only; counts and costs are ignored.
	 */
	private static boolean hasOffer(List<MerchantOffer> offers, Item item) {
		return offers.stream().anyMatch(o -> o.getResult().is(item));
	}
}

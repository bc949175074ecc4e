/*
 * Starts the client through TestGame and checks the visible effects of the mod's client mixins.
 * Entity textures and colours are caught by a recording MultiBufferSource, and GUI output comes
 * from the draw records of a fresh GuiGraphics per frame. The tests also read item property
 * values, fog values from RenderSystem, which pack serves a resource, and game renderer state
 * after ticks. Every test gets a new game in its own temporary directory. The shared textures and
 * colors lists are overwritten by each render call, so they must be read before the next one.
 */
package net.mcreator.alexiosmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.mcreator.alexiosmod.TestGame;
import net.mcreator.alexiosmod.client.model.Modelcow;
import net.mcreator.alexiosmod.client.model.Modelsheep;
import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.mcreator.alexiosmod.init.AlexiosmodModPotions;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client mixins, as the Mixin library applies them to the stand-in client, doing their jobs. */
class ClientMixinsTest {
	@TempDir
	Path gameDir;
	Minecraft mc;
	/**
	 * Built on a new EntityModelSet and used only to bake the player model layer in the longsword
	 * test.
	 */
	EntityRendererProvider.Context context;
	/**
	 * Filled by render in the order the renderer asks for layers, which is why tests compare them
	 * with ordered lists.
	 */
	final List<ResourceLocation> textures = new ArrayList<>();
	final List<Integer> colors = new ArrayList<>();

	@BeforeEach
	void start() {
		mc = TestGame.start(gameDir);
		context = new EntityRendererProvider.Context(new EntityModelSet());
	}

	/** Draws the entity as the game does (through the client's renderer of its type); records the textures asked for and the colours drawn with. */
	List<ResourceLocation> render(Entity entity) {
		// Clearing first means both lists hold only this render's output; colors is read straight
		// after render in the jeb and leather tests.
		textures.clear();
		colors.clear();
		// For each render type asked for, its texture is recorded; the buffer handed back is a
		// lambda that records every colour it receives and returns null.
		MultiBufferSource buffers = type -> {
			textures.add(type.texture());
			return color -> {
				colors.add(color);
				return null;
			};
		};
		// Entity at the origin with zero yaw and partial tick, and a fixed packed light value.
		mc.getEntityRenderDispatcher().render(entity, 0.0, 0.0, 0.0, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
		// A copy, so the caller keeps this render's textures after the next call clears the list.
		return List.copyOf(textures);
	}

	static ResourceLocation mod(String path) {
		return ResourceLocation.fromNamespaceAndPath("alexiosmod", path);
	}

	static ResourceLocation vanilla(String path) {
		return ResourceLocation.withDefaultNamespace(path);
	}

	List<Integer> fillColors(GuiGraphics graphics) {
		// Keeps only Fill draws and masks off the alpha byte, so tints can be compared as plain
		// RGB such as 0x27FF9A.
		return graphics.drawn().stream().filter(GuiGraphics.Fill.class::isInstance).map(d -> ((GuiGraphics.Fill) d).color() & 0xFFFFFF).toList();
	}

	GuiGraphics frame() {
		// A new GuiGraphics per frame, sized to the GUI-scaled window, so drawn() holds only this
		// frame's output.
		GuiGraphics graphics = new GuiGraphics(mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight());
		mc.gui.render(graphics, DeltaTracker.ZERO);
		return graphics;
	}

	@Test
	void compassPointsNorthUnlessBoundToALodestone() {
		// East of the world spawn, facing north: the vanilla needle would point west at the spawn.
		mc.player.setPos(100.5, 64.0, 0.5);
		// Yaw 180 faces north; the expected angle of 0 means the needle points straight ahead.
		mc.player.setYRot(180.0F);
		ItemStack compass = new ItemStack(Items.COMPASS);
		float angle = ItemProperties.getProperty(Items.COMPASS, vanilla("angle")).call(compass, mc.level, mc.player, 0);
		assertEquals(0.0F, angle, 1.0E-4F);
		// The lodestone at z 50 lies due south of the player at z 0.5, directly behind them, so
		// the bound needle reads 0.5, half a turn.
		compass.set(DataComponents.LODESTONE_TRACKER, new LodestoneTracker(Optional.of(GlobalPos.of(Level.OVERWORLD, new BlockPos(100, 64, 50))), true));
		assertEquals(0.5F, ItemProperties.getProperty(Items.COMPASS, vanilla("angle")).call(compass, mc.level, mc.player, 0), 1.0E-3F);
	}

	@Test
	void lapisTexturesComeFromTheModWherePresent(@TempDir Path packs) throws Exception {
		// Each file's content is its own path, and the top-level folder of each path becomes the
		// pack id that the assertions check.
		for (String file : List.of("vanilla/assets/minecraft/textures/item/lapis_lazuli.png", "vanilla/assets/minecraft/textures/block/lapis_block.png",
				"vanilla/assets/minecraft/textures/block/lapis_ore.png", "item/assets/alexiosmod/textures/item/lapis_lazuli.png", "block/assets/alexiosmod/textures/block/lapis_block.png")) {
			Files.createDirectories(packs.resolve(file).getParent());
			Files.writeString(packs.resolve(file), file);
		}
		// The queries name minecraft: paths, but the item and block packs hold only alexiosmod:
		// files, so a sourcePackId of item or block shows that the lapis lookup was answered from
		// the mod file; lapis_ore has no mod file and stays vanilla.
		MultiPackResourceManager all = new MultiPackResourceManager("assets", List.of(packs.resolve("vanilla"), packs.resolve("item"), packs.resolve("block")));
		assertEquals("item", all.getResource(vanilla("textures/item/lapis_lazuli.png")).orElseThrow().sourcePackId());
		assertEquals("block", all.getResource(vanilla("textures/block/lapis_block.png")).orElseThrow().sourcePackId());
		assertEquals("vanilla", all.getResource(vanilla("textures/block/lapis_ore.png")).orElseThrow().sourcePackId());
		// The atlas listing: each mixin swaps its own entries (the first one to swap ends the listing's return).
		var itemAtlas = new MultiPackResourceManager("assets", List.of(packs.resolve("vanilla"), packs.resolve("item"))).listResources("textures", l -> true);
		// This manager has only the vanilla and item packs, so only the item listing entry can be
		// swapped.
		assertEquals("item", itemAtlas.get(vanilla("textures/item/lapis_lazuli.png")).sourcePackId());
		var blockAtlas = new MultiPackResourceManager("assets", List.of(packs.resolve("vanilla"), packs.resolve("block"))).listResources("textures", l -> true);
		assertEquals("block", blockAtlas.get(vanilla("textures/block/lapis_block.png")).sourcePackId());
		assertEquals("vanilla", blockAtlas.get(vanilla("textures/block/lapis_ore.png")).sourcePackId());
	}

	@Test
	void debugScreenShowsOnlyTheFpsLine() {
		// Turns the debug overlay on; the next frame's text draws are collected below.
		mc.getDebugOverlay().toggleOverlay();
		List<String> lines = frame().drawn().stream().filter(GuiGraphics.Text.class::isInstance).map(d -> ((GuiGraphics.Text) d).text()).toList();
		// Exactly one text line is drawn, and it is the client's fps string.
		assertEquals(List.of(mc.fpsString), lines);
		assertTrue(mc.fpsString.contains("fps"));
	}

	@Test
	void ghastsUseTheModTextureEvenWhenShooting() {
		Ghast ghast = new Ghast(EntityType.GHAST, mc.level);
		// Charging would normally switch the ghast's texture; one mod texture is still expected.
		ghast.setCharging(true);
		assertEquals(List.of(mod("textures/entities/ghast.png")), render(ghast));
	}

	@Test
	void aboutOneAllayInFiveIsGoldenByItsUuid() {
		Allay allay = new Allay(EntityType.ALLAY, mc.level);
		allay.setUUID(new UUID(0L, 119L)); // 119 mod 100 = 19: golden
		assertEquals(List.of(mod("textures/entities/g_allay.png")), render(allay));
		// 20 mod 100 = 20, which gives the vanilla texture.
		allay.setUUID(new UUID(0L, 20L));
		assertEquals(List.of(vanilla("textures/entity/allay/allay.png")), render(allay));
	}

	@Test
	void staringAtAGlowSquidHypnotisesUntilItIsHit() {
		GlowSquid squid = new GlowSquid(EntityType.GLOW_SQUID, mc.level);
		// Added to the level so the client tick can find the squid.
		mc.level.addFreshEntity(squid);
		// 81 ticks with the squid 6.5 blocks due south.
		GuiGraphics graphics = stareAt(squid, 6.5, 80);
		// Hypnotised: turned to face the squid, the screen tinted glow green.
		assertEquals(0.0F, mc.player.getYRot(), 0.5F);
		assertTrue(fillColors(graphics).contains(0x27FF9A));
		// Hitting the squid ends it at once, and the squid's cooldown keeps it from starting again.
		mc.hitResult = new EntityHitResult(squid);
		// Holding attack for one tick while hitResult points at the squid is how the hit reaches
		// the client.
		mc.options.keyAttack.setDown(true);
		mc.tick();
		assertFalse(fillColors(frame()).contains(0x27FF9A));
		// Released so the following 100 ticks do not hit the squid again.
		mc.options.keyAttack.setDown(false);
		for (int tick = 0; tick < 100; tick++) {
			// Both positions are reset every tick so the player keeps staring at the same spot; no
			// tint after 100 ticks shows the cooldown.
			mc.player.setPos(0.5, 64.0, 0.5);
			squid.setPos(0.5, 64.0, 6.5);
			mc.tick();
			graphics = frame();
		}
		assertFalse(fillColors(graphics).contains(0x27FF9A));
	}

	@Test
	void aGlowSquidTwentyBlocksAwayHoldsTheHypnosisItStarts() {
		GlowSquid squid = new GlowSquid(EntityType.GLOW_SQUID, mc.level);
		mc.level.addFreshEntity(squid);
		// 141 ticks with the squid 20.5 blocks away.
		GuiGraphics graphics = stareAt(squid, 20.5, 140);
		// Some 60 ticks after it started, still hypnotised: turned to face the squid, the screen tinted.
		assertEquals(0.0F, mc.player.getYRot(), 0.5F);
		assertTrue(fillColors(graphics).contains(0x27FF9A));
	}

	/** The player holds still, first turned 20 degrees off the squid at z (within the 45 degree cone), for ticks + 1 ticks. */
	private GuiGraphics stareAt(GlowSquid squid, double z, int ticks) {
		// Always replaced, since the loop runs at least once for any ticks of 0 or more; only the
		// last frame is returned.
		GuiGraphics graphics = null;
		for (int tick = 0; tick <= ticks; tick++) {
			// Resetting the position each tick keeps the player still.
			mc.player.setPos(0.5, 64.0, 0.5);
			// The yaw is set only on the first tick, so any later turn toward the squid (yaw 0,
			// due south) comes from the hypnosis.
			if (tick == 0)
				mc.player.setYRot(20.0F);
			// The squid is put back every tick so its own movement cannot change the distance.
			squid.setPos(0.5, 64.0, z);
			mc.tick();
			graphics = frame();
		}
		return graphics;
	}

	@Test
	void nauseaTintsTheScreenEdgesGreen() {
		// Nausea for 400 ticks at amplifier 0.
		mc.player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 0));
		GuiGraphics graphics = null;
		// Only the last of 40 frames is checked for the edge tint.
		for (int frame = 0; frame < 40; frame++)
			graphics = frame();
		assertTrue(fillColors(graphics).contains(0x477A1E));
		// With the GUI hidden the tint is not drawn.
		mc.options.hideGui = true;
		assertFalse(fillColors(frame()).contains(0x477A1E));
	}

	@Test
	void drinkingFrostbiteDrawsFrozenHeartsEvenOverPoisonTillItWearsOff() {
		// Poison for 100 ticks, which the frozen hearts must still cover.
		mc.getServerPlayer().addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0));
		TestGame.drink(mc, AlexiosmodModPotions.FROSTBITE_P);
		// First pass: frostbite plus poison must draw frozen hearts. Then 400 ticks pass, so the
		// second pass expects ordinary full hearts once both effects have run out.
		for (String heart : List.of("hud/heart/frozen_full", "hud/heart/full")) {
			List<ResourceLocation> hearts = frame().drawn().stream().filter(GuiGraphics.Blit.class::isInstance).map(d -> ((GuiGraphics.Blit) d).texture()).toList();
			// Ten full hearts of each kind; the failure message lists every texture blitted.
			assertEquals(10, java.util.Collections.frequency(hearts, vanilla(heart)), hearts.toString());
			TestGame.ticks(mc, 400);
		}
	}

	@Test
	void longswordIsHeldWithBothHands() {
		// Player model baked from the player layer, not slim.
		PlayerModel<Player> model = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false);
		mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AlexiosmodModItems.MEDIVAL_LONG_SWORD.get()));
		// All animation inputs are zero, so the arm angles come only from the held item.
		model.setupAnim(mc.player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		assertEquals(-0.95F, model.rightArm.xRot, 1.0E-6F);
		assertEquals(-1.05F, model.leftArm.xRot, 1.0E-6F);
		assertEquals(0.85F, model.leftArm.yRot, 1.0E-6F);
		// The sleeve copies its arm's rotation.
		assertEquals(model.rightArm.xRot, model.rightSleeve.xRot, 1.0E-6F);
		// Left-handed: the sword arm is the left one and the angles are mirrored.
		mc.player.setMainArm(HumanoidArm.LEFT);
		model.setupAnim(mc.player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		assertEquals(-0.95F, model.leftArm.xRot, 1.0E-6F);
		// Mirrored: the off arm's yRot flips sign, 0.85 becoming -0.85.
		assertEquals(-0.85F, model.rightArm.yRot, 1.0E-6F);
		// Gliding keeps the vanilla pose.
		mc.player.setFallFlying(true);
		model.setupAnim(mc.player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		assertEquals(0.0F, model.leftArm.xRot, 1.0E-6F);
	}

	@Test
	void cowsUseTheModModelAndTexture() {
		Cow calf = new Cow(EntityType.COW, mc.level);
		// A baby, so the model's young flag must be set too.
		calf.setBaby(true);
		assertEquals(List.of(mod("textures/entities/cow.png")), render(calf));
		// The renderer for the calf's type, whose model must be the mod's Modelcow.
		Object model = ((CowRenderer) mc.getEntityRenderDispatcher().getRenderer(calf)).getModel();
		assertInstanceOf(Modelcow.class, model);
		assertTrue(((EntityModel<?>) model).young);
	}

	@Test
	void sheepUseTheModModelAndTextureUnderTheirWool() {
		Sheep sheep = new Sheep(EntityType.SHEEP, mc.level);
		// Body texture first, then the vanilla wool layer over it.
		assertEquals(List.of(mod("textures/entities/sheep.png"), vanilla("textures/entity/sheep/sheep_fur.png")), render(sheep));
		assertInstanceOf(Modelsheep.class, ((SheepRenderer) mc.getEntityRenderDispatcher().getRenderer(sheep)).getModel());
	}

	@Test
	void lambsHaveNoWool() {
		Sheep lamb = new Sheep(EntityType.SHEEP, mc.level);
		lamb.setBaby(true);
		// A lamb renders only the body texture, with no wool layer.
		assertEquals(List.of(mod("textures/entities/sheep.png")), render(lamb));
	}

	@Test
	void squidsUseTheModTextureButGlowSquidsKeepTheirs() {
		Squid squid = new Squid(EntityType.SQUID, mc.level);
		assertEquals(List.of(mod("textures/entities/new_squid.png")), render(squid));
		GlowSquid glowSquid = new GlowSquid(EntityType.GLOW_SQUID, mc.level);
		assertEquals(List.of(vanilla("textures/entity/squid/glow_squid.png")), render(glowSquid));
	}

	@Test
	void glowSquidNamedJebCyclesThroughTheDyeColours() throws Exception {
		GlowSquid squid = new GlowSquid(EntityType.GLOW_SQUID, mc.level);
		// The expected colours fit a dye index of tickCount / 25 + id; with id 0, tick 0 gives the
		// first dye (white) and tick 25 the second (orange).
		squid.setId(0);
		render(squid);
		// Unnamed, the squid is drawn once with colour -1, which has every bit set and so applies
		// no tint.
		assertEquals(List.of(-1), colors);
		squid.setCustomName(Component.literal("jeb_"));
		render(squid);
		assertEquals(List.of(0xFFF9FFFE), colors); // white at tick 0
		squid.tickCount = 25;
		render(squid);
		assertEquals(List.of(0xFFF9801D), colors); // orange 25 ticks later
		// OnTexturingMixin's fields are merged into the renderer too.
		assertEquals(mod("textures/entities/enderite_horse_armor.png"), field(LivingEntityRenderer.class, "ALEXIOSMOD$ENDERITE_HORSE_ARMOR"));
	}

	static Object field(Class<?> owner, String name) throws Exception {
		// Reads a static field by reflection; get(null) works only for static fields.
		var field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	void blizzardFogShowsWhenItSnowsDuringAStorm() {
		// Snowy plains around the origin, so the player's position snows when it rains.
		mc.level.fillBiome(new BlockPos(-16, 0, -16), new BlockPos(16, 128, 16), TestGame.biome(mc.level, "minecraft", "snowy_plains"));
		mc.level.setRainLevel(1.0F);
		mc.level.setThunderLevel(1.0F);
		Camera camera = new Camera();
		camera.setup(mc.level, mc.player, false, false, 0.0F);
		// The fog colour is set to grey first so the blizzard change to 0.72 can be seen.
		RenderSystem.setShaderFogColor(0.2F, 0.2F, 0.2F);
		// Terrain fog with a far distance of 128.
		FogRenderer.setupFog(camera, FogRenderer.FogMode.FOG_TERRAIN, 128.0F, false, 0.0F);
		assertEquals(4.0F, RenderSystem.getShaderFogStart(), 1.0E-4F);
		assertEquals(0.72F, RenderSystem.getShaderFogColor()[0], 1.0E-6F);
		// Thunder stays on but rain stops, so there is no snowing storm.
		mc.level.setRainLevel(0.0F);
		RenderSystem.setShaderFogColor(0.2F, 0.2F, 0.2F);
		FogRenderer.setupFog(camera, FogRenderer.FogMode.FOG_TERRAIN, 128.0F, false, 0.0F);
		// 115.2 is 128 × 0.9, ordinary terrain fog, and the colour stays at the grey that was set.
		assertEquals(115.2F, RenderSystem.getShaderFogStart(), 1.0E-4F);
		assertEquals(0.2F, RenderSystem.getShaderFogColor()[0], 1.0E-6F);
	}

	@Test
	void titleScreenSplashIsFixed() {
		// A 427 by 240 canvas; the splash's first drawn item must be its text.
		GuiGraphics graphics = new GuiGraphics(427, 240);
		mc.getSplashManager().getSplash().render(graphics, 427, mc.font, 0xFFFF00);
		assertEquals("Read Voyagers", ((GuiGraphics.Text) graphics.drawn().get(0)).text());
	}

	@Test
	void entityEvent120ShowsTheTotemOfIllusions() {
		ServerPlayer serverPlayer = mc.getServerPlayer();
		// Event 121 is sent first and shows no item.
		serverPlayer.level().broadcastEntityEvent(serverPlayer, (byte) 121);
		mc.tick();
		assertNull(mc.gameRenderer.itemActivationItem());
		serverPlayer.level().broadcastEntityEvent(serverPlayer, (byte) 120);
		// Each entity event reaches the client only after a tick.
		mc.tick();
		assertTrue(mc.gameRenderer.itemActivationItem().is(AlexiosmodModItems.TOTEM_OF_ILLUSIONS.get()));
	}

	@Test
	void witherSkullAndZombieHeadLoadTheirShaders() {
		// Each change of head slot needs a tick before the game renderer's effect changes.
		mc.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.WITHER_SKELETON_SKULL));
		mc.tick();
		assertEquals("alexiosmod:shaders/post/wither_vision.json", mc.gameRenderer.currentEffect().getName());
		mc.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		mc.tick();
		// Emptying the slot clears the effect.
		assertNull(mc.gameRenderer.currentEffect());
		mc.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.ZOMBIE_HEAD));
		mc.tick();
		assertEquals("alexiosmod:shaders/post/zombie_shader.json", mc.gameRenderer.currentEffect().getName());
		mc.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		mc.tick();
		assertNull(mc.gameRenderer.currentEffect());
	}

	@Test
	void zombieHorsesShowTheirSaddleAndArmor() {
		ZombieHorse horse = new ZombieHorse(EntityType.ZOMBIE_HORSE, mc.level);
		// Without saddle or armor only the body texture is drawn.
		assertEquals(List.of(vanilla("textures/entity/horse/horse_zombie.png")), render(horse));
		// Inventory slot 0 takes the saddle.
		horse.getInventory().setItem(0, new ItemStack(Items.SADDLE));
		horse.setItemSlot(EquipmentSlot.BODY, new ItemStack(Items.IRON_HORSE_ARMOR));
		// Order: body, mod saddle overlay, armor layer.
		assertEquals(List.of(vanilla("textures/entity/horse/horse_zombie.png"), mod("textures/entities/zombie_horse_saddle.png"),
				vanilla("textures/entity/horse/armor/horse_armor_iron.png")), render(horse));
		horse.setItemSlot(EquipmentSlot.BODY, new ItemStack(AlexiosmodModItems.NETHERITE_HORSE_ARMOR.get()));
		// Index 2 is the armor layer.
		assertEquals(mod("textures/entities/netherite_horse_armor.png"), render(horse).get(2));
	}

	@Test
	void zombieHorsesShowLeatherArmorInTheLeatherOrDyeColour() {
		ZombieHorse horse = new ZombieHorse(EntityType.ZOMBIE_HORSE, mc.level);
		horse.setItemSlot(EquipmentSlot.BODY, new ItemStack(Items.LEATHER_HORSE_ARMOR));
		assertEquals(List.of(vanilla("textures/entity/horse/horse_zombie.png"), vanilla("textures/entity/horse/armor/horse_armor_leather.png")), render(horse));
		// The body is drawn untinted (-1), then the armor in the leather colour with full alpha.
		assertEquals(List.of(-1, 0xFFA06540), colors); // undyed leather is drawn in the leather colour
		ItemStack dyed = new ItemStack(Items.LEATHER_HORSE_ARMOR);
		dyed.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3366CC, true));
		horse.setItemSlot(EquipmentSlot.BODY, dyed);
		render(horse);
		// The dye colour 0x3366CC is drawn with full alpha 0xFF added.
		assertEquals(List.of(-1, 0xFF3366CC), colors);
	}
}

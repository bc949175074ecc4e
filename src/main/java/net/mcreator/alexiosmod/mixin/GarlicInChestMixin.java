/*
 * After a loot table fills a container, vanilla village chest tables get a chance to receive an
 * extra stack of garlic. The table's id sets the chance and the largest stack size. The level's
 * random source rolls the chance, the stack size and the slot. The stack goes into one randomly
 * chosen empty slot, and any other table, a non-minecraft namespace or a full container is left
 * unchanged.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LootTable.class)
public abstract class GarlicInChestMixin {

    @Inject(method = "fill(Lnet/minecraft/world/Container;Lnet/minecraft/world/level/storage/loot/LootParams;J)V", at = @At("TAIL"))
    private void alexiosmod$addGarlicToVillageChests(Container container, LootParams params, long seed, CallbackInfo ci) {
        LootTable table = (LootTable) (Object) this;
        ResourceLocation id = table.getLootTableId();

        if (id == null || !id.getNamespace().equals("minecraft"))
            return;

        String path = id.getPath();
        // The level's random source is used, not the seed argument, so the garlic roll and slot do
        // not follow from the loot seed.
        RandomSource random = params.getLevel().getRandom();

        int minCount = 1;
        int maxCount = 3;
        float chance;

        // Each listed case sets both the chance and the largest size, and every other path
        // returns, so chance is always assigned before it is read; minCount stays 1 everywhere.
        switch (path) {
            case "chests/village/village_plains_house",
                 "chests/village/village_desert_house",
                 "chests/village/village_savanna_house",
                 "chests/village/village_taiga_house",
                 "chests/village/village_snowy_house" -> {
                chance = 0.35F;
                maxCount = 3;
            }

            case "chests/village/village_plains_farm",
                 "chests/village/village_desert_farm",
                 "chests/village/village_savanna_farm",
                 "chests/village/village_taiga_farm",
                 "chests/village/village_snowy_farm" -> {
                chance = 0.65F;
                maxCount = 5;
            }

            case "chests/village/village_butcher",
                 "chests/village/village_fisher" -> {
                chance = 0.45F;
                maxCount = 4;
            }

            case "chests/village/village_tannery" -> {
                chance = 0.15F;
                maxCount = 2;
            }

            default -> {
                return;
            }
        }

        if (random.nextFloat() >= chance)
            return;

        // nextInt(n) returns 0 to n-1; for a farm chest, nextInt(5) gives 0 to 4, so the amount is
        // 1 to 5.
        int amount = minCount + random.nextInt(maxCount - minCount + 1);
        ItemStack garlic = new ItemStack(AlexiosmodModItems.GARLIC.get(), amount);

        // The amount is at least 1, so this returns only if the stack's item itself counts as
        // empty.
        if (garlic.isEmpty())
            return;

        List<Integer> emptySlots = new ArrayList<>();

        // Only empty slots are collected, so the garlic never overwrites loot the table has
        // already placed.
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (container.getItem(i).isEmpty()) {
                emptySlots.add(i);
            }
        }

        if (emptySlots.isEmpty())
            return;

        int slot = emptySlots.get(random.nextInt(emptySlots.size()));
        container.setItem(slot, garlic);
        // setChanged marks the container as modified so the added stack is saved.
        container.setChanged();
    }
}

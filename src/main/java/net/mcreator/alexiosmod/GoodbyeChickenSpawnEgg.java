package net.mcreator.alexiosmod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * removes chicken spawn egg from creative
 */
@EventBusSubscriber(modid = "alexiosmod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GoodbyeChickenSpawnEgg {

    /**
     * Empty; calling it only forces this class to load.
     */
    public static void forceLoad() {
    }

    @SubscribeEvent
    public static void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        try {
            // The entries are searched through reflection, so the concrete collection type
            // does not matter. Any failure leaves the tab unchanged.
            Object entries = event.getParentEntries();
            if (entries == null)
                return;

            // find the iterator method
            Method iteratorMethod = null;
            // The first public zero-argument method named iterator is used.
            for (Method m : entries.getClass().getMethods()) {
                if (m.getName().equals("iterator") && m.getParameterCount() == 0) {
                    iteratorMethod = m;
                    break;
                }
            }
            if (iteratorMethod == null)
                return;

            Object itObj = iteratorMethod.invoke(entries);
            if (!(itObj instanceof Iterator<?>))
                return;

            Iterator<?> it = (Iterator<?>) itObj;
            // collect candidates to remove in a safe list
            List<Object> toRemove = new ArrayList<>();
            while (it.hasNext()) {
                Object next = it.next();
                ItemStack stack = null;
                if (next instanceof ItemStack) {
                    stack = (ItemStack) next;
                } else {
                    // elements may be entries whose getKey() returns the ItemStack
                    try {
                        Method getKey = next.getClass().getMethod("getKey");
                        Object keyObj = getKey.invoke(next);
                        if (keyObj instanceof ItemStack)
                            stack = (ItemStack) keyObj;
                    } catch (Exception e) {
                        // ignore
                    }
                }

                // Both the element and its stack are queued, because the available remove method
                // may accept either one.
                if (stack != null && stack.is(Items.CHICKEN_SPAWN_EGG)) {
                    toRemove.add(next);
                    toRemove.add(stack);
                }
            }

            // now attempt to remove each discovered entry from the entries collection
            for (Object obj : toRemove) {
                if (obj == null)
                    continue;
                // A stack is removed through the event; any other entry through reflection.
                // The result is not used; every queued object is tried either way.
                if (obj instanceof ItemStack queued)
                    event.remove(queued, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                else if (tryCallRemove(entries, obj))
                    continue;
            }
        } catch (Exception e) {
            // swallow errors so the client does not crash
        }
    }

    // try to call entries.remove(x) with whatever parameter type matches
    private static boolean tryCallRemove(Object entries, Object param) {
        Class<?> entriesClass = entries.getClass();
        for (Method m : entriesClass.getMethods()) {
            if (!m.getName().equals("remove"))
                continue;
            if (m.getParameterCount() != 1)
                continue;
            Class<?> pType = m.getParameterTypes()[0];
            // only attempt if param is assignable (loosely)
            if (pType.isInstance(param) || pType == Object.class) {
                try {
                    m.invoke(entries, param);
                    return true;
                } catch (Exception inner) {
                    // try next
                }
            }
        }
        // Returns false when no one-argument remove accepted the object.
        return false;
    }
}

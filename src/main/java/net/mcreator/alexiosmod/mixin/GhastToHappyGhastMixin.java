/*
 * Turns hostile ghasts into the mod's happy ghast entity through two event listeners registered
 * from a Ghast mixin. A snowball listener counts up to five hits per ghast in its persistent data
 * and makes the ghast peaceful on the fifth. A per-tick listener advances an Overworld timer and a
 * post-snowball timer in the same data, keeps peaceful ghasts from attacking and shows freezing
 * effects. It then spawns the replacement and discards the ghast. The two listeners share state
 * only through the persistent-data keys, and the tick listener reads what the impact listener
 * wrote.
 */
package net.mcreator.alexiosmod.mixin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into Ghast whose only job is to hook two global NeoForge listeners. Saved per-ghast state
 * lives in the entity's persistent data under the keys below, so it survives saving and reloading.
 */
@Mixin(Ghast.class)
public abstract class GhastToHappyGhastMixin {

    /**
     * Guards against adding the listeners more than once: registerGoals runs for every ghast that
     * is built, but the listeners are global, so only the first call registers them and later
     * ghasts reuse the same ones.
     */
    @Unique
    private static boolean alexiosmod$registered = false;

    /**
     * Counts ticks spent in the Overworld, capped at 3600 by the tick listener; reaching 600 makes
     * the ghast peaceful and reaching 3600 converts it.
     */
    @Unique
    private static final String alexiosmod$OVERWORLD = "alexiosmod_ghast_overworld_ticks";
    /**
     * Snowball hits taken, from 0 to 5; the impact listener stops counting at 5, and 5 is the
     * threshold every later check uses.
     */
    @Unique
    private static final String alexiosmod$SNOWBALLS = "alexiosmod_ghast_snowball_hits";
    /**
     * Ticks elapsed since the fifth snowball hit; set to 0 on that hit and advanced by the tick
     * listener up to 6000.
     */
    @Unique
    private static final String alexiosmod$SNOW_TIMER = "alexiosmod_ghast_snowball_timer";
    /**
     * Written once either threshold is reached and never cleared by this code, so a ghast stays
     * peaceful across reloads and dimension changes.
     */
    @Unique
    private static final String alexiosmod$PEACEFUL = "alexiosmod_ghast_peaceful";
    /**
     * Set once the fireball goals are stripped.
     */
    @Unique
    private static final String alexiosmod$GOALS_REMOVED = "alexiosmod_ghast_attack_removed";

    /**
     * Ghast instances whose fireball goals are already stripped, so the goal scan runs only on the
     * first peaceful tick of each loaded instance. Not saved, since goals are rebuilt on load.
     */
    @Unique
    private static final Set<Ghast> alexiosmod$goalsStripped = Collections.newSetFromMap(new WeakHashMap<>());

    // 30 Sekunden Overworld = 600 Ticks
    @Unique
    private static final int alexiosmod$OVERWORLD_TICKS_REQUIRED = 20 * 30;
    // 5 Schneebälle + 5 Minuten verschneit = 6000 Ticks
    @Unique
    private static final int alexiosmod$SNOWBALL_TICKS_REQUIRED = 20 * 60 * 5;

    /**
     * Registry id of the replacement entity; the tick listener looks it up at conversion time and
     * skips conversion while it is not registered.
     */
    @Unique
    private static final ResourceLocation alexiosmod$HAPPY =
            ResourceLocation.fromNamespaceAndPath("alexiosmod", "happy_ghast");

    /**
     * Runs after each ghast's goals are registered and uses that hook only to register the global
     * listeners once; it adds no goals itself.
     */
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void alexiosmod$registerEvents(CallbackInfo ci) {
        if (alexiosmod$registered) return;
        alexiosmod$registered = true;

        // 1) Schneebälle → 5 Treffer, dann 5 Min verhalten, dann HappyGhast
        NeoForge.EVENT_BUS.addListener(
                (ProjectileImpactEvent event) -> {
                    // Only snowball impacts count; the event is not canceled here, so the snowball
                    // still resolves its hit normally.
                    if (!(event.getProjectile() instanceof Snowball)) return;

                    HitResult hitResult = event.getRayTraceResult();
                    if (!(hitResult instanceof EntityHitResult hit)) return;

                    Entity hitEntity = hit.getEntity();
                    if (!(hitEntity instanceof Ghast ghast)) return;
                    // Client-side copies are ignored so counters and particles are handled only on
                    // the server.
                    if (!(ghast.level() instanceof ServerLevel level)) return;

                    CompoundTag data = ghast.getPersistentData();

                    // getInt yields 0 when the key is absent, so a fresh ghast starts at zero
                    // hits.
                    int hits = data.getInt(alexiosmod$SNOWBALLS);

                    // After five hits further snowballs change nothing, which keeps the timer
                    // reset on the fifth hit from happening again.
                    if (hits >= 5) {
                        return;
                    }

                    hits++;
                    data.putInt(alexiosmod$SNOWBALLS, hits);

                    level.sendParticles(
                            ParticleTypes.SNOWFLAKE,
                            ghast.getX(),
                            ghast.getY() + ghast.getBbHeight() / 2.0F,
                            ghast.getZ(),
                            12,
                            0.6, 0.6, 0.6,
                            0.03
                    );

                    // Example: stored hits were 4 and this impact makes 5, so the timer restarts
                    // at 0 and the peaceful flag is written right away instead of waiting for the
                    // next tick.
                    if (hits == 5) {
                        // 5. Schneeballtreffer: 5 Minuten verhalten, dann wird es zum HappyGhast
                        data.putInt(alexiosmod$SNOW_TIMER, 0);
                        data.putBoolean(alexiosmod$PEACEFUL, true);

                        // Direkt beruhigen und Angriffsziel löschen
                        ghast.setTarget(null);
                        ghast.setAggressive(false);
                        ghast.setCharging(false);
                        ghast.setPersistenceRequired();
                    }
                }
        );

        // 2) Ticks: Overworld- und Schneeball-Timer + Verhalten + HappyGhast-Umwandlung
        NeoForge.EVENT_BUS.addListener(
                (EntityTickEvent.Post event) -> {
                    // Runs for every entity after each tick, so the type, side and alive checks
                    // come first to return early for anything that is not a live server ghast.
                    Entity entity = event.getEntity();
                    if (!(entity instanceof Ghast ghast)) return;
                    if (!(ghast.level() instanceof ServerLevel level)) return;
                    if (!ghast.isAlive()) return;

                    CompoundTag data = ghast.getPersistentData();
                    boolean isOverworld = level.dimension() == Level.OVERWORLD;

                    int overworldTicks = data.getInt(alexiosmod$OVERWORLD);
                    int snowballHits = data.getInt(alexiosmod$SNOWBALLS);
                    int snowballTicks = data.getInt(alexiosmod$SNOW_TIMER);

                    // Overworld-Timer zählen (bis 3 Minuten = 3600 Ticks)
                    if (isOverworld && overworldTicks < 3600) {
                        overworldTicks++;
                        data.putInt(alexiosmod$OVERWORLD, overworldTicks);
                        // Making the ghast persistent stops it from despawning while a timer is
                        // running.
                        ghast.setPersistenceRequired();
                    }

                    // Schneeball-Zeiger zählen (nur wenn 5 Treffer + noch nicht fertig)
                    if (snowballHits >= 5 && snowballTicks < alexiosmod$SNOWBALL_TICKS_REQUIRED) {
                        // Advances only between the fifth hit and 6000 ticks, which is five
                        // minutes at 20 ticks per second.
                        snowballTicks++;
                        data.putInt(alexiosmod$SNOW_TIMER, snowballTicks);
                        ghast.setPersistenceRequired();
                    }

                    // Friedlich werden nach 30 Sekunden Overworld oder 5 Schneeballtreffern
                    if ((isOverworld && overworldTicks >= alexiosmod$OVERWORLD_TICKS_REQUIRED)
                            || snowballHits >= 5) {
                        // Example: 600 Overworld ticks (30 seconds) or the fifth snowball sets the
                        // flag; nothing here resets it, so leaving the Overworld later does not
                        // undo it.
                        data.putBoolean(alexiosmod$PEACEFUL, true);
                    }

                    // Read back from data rather than from the condition above, so a flag saved in
                    // an earlier session or written by the impact listener also applies.
                    boolean peaceful = data.getBoolean(alexiosmod$PEACEFUL);

                    // Wenn peaceful aktiv ist: KI-Angriffsziele & Schussgoals entfernen
                    if (peaceful) {
                        // Target and attack state are cleared on every peaceful tick, not just
                        // once, because the target goals left in place can pick a new target.
                        ghast.setTarget(null);
                        ghast.setAggressive(false);
                        ghast.setCharging(false);

                        // The weak set makes the scan run once per loaded instance; a reloaded
                        // ghast is a new object with freshly built goals, so it is scanned again.
                        if (!alexiosmod$goalsStripped.contains(ghast)) {
                            List<Goal> remove = new ArrayList<>();
                            // Goals are matched by a simple class name containing ShootFireball
                            // and collected first, so removeGoal does not modify the set being
                            // iterated.
                            for (WrappedGoal wg : ghast.goalSelector.getAvailableGoals()) {
                                Goal g = wg.getGoal();
                                String n = g.getClass().getSimpleName();
                                if (n.contains("ShootFireball")) {
                                    // Nur die definitiv gefährlichen Goals kappen.
                                    // Schweben, Blockkollision, zufällige Bewegung und Target-Aufhebung bleiben aktiv.
                                    remove.add(g);
                                }
                            }
                            for (Goal g : remove) {
                                ghast.goalSelector.removeGoal(g);
                            }
                            data.putBoolean(alexiosmod$GOALS_REMOVED, true);
                            alexiosmod$goalsStripped.add(ghast);
                        }
                    }

                    // Im Overworld oder nach Schneeball: Verschneiungs-Partikel, minimal zittern
                    boolean freezing = (isOverworld && overworldTicks > 0) || snowballHits >= 5;

                    if (freezing) {
                        // Partikel alle 5 Ticks
                        if (ghast.tickCount % 5 == 0) {
                            level.sendParticles(
                                    ParticleTypes.SNOWFLAKE,
                                    ghast.getX(),
                                    ghast.getY() + ghast.getBbHeight() / 2.0F,
                                    ghast.getZ(),
                                    5,
                                    ghast.getBbWidth() * 0.25,
                                    ghast.getBbHeight() * 0.25,
                                    ghast.getBbWidth() * 0.25,
                                    0.01
                            );
                        }

                        // Zittern: alle 8 Ticks, nicht jeden Tick
                        if (ghast.tickCount % 8 == 0) {
                            // Each nudge adds at most 0.0225 per horizontal axis, since nextDouble
                            // minus 0.5 lies in [-0.5, 0.5) and is scaled by 0.045.
                            double dx = (ghast.getRandom().nextDouble() - 0.5) * 0.045;
                            double dz = (ghast.getRandom().nextDouble() - 0.5) * 0.045;
                            ghast.setDeltaMovement(ghast.getDeltaMovement().add(dx, 0.0, dz));
                        }
                    }

                    // Umwandlung: Overworld 3 Min ODER 5 Schneebälle + 5 Min verschneit
                    boolean overworldRequirementMet = overworldTicks >= 3600;
                    boolean snowballRequirementMet = snowballHits >= 5 && snowballTicks >= alexiosmod$SNOWBALL_TICKS_REQUIRED;

                    if (overworldRequirementMet || snowballRequirementMet) {
                        // Returning leaves the ghast and its counters untouched, so conversion is
                        // retried on every later tick until the type is registered.
                        if (!BuiltInRegistries.ENTITY_TYPE.containsKey(alexiosmod$HAPPY)) return;

                        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(alexiosmod$HAPPY);
                        Entity happy = type.create(level);
                        if (happy == null) return;

                        // The replacement takes the ghast's position, rotation, custom name and
                        // leash holder before it is added to the world.
                        happy.moveTo(ghast.getX(), ghast.getY(), ghast.getZ(), ghast.getYRot(), ghast.getXRot());

                        if (ghast.hasCustomName()) {
                            happy.setCustomName(ghast.getCustomName());
                            happy.setCustomNameVisible(ghast.isCustomNameVisible());
                        }

                        if (happy instanceof Mob mob) {
                            mob.setPersistenceRequired();
                            if (ghast.isLeashed() && ghast.getLeashHolder() != null) {
                                mob.setLeashedTo(ghast.getLeashHolder(), true);
                            }
                        }

                        // The ghast is discarded only if the level accepted the new entity, so a
                        // failed spawn leaves the ghast in place to try again next tick.
                        if (level.addFreshEntity(happy)) {
                            level.sendParticles(
                                    ParticleTypes.HAPPY_VILLAGER,
                                    ghast.getX(),
                                    ghast.getY() + ghast.getBbHeight() / 2.0F,
                                    ghast.getZ(),
                                    40,
                                    1.2, 1.2, 1.2,
                                    0.1
                            );
                            ghast.discard();
                        }
                    }
                }
        );
    }

    // Leinen-Erlaubnis, sobald der Ghast friedlich ist
    public boolean canBeLeashed() {
        // Casts through Object because the mixin class is not a Ghast at compile time; the answer
        // is the saved peaceful flag, so it holds across reloads.
        Ghast ghast = (Ghast) (Object) this;
        return ghast.getPersistentData().getBoolean(alexiosmod$PEACEFUL);
    }
}

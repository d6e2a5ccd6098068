/*
 * Each player tick's end phase passes the player's position, world and entity to executeProcedure,
 * which acts only on players whose stored race value is exactly 5.6. For those players it sets
 * base max health to 6 with a server command and emits one particle at the player. It then scales
 * the biome temperature at the player's block by 100 and picks one of four bands. Each band sets a
 * motion scale and may apply 10-tick effects, and because this reruns every tick those effects
 * last only while the player stays in that band.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.particle.WinterFairyParticlesParticle;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class IfWinterFairyProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in both a START and an END phase, so filtering on END runs the
			// procedure once per player per tick.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// These keys must match the names executeProcedure reads, or it returns early.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present with a null value returns silently, and only an absent key is
		// logged. The same check guards x, y, z and world.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure IfWinterFairy!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure IfWinterFairy!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure IfWinterFairy!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure IfWinterFairy!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure IfWinterFairy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// An Integer is unboxed and widened to double, and any other type is cast to Double, which
		// throws if it is not one.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// This is an exact double comparison, so only a stored 5.6 matches. A missing capability
		// is read as a fresh PlayerVariables.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
			{
				Entity _ent = entity;
				// Runs every tick at permission level 4, and only when the world is not
				// client-side and a server exists.
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
							"attribute @p minecraft:generic.max_health base set 6");
				}
			}
			// One particle with offsets 0.05, 0.11 and 0.05 and a speed of 0.01.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(WinterFairyParticlesParticle.particle, x, y, z, 1, 0.05, 0.11, 0.05, 0.01);
			// thresholds are on the biome temperature at the player's position
			if (100 * world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)).func_225486_c(new BlockPos((int) x, (int) y, (int) z)) <= 15) {
				{
					// Lowest band, up to 15. A temperature of 0.0 gives 0, which selects motion
					// 0.55 plus one effect. The (int) casts truncate toward zero, so x = -3.7
					// samples block -3.
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"scale set pehkui:motion 0.55 @p");
					}
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 10, 0, false, false));
			} else if (100 * world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)).func_225486_c(new BlockPos((int) x, (int) y, (int) z)) <= 50) {
				{
					// Above 15 and up to 50. A temperature of 0.5 gives exactly 50, which selects
					// motion 0.5 with no effect.
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"scale set pehkui:motion 0.5 @p");
					}
				}
			} else if (100 * world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)).func_225486_c(new BlockPos((int) x, (int) y, (int) z)) <= 90) {
				{
					// Above 50 and up to 90. A temperature of 0.8 gives 80, which selects the same
					// 0.5 motion as the band before plus one effect.
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"scale set pehkui:motion 0.5 @p");
					}
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 10, 0, false, false));
			} else {
				{
					// Above 90. A temperature of 2.0 gives 200, which selects the smallest motion,
					// 0.45, plus two effects.
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"scale set pehkui:motion 0.45 @p");
					}
				}
				// Both effects use amplifier 0 with the ambient and particle flags off.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 10, 0, false, false));
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76438_s, 10, 0, false, false));
			}
		}
	}
}

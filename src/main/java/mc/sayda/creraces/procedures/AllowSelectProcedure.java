package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

/**
 * True while the player has not chosen a race, so the race pages offer Select.
 */
public class AllowSelectProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key mapped to null returns false without one;
		// either way Select stays hidden.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure AllowSelect!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A player without the capability is read through fresh defaults instead of failing.
		return ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace == false);
	}
}

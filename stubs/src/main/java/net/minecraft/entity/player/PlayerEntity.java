// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a player, on either side.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz = new PlayerContainer();
	public Container field_71070_bA = field_71069_bz;

	protected PlayerEntity(World world) {
		super(world);
	}

	public void func_71053_j() {
		this.field_71070_bA = this.field_71069_bz;
	}

	public void func_71016_p() {
	}

	public void func_71033_a(GameType gameType) {
	}
}

package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.gui.LegacySelectorGUIGui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * The race select item: using it opens the race grid at the player's block position. The race procedures take one
 * away when a race is chosen.
 */
public class RaceSelectItem extends Item {
	/**
	 * One shared instance; the test expects the registry to hold this same object.
	 */
	public static final Item block = new RaceSelectItem();

	public RaceSelectItem() {
		// Stacks hold at most one.
		super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1));
		setRegistryName("creraces", "race_select");
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
		// The grid's container gets the player's block position, and later pages pass it on.
		CreracesMod.openGui(entity, LegacySelectorGUIGui.containerType, entity.func_233580_cy_());
		// The default result leaves the stack untouched; only choosing a race takes one away.
		return super.func_77659_a(world, entity, hand);
	}
}

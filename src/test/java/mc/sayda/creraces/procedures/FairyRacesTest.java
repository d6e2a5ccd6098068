/*
 * Tests the fairy race procedures and the player variables they set, through the Example harness
 * with its stub server, client and command log. A choice, made through the screens or by calling a
 * Make procedure directly, must set IsRace and HasChoosenRace on both the server and the client
 * copies. It must also run the scale and attribute commands, grant an advancement and take one
 * race select item. Winter Fairy traits are checked tick by tick against the temperature, each
 * procedure is checked for the warning it logs when a dependency is missing, and the last test
 * saves the player to NBT and logs it back in.
 */
package mc.sayda.creraces.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import example.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FairyRacesTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Example game;
	private ServerPlayerEntity player;

	@BeforeEach
	void logIn() {
		game = new Example(new PrintStream(printed));
		// The server player is kept because it is the object the procedures change.
		player = game.server.player;
	}

	private static CreracesModVariables.PlayerVariables variables(PlayerEntity player) {
		return player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Adds up stack sizes across the main inventory, so items split over several stacks still
	 * count once each.
	 */
	private int raceSelectItems() {
		return player.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == RaceSelectItem.block).mapToInt(ItemStack::func_190916_E).sum();
	}

	private String position() {
		return player.func_226277_ct_() + " " + player.func_226278_cu_() + " " + player.func_226281_cx_();
	}

	/**
	 * Each row holds the kind button, the IsRace value it must set, the advancement path and the
	 * say command expected last. D sets 5.1 and A sets 5.5.
	 */
	@ParameterizedTest
	@CsvSource({"D, 5.1, played_day_fairy, say is now a Day Fairy", "A, 5.5, played_autumn_fairy, say is now a Autumn Fairy"})
	void fairySelectMakesTheFirstChoice(String kind, double race, String advancement, String say) {
		// Two items are given; the choice takes one, so one must remain.
		for (String line : new String[]{"give 2", "use", "click Fairy", "click " + kind, "click Select"})
			game.run(line);
		assertEquals(race, variables(player).IsRace);
		assertTrue(variables(player).HasChoosenRace);
		// The client's copy has to match the server's, so the change must reach the client as
		// well.
		assertEquals(race, variables(game.client.field_71439_g).IsRace);
		assertTrue(variables(game.client.field_71439_g).HasChoosenRace);
		// A first choice leaves the player in survival at 0 65 0.
		assertEquals(GameType.SURVIVAL, player.gameType);
		assertEquals("0.0 65.0 0.0", position());
		// The commands must run in exactly this order, with the say line last.
		assertEquals(Arrays.asList("scale set pehkui:height 0.2 @p", "scale set pehkui:width 0.2 @p", "scale set pehkui:motion 0.5 @p",
				"attribute @p forge:reach_distance base set 3", say), game.server.func_195571_aL().ran);
		assertEquals(Collections.singletonList(new ResourceLocation("creraces", advancement)), player.func_192039_O().done());
		assertEquals(1, raceSelectItems());
		assertNull(game.client.field_71462_r);
	}

	@Test
	void aSecondChoiceKeepsGameModeAndPlaceAndTakesAnotherItemAndFliesInTheRain() {
		game.run("give 3");
		// Rain is set before either choice; after the second, field_75101_c (may fly) has to be
		// true.
		player.field_70170_p.raining = true;
		Map<String, Object> dependencies = ImmutableMap.of("entity", player, "world", player.field_70170_p);
		MakeDayFairyProcedure.executeProcedure(dependencies);
		// The game mode and position are changed between the two choices, to show that the second
		// choice leaves them as they are.
		player.func_71033_a(GameType.CREATIVE);
		player.func_70107_b(3.5, 80, 7.5);
		// The command log is cleared, so only the second procedure's commands are checked.
		game.server.func_195571_aL().ran.clear();
		MakeAutumnFairyProcedure.executeProcedure(dependencies);
		assertEquals(5.5, variables(game.client.field_71439_g).IsRace);
		assertEquals(GameType.CREATIVE, player.gameType);
		assertEquals("3.5 80.0 7.5", position());
		assertTrue(player.field_71075_bZ.field_75101_c);
		// A repeat choice must not announce itself.
		assertFalse(game.server.func_195571_aL().ran.contains("say is now a Autumn Fairy"));
		// Three items given, two choices made, so one item is left.
		assertEquals(1, raceSelectItems());
	}

	/**
	 * At 0.1 the player moves faster and regenerates, at 0.4 the motion scale is plain with no
	 * effect, at 0.8 weakness is added, and at 1.0 the player is slower with both weakness and
	 * hunger.
	 */
	@ParameterizedTest
	@CsvSource({"0.1, scale set pehkui:motion 0.55 @p, [regeneration 0 for 10 ticks]", "0.4, scale set pehkui:motion 0.5 @p, []",
			"0.8, scale set pehkui:motion 0.5 @p, [weakness 0 for 10 ticks]", "1.0, scale set pehkui:motion 0.45 @p, '[weakness 0 for 10 ticks, hunger 0 for 10 ticks]'"})
	void winterFairyTraitsFollowTheTemperatureEveryTick(String temperature, String motion, String effects) {
		game.run("race 5.6");
		game.run("temp " + temperature);
		// Two ticks, so each command appears twice and two particles are spawned, one for each
		// tick.
		game.run("tick 2");
		assertEquals(Arrays.asList("attribute @p minecraft:generic.max_health base set 6", motion, "attribute @p minecraft:generic.max_health base set 6",
				motion), game.server.func_195571_aL().ran);
		assertEquals(effects, player.func_70651_bq().toString());
		assertEquals(2, ((ServerWorld) player.field_70170_p).particlesSpawned);
	}

	@Test
	void otherRacesGetNoWinterTraits() {
		// 5.5 is the Autumn Fairy, which gets no commands, effects or particles even at the cold
		// 0.1.
		game.run("race 5.5");
		game.run("temp 0.1");
		game.run("tick 3");
		assertTrue(game.server.func_195571_aL().ran.isEmpty());
		assertTrue(player.func_70651_bq().isEmpty());
		assertEquals(0, ((ServerWorld) player.field_70170_p).particlesSpawned);
	}

	@Test
	void proceduresWarnAndStopWithoutTheirDependencies() {
		PrintStream console = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The logger writes to System.out here, so the output is captured, and the finally block
		// puts the console back.
		System.setOut(new PrintStream(log, true));
		try {
			Map<String, Object> none = Collections.emptyMap();
			MakeDayFairyProcedure.executeProcedure(none);
			// An entity is given but no world, so the warning names world instead.
			MakeAutumnFairyProcedure.executeProcedure(ImmutableMap.of("entity", player));
			IfWinterFairyProcedure.executeProcedure(ImmutableMap.of("entity", player, "x", 0, "y", 0, "z", 0));
			assertFalse(AllowSelectProcedure.executeProcedure(none));
			assertFalse(ShowCloseProcedure.executeProcedure(none));
			assertFalse(ShowFarProcedure.executeProcedure(none));
			// A key mapped to null stops the procedure without a warning, so seven calls give only
			// six warnings.
			MakeDayFairyProcedure.executeProcedure(Collections.singletonMap("entity", null));
		} finally {
			System.setOut(console);
		}
		// \R matches any line break, so the split works with either line ending.
		List<String> warnings = Arrays.asList(log.toString().trim().split("\\R"));
		assertEquals(Arrays.asList("[WARN] Failed to load dependency entity for procedure MakeDayFairy!",
				"[WARN] Failed to load dependency world for procedure MakeAutumnFairy!", "[WARN] Failed to load dependency world for procedure IfWinterFairy!",
				"[WARN] Failed to load dependency entity for procedure AllowSelect!", "[WARN] Failed to load dependency entity for procedure ShowClose!",
				"[WARN] Failed to load dependency entity for procedure ShowFar!"), warnings);
		// None of the aborted calls changed a variable or ran a command.
		assertEquals(0, variables(player).IsRace);
		assertTrue(game.server.func_195571_aL().ran.isEmpty());
	}

	@Test
	void variablesSurviveASaveAndReachTheClientAtLogin() {
		variables(player).IsRace = 5.6;
		variables(player).HasChoosenRace = true;
		// The player is written into the compound that logIn reads back as a new player.
		CompoundNBT save = player.func_189511_e(new CompoundNBT());
		ServerPlayerEntity loaded = game.server.logIn(save);
		assertEquals(5.6, variables(loaded).IsRace);
		assertTrue(variables(loaded).HasChoosenRace);
		// The client copy has to get the values at login, without any sync call in this test.
		assertEquals(5.6, variables(game.client.field_71439_g).IsRace);
		assertTrue(variables(game.client.field_71439_g).HasChoosenRace);
	}
}

/*
 * Drives the race screens through the Example harness, which runs text commands against a stub
 * client and server and keeps each rendered draw as a line. Each test starts with "give 1" and
 * "use", so the race grid is already open. frame() renders once and returns those lines, and
 * drawn() keeps the lines with a given prefix. The tests check which screen each button leads to,
 * how textures and buttons are drawn, and how the chosen-race flag swaps Select and the near
 * arrows for the far arrows.
 */
package mc.sayda.creraces.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.RaceSelectItem;
import mc.sayda.creraces.particle.WinterFairyParticlesParticle;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RaceScreensTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Example game;

	@BeforeEach
	void logIn() {
		// A new harness for each test, so no open screen or player variable carries over from one
		// test to the next.
		game = new Example(new PrintStream(printed));
		game.run("give 1");
		game.run("use");
	}

	/**
	 * render() clears the frame list before drawing, so each call returns only the current
	 * screen's draws.
	 */
	private List<String> frame() {
		game.client.render();
		return game.client.frame;
	}

	private List<String> drawn(String kind) {
		return frame().stream().filter(line -> line.startsWith(kind)).collect(Collectors.toList());
	}

	@Test
	void raceSelectItemOpensTheGridAtThePlayersBlock() {
		assertSame(RaceSelectItem.block, ForgeRegistries.ITEMS.getValue(new ResourceLocation("creraces:race_select")));
		assertSame(WinterFairyParticlesParticle.particle, ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("creraces:winter_fairy_particles")));
		assertSame(LegacySelectorGUIGui.containerType, ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("creraces:legacy_selector_gui")));
		// The server player's open container has to be the grid's type and hold the block where
		// the item was used.
		LegacySelectorGUIGui.GuiContainerMod server = (LegacySelectorGUIGui.GuiContainerMod) game.server.player.field_71070_bA;
		assertEquals("20 70 -13", server.x + " " + server.y + " " + server.z);
		assertInstanceOf(LegacySelectorGUIGuiWindow.class, game.client.field_71462_r);
		LegacySelectorGUIGui.GuiContainerMod client = (LegacySelectorGUIGui.GuiContainerMod) game.client.field_71439_g.field_71070_bA;
		assertEquals("20 70 -13", client.x + " " + client.y + " " + client.z);
		assertSame(game.client.field_71439_g, client.entity);
		assertEquals(2, drawn("texture creraces:textures/stone_tablet.png found 151x200, drawn 151x200").size());
		assertEquals(2, drawn("text \"Select a Race\"").size());
		assertEquals(25, drawn("button").size());
	}

	@Test
	void gridOpensEachRacePageAndArrowsWalkThemInOrder() {
		// Each pair is the grid button's label and the window class it must open, listed in the
		// order the arrows step through them.
		String[][] pages = {{"Fairy", "FairySelectorGUIGuiWindow"}, {"Giant", "GiantSelectorGUIGuiWindow"}, {"Mare", "MareSelectorGUIGuiWindow"},
				{"Orc", "OrcSelectorGUIGuiWindow"}};
		for (String[] page : pages) {
			game.run("use");
			game.run("click " + page[0]);
			assertEquals(page[1], game.client.field_71462_r.getClass().getSimpleName());
			assertFalse(drawn("texture").isEmpty());
			// Every texture must be drawn at its file size or at 0x0; the backreference \1 ties
			// the drawn size to the found size.
			for (String texture : drawn("texture"))
				assertTrue(texture.matches(".* found (\\d+x\\d+), drawn (\\1|0x0) at .*"), texture);
		}
		// The loop starts on Orc, so i=0 expects Fairy, and i=4 wraps round to Fairy again after
		// Orc.
		for (int i = 0; i <= 4; i++) {
			game.run("click >>");
			assertEquals(pages[i % 4][1], game.client.field_71462_r.getClass().getSimpleName());
		}
		// Going back from Fairy wraps to Orc, then steps to Mare.
		game.run("click <<");
		assertEquals("OrcSelectorGUIGuiWindow", game.client.field_71462_r.getClass().getSimpleName());
		game.run("click <<");
		assertEquals("MareSelectorGUIGuiWindow", game.client.field_71462_r.getClass().getSimpleName());
	}

	@Test
	void pixieInfoBackReturnsToTheGrid() {
		game.run("click Pixie");
		assertInstanceOf(PixieInfoGUIGuiWindow.class, game.client.field_71462_r);
		assertEquals(3, drawn("texture creraces:textures/stone_tablet.png found").size());
		game.run("click \"< Back\"");
		assertInstanceOf(LegacySelectorGUIGuiWindow.class, game.client.field_71462_r);
	}

	@Test
	void escapeAndTheGridsBackCloseTheScreen() {
		// 256 is the GLFW code for Escape, and closing the screen must also turn key repeat back
		// off.
		game.run("key 256");
		assertNull(game.client.field_71462_r);
		assertFalse(game.client.field_195559_v.repeatEvents);
		game.run("use");
		game.run("click \"< Back\"");
		assertNull(game.client.field_71462_r);
		// The server player's open container has to be its own inventory container again, so the
		// menu is closed on the server side too.
		assertSame(game.server.player.field_71069_bz, game.server.player.field_71070_bA);
	}

	@Test
	void selectAndNearArrowsShowUntilARaceIsChosenThenTheFarArrows() {
		game.run("click Fairy");
		// Before a choice, Select is 55 wide and the near arrows 35.
		assertEquals("[Select 55, << 35, >> 35]", bottomRow());
		Button select = game.client.drawnButtons.get(0);
		CreracesModVariables.PlayerVariables variables = game.server.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		// The flag is set on the server and synced, so the next frame on the client reflects it.
		variables.HasChoosenRace = true;
		variables.syncPlayerVariables(game.server.player);
		assertEquals("[<< 30, >> 30]", bottomRow());
		game.run("click D");
		// The old Select is clicked by its position after it stopped being drawn, and IsRace stays
		// 0, so a hidden Select does nothing.
		game.client.field_71462_r.func_231044_a_(select.field_230690_l_ + 1, select.field_230691_m_ + 1, 0);
		assertEquals(0, variables.IsRace);
		assertInstanceOf(FairySelectorGUIGuiWindow.class, game.client.field_71462_r);
		game.run("click >>");
		assertInstanceOf(GiantSelectorGUIGuiWindow.class, game.client.field_71462_r);
	}

	/** The drawn buttons of the bottom row, with their widths: the far arrows are 30 wide, the near ones 35. */
	private String bottomRow() {
		frame();
		// Buttons 9 wide are left out, which leaves only the bottom row.
		return game.client.drawnButtons.stream().filter(button -> button.field_230688_j_ != 9)
				.map(button -> button.func_230458_i_().getString() + " " + button.field_230688_j_).collect(Collectors.toList()).toString();
	}

	@Test
	void selectWithoutAKindThatHasAProcedureDoesNothing() {
		// guistate is static and outlives a test, so it is cleared before the value that click N
		// stores is checked.
		FairySelectorGUIGui.guistate.clear();
		game.run("click Fairy");
		game.run("click Select");
		game.run("click N");
		// N stores 8 under "fairy". Select then leaves the race unchosen and the screen open.
		assertEquals(8, FairySelectorGUIGui.guistate.get("fairy"));
		game.run("click Select");
		CreracesModVariables.PlayerVariables variables = game.server.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		assertEquals(0, variables.IsRace);
		assertFalse(variables.HasChoosenRace);
		assertInstanceOf(FairySelectorGUIGuiWindow.class, game.client.field_71462_r);
	}
}

/*
 * Runs the mod from text commands, one a line. The constructor loads the mods and logs one player
 * in from an empty save, and main passes each line of standard input to run, which echoes the line
 * and switches on its first word. Commands that change the game, such as give, use, temp and tick,
 * act on both the server's player and the client's player so the two copies stay alike. Screen and
 * click render the client's current screen before they read what was drawn. Status prints the
 * server player's state and then clears the command, particle and packet records, so each status
 * shows only what happened since the previous one.
 */
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Starts the mod in the Minecraft and Forge stand-in (stubs/) as the game would, logs one player in, then plays that
 * player from one command a line: give N, use, screen, click LABEL [N], key CODE, tick [N], temp T, race R, status.
 */
public class Example {
	public final MinecraftServer server = new MinecraftServer();
	public final Minecraft client = new Minecraft(server);
	private final PrintStream out;

	public Example(PrintStream out) {
		this.out = out;
		// Mods load before the login, so the mod's event handlers are already subscribed when the
		// player is created and logged in.
		ModLoader.loadMods();
		server.logIn(new CompoundNBT());
	}

	public static void main(String[] args) throws IOException {
		Example example = new Example(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			example.run(line);
	}

	public void run(String line) {
		out.println("> " + line);
		// The limit of 2 keeps spaces inside the argument: click "Day Fairy" 2 gives the command
		// click and the argument "Day Fairy" 2. A blank line trims to an empty string, splits to
		// one empty word and hits the empty case.
		String[] words = line.trim().split("\\s+", 2);
		String argument = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "give" :
				// A missing or non-numeric count throws NumberFormatException out of run, and main
				// does not catch it.
				for (int i = 0; i < Integer.parseInt(argument); i++) {
					// Each pass gives one item to the server's player and one to the client's
					// player, so both inventories gain the same count.
					server.player.field_71071_by.func_70441_a(new ItemStack(RaceSelectItem.block));
					client.field_71439_g.field_71071_by.func_70441_a(new ItemStack(RaceSelectItem.block));
				}
				break;
			case "use" :
				use(client.field_71439_g);
				use(server.player);
				break;
			case "screen" :
				client.render();
				out.println("screen: " + (client.field_71462_r == null ? "none" : client.field_71462_r.getClass().getSimpleName()));
				client.frame.forEach(drawn -> out.println("  " + drawn));
				break;
			case "click" :
				click(argument);
				break;
			case "key" :
				// Ignored when no screen is open; otherwise the code goes to the screen with zero
				// for the other two arguments.
				if (client.field_71462_r != null)
					client.field_71462_r.func_231046_a_(Integer.parseInt(argument), 0, 0);
				break;
			case "tick" :
				// With no argument this runs one tick; 0 or a negative count runs none.
				for (int i = argument.isEmpty() ? 1 : Integer.parseInt(argument); i > 0; i--)
					tick();
				break;
			case "temp" :
				for (PlayerEntity player : new PlayerEntity[]{server.player, client.field_71439_g})
					player.field_70170_p.func_226691_t_(player.func_233580_cy_()).temperature = Float.parseFloat(argument);
				break;
			case "race" :
				race(Double.parseDouble(argument));
				break;
			case "status" :
				status();
				break;
			case "" :
				break;
			default :
				out.println("unknown command " + words[0]);
		}
	}

	/** Right-click with the main hand, as the client and then the server do. */
	private void use(PlayerEntity player) {
		// An empty main hand prints a note; otherwise the held item is used with the player, the
		// player's world and the main hand.
		ItemStack held = player.field_71071_by.func_70448_g();
		if (held.func_190926_b())
			out.println("nothing in the main hand");
		else
			held.func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
	}

	/** Clicks the centre of the Nth button of that label in a fresh frame; a label with a space is quoted. */
	private void click(String argument) {
		boolean quoted = argument.startsWith("\"");
		int end = quoted ? argument.indexOf('"', 1) : argument.contains(" ") ? argument.indexOf(' ') : argument.length();
		String label = argument.substring(quoted ? 1 : 0, end);
		// Worked example: for "Day Fairy" 2 the closing quote is at index 10, so the label is Day
		// Fairy and the rest from index 11 trims to 2. For Select with nothing after it, end is
		// the length, the rest is empty and n is 1.
		String rest = argument.substring(Math.min(argument.length(), end + (quoted ? 1 : 0))).trim();
		int n = rest.isEmpty() ? 1 : Integer.parseInt(rest);
		// Rendering first refills drawnButtons from the screen as it is now, so the buttons
		// searched belong to the open page.
		client.render();
		List<Button> buttons = client.drawnButtons.stream().filter(button -> button.func_230458_i_().getString().equals(label)).collect(Collectors.toList());
		if (buttons.size() < n) {
			out.println("no button " + label + " " + n + " drawn");
			return;
		}
		Button button = buttons.get(n - 1);
		// The click lands on the middle: a button drawn at 100, 50 and sized 20 by 20 is clicked
		// at 110.0, 60.0, with mouse button 0.
		client.field_71462_r.func_231044_a_(button.field_230690_l_ + button.field_230688_j_ / 2.0, button.field_230691_m_ + button.field_230689_k_ / 2.0, 0);
	}

	public void tick() {
		for (PlayerEntity player : new PlayerEntity[]{server.player, client.field_71439_g}) {
			// Each player gets a START event, its own tick, then an END event, so handlers of
			// either phase run on both sides.
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			player.func_70071_h_();
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		// The open client screen, if any, ticks once after both players.
		if (client.field_71462_r != null)
			client.field_71462_r.func_231023_e_();
	}

	/** Loads the player from its save with IsRace set to the value, and logs it in again. */
	private void race(double race) {
		// The change goes through a full save and load of the player, and the login event that
		// follows makes the login sync send the new value to the client.
		CompoundNBT save = server.player.func_189511_e(new CompoundNBT());
		save.func_74775_l("ForgeCaps").func_74775_l("creraces:player_variables").func_74780_a("IsRace", race);
		server.player.func_70020_e(save);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(server.player));
	}

	private void status() {
		ServerPlayerEntity player = server.player;
		ServerWorld world = (ServerWorld) player.field_70170_p;
		out.println("server player: " + variables(player) + ", " + player.gameType + " in " + world.func_234923_W_() + " at " + player.func_226277_ct_() + " "
				+ player.func_226278_cu_() + " " + player.func_226281_cx_() + ", allow-flying " + player.field_71075_bZ.field_75101_c);
		out.println("  effects: " + player.func_70651_bq());
		out.println("  race select items: " + player.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == RaceSelectItem.block)
				.mapToInt(ItemStack::func_190916_E).sum());
		out.println("  advancements done: " + player.func_192039_O().done());
		out.println("  commands run: " + server.func_195571_aL().ran);
		out.println("  particles spawned: " + world.particlesSpawned);
		out.println("  packets sent: " + player.field_71135_a.sent);
		out.println("client player: " + variables(client.field_71439_g));
		out.println("screen: " + (client.field_71462_r == null ? "none" : client.field_71462_r.getClass().getSimpleName()));
		// Clearing after printing makes the next status show only what happened since this one.
		server.func_195571_aL().ran.clear();
		world.particlesSpawned = 0;
		player.field_71135_a.sent.clear();
	}

	private static String variables(PlayerEntity player) {
		// Reads the capability that onAttachCapabilities attaches to every player.
		CreracesModVariables.PlayerVariables variables = player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		return "IsRace " + variables.IsRace + ", HasChoosenRace " + variables.HasChoosenRace;
	}
}

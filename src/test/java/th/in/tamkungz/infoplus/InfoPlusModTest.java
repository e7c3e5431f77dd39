/*
 * Runs the stub server once in-process, feeding console lines through standard input and capturing
 * standard output into out, which every test then searches.
 */
package th.in.tamkungz.infoplus;

import static org.junit.Assert.*;

import java.io.*;

import org.junit.*;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.Main;

public class InfoPlusModTest {

	static String out;

	@BeforeClass
	public static void runServer() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Spins one core for the whole run so the reported load stays above zero; as a daemon it
		// never keeps the JVM alive.
		Thread busy = new Thread(() -> { for (;;) {} });
		busy.setDaemon(true);
		busy.start();
		// Lines without a "NAME: " prefix run from the console, while "Steve: " runs the command
		// as that online player, whose denial is printed with a [Steve] prefix.
		System.setIn(new ByteArrayInputStream("info system\nSteve: info system\ninfo system Steve\ninfo system Bob\n".getBytes()));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		// Returns once the input runs out; "Steve" is the only online player, so "Bob" finds no
		// player.
		Main.main(new String[] {"Steve"});
		System.setOut(console);
		out = bytes.toString("UTF-8");
	}

	@Test
	public void consoleReport() {
		// Counts the colored lines printed by the two reports that succeed.
		assertEquals(14, out.lines().filter(line -> line.startsWith("§")).count());
		assertTrue(out.startsWith("§e[InfoPlus] §rSystem info for Unknown\n"));
		assertTrue(out.matches("(?s).* Cores: [1-9]\\d*P/[1-9]\\d*T .*"));
		assertTrue(out.contains("§bJava:§r " + System.getProperty("java.version")));
		assertTrue(out.contains(FabricLoader.GAME_VERSION + " | ModLoader: Fabric " + FabricLoader.LOADER_VERSION));
	}

	@Test
	public void playerDenied() {
		assertTrue(out.contains("[Steve] Unknown or incomplete command: info system\n"));
	}

	@Test
	public void targetReport() {
		assertTrue(out.contains("\n§e[InfoPlus] §rSystem info for Steve\n"));
		assertTrue(out.contains("\nNo player was found\n"));
	}

	@Test
	public void loadWhileBusy() {
		assertTrue(out.contains("Load: "));
		assertFalse(out.matches("(?s).*Load: 0[.,]0%.*"));
	}
}

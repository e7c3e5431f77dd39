// Stand-in for the game's dedicated server: loads the mods, then runs each console line as a command.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class Main {

	// The arguments name the players online; a line "NAME: COMMAND" runs COMMAND as the online player NAME.
	public static void main(String[] args) throws Exception {
		Map<String, class_3222> players = new LinkedHashMap<>();
		for (String name : args) {
			players.put(name, new class_3222(class_2561.method_43470(name)));
		}
		FabricLoader.getInstance().loadMods();
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
			// Registry access and environment are null here, while Fabric passes both.
			callback.register(dispatcher, null, null);
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null; ) {
			int colon = line.indexOf(": ");
			class_3222 player = colon > 0 ? players.get(line.substring(0, colon)) : null;
			class_2168 source = new class_2168(player, players);
			try {
				dispatcher.execute(player != null ? line.substring(colon + 2) : line, source);
			} catch (CommandSyntaxException e) {
				source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
			}
		}
	}
}

// Stand-in for the mod loader: reports the game's and its own version, and starts each mod's main entrypoint.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;

public class FabricLoader {

	public static final String GAME_VERSION = "1.21.1";
	public static final String LOADER_VERSION = "0.16.10";

	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Optional<ModContainer> getModContainer(String id) {
		// Only these two ids are known here, while Fabric knows every loaded mod.
		String version = id.equals("minecraft") ? GAME_VERSION : id.equals("fabricloader") ? LOADER_VERSION : null;
		return Optional.ofNullable(version).map(ModContainer::new);
	}

	// Creates the class named under entrypoints.main of every fabric.mod.json and calls its onInitialize().
	public void loadMods() throws Exception {
		for (URL file : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader in = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
				for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
					((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
				}
			}
		}
	}
}

// Stand-in for the game's command source: who typed the command (null at the console) and the players online.
package net.minecraft;

import java.util.Map;
import java.util.function.Supplier;

public class class_2168 {

	private final class_3222 player;
	public final Map<String, class_3222> players;

	public class_2168(class_3222 player, Map<String, class_3222> players) {
		this.player = player;
		this.players = players;
	}

	public class_3222 method_44023() {
		return player;
	}

	public boolean method_9259(int level) {
		// Every player is level 0 here, unlike game operators.
		return (player == null ? 4 : 0) >= level;
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		String prefix = player != null ? "[" + player.method_5477().getString() + "] " : "";
		System.out.println(prefix + feedback.get().getString());
	}
}

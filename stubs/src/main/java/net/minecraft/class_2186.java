// Stand-in for the game's entity argument: a typed word names an online player.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 {

	public static class_2186 method_9305() {
		return new class_2186();
	}

	public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		class_3222 player = context.getSource().players.get(context.getArgument(name));
		if (player == null) {
			throw new CommandSyntaxException("No player was found");
		}
		return player;
	}
}

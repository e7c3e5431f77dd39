// Stand-in for the game's command manager: makes the nodes of a command.
package net.minecraft;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {

	public static ArgumentBuilder<class_2168> method_9247(String name) {
		return new ArgumentBuilder<>(name, false);
	}

	public static ArgumentBuilder<class_2168> method_9244(String name, class_2186 type) {
		// The type is ignored here, while the game parses with it.
		return new ArgumentBuilder<>(name, true);
	}
}

// Stand-in for the command library's context: who ran the command and the words typed for its arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, String> arguments) {

	public String getArgument(String name) {
		return arguments.get(name);
	}
}

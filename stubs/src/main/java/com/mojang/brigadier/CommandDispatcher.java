// Stand-in for the command library's dispatcher: holds the command tree and runs typed lines through it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {

	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String line, S source) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		Map<String, String> arguments = new HashMap<>();
		for (String word : line.trim().split("\\s+")) {
			// A literal child of that name wins over the argument child; children the source may not use are left out.
			ArgumentBuilder<S> next = null;
			for (ArgumentBuilder<S> child : node.children) {
				if (child.requirement.test(source) && (child.argument ? next == null : child.name.equals(word))) {
					next = child;
				}
			}
			node = next;
			if (node == null) {
				break;
			}
			if (node.argument) {
				arguments.put(node.name, word);
			}
		}
		if (node == null || node.command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + line);
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}

// Stand-in for the game's server player: a name only.
package net.minecraft;

public record class_3222(class_2561 method_5477) {
}

// Stand-in for the loader's mod container, which here is also its metadata and its version.
package net.fabricmc.loader.api;

public record ModContainer(String getFriendlyString) {

	public ModContainer getMetadata() {
		return this;
	}

	public ModContainer getVersion() {
		return this;
	}
}

// Stand-in for Nautilus Studio's SchemaEditor.
package net.mehvahdjukaar.nautilus;

import net.mehvahdjukaar.codecui.SchemaCodec;

public record SchemaEditor(String category, String name, SchemaCodec<?> codec, Side side, String folder) {
	public enum Side {
		CLIENT_RESOURCES
	}
}

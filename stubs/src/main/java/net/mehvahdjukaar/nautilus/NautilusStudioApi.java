// Stand-in for Nautilus Studio's API.
package net.mehvahdjukaar.nautilus;

import java.util.ArrayList;
import java.util.List;

import net.mehvahdjukaar.codecui.SchemaCodec;

public class NautilusStudioApi {
	public static final List<SchemaEditor> EDITORS = new ArrayList<>();

	public static void register(String category, String name, SchemaCodec<?> codec, SchemaEditor.Side side, String folder) {
		EDITORS.add(new SchemaEditor(category, name, codec, side, folder));
	}
}

// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void putString(String key, String value) { values.put(key, value); }
	public void putByte(String key, byte value) { values.put(key, value); }
	/**
	 * Booleans are kept apart from bytes here; Minecraft stores them as bytes 0 or 1.
	 */
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
	public byte getByte(String key) { return values.get(key) instanceof Byte value ? value : 0; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
}

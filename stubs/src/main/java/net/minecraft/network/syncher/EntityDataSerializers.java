// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;

public class EntityDataSerializers {
	private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();
	public static final EntityDataSerializer<Byte> BYTE = register(new EntityDataSerializer<>() {});
	public static final EntityDataSerializer<Boolean> BOOLEAN = register(new EntityDataSerializer<>() {});

	private static <T> EntityDataSerializer<T> register(EntityDataSerializer<T> serializer) {
		registerSerializer(serializer);
		return serializer;
	}

	public static void registerSerializer(EntityDataSerializer<?> serializer) { SERIALIZERS.add(serializer); }
}

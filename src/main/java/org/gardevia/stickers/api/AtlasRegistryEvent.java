/*
 * Fabric event that hands the client TextureManager to listeners that create atlases; the invoker
 * calls each listener in registration order.
 */
package org.gardevia.stickers.api;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.renderer.texture.TextureManager;

public class AtlasRegistryEvent {
	public static final Event<Register> EVENT = EventFactory.createArrayBacked(
			Register.class, events -> manager -> { for (Register event : events) event.register(manager); });

	@FunctionalInterface
	public interface Register {
		void register(TextureManager manager);
	}
}

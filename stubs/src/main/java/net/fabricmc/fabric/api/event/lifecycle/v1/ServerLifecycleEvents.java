// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.CloseableResourceManager;

public class ServerLifecycleEvents {
	public static final Event<ServerStarted> SERVER_STARTED = EventFactory.createArrayBacked(ServerStarted.class, listeners -> server -> {
		for (ServerStarted listener : listeners) listener.onServerStarted(server);
	});

	public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = EventFactory.createArrayBacked(EndDataPackReload.class, listeners -> (server, resourceManager, success) -> {
		for (EndDataPackReload listener : listeners) listener.endDataPackReload(server, resourceManager, success);
	});

	public interface ServerStarted {
		void onServerStarted(MinecraftServer server);
	}

	public interface EndDataPackReload {
		void endDataPackReload(MinecraftServer server, CloseableResourceManager resourceManager, boolean success);
	}
}

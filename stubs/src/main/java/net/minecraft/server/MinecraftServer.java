// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.CloseableResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
	private final RegistryAccess registryAccess = new RegistryAccess();
	private ReloadableServerRegistries.Holder reloadableRegistries;
	private final ServerLevel overworld;

	public MinecraftServer() {
		Bootstrap.bootStrap();
		CloseableResourceManager data = new CloseableResourceManager(PackType.SERVER_DATA);
		DynamicRegistries.SYNCED.forEach(synced -> registryAccess.add(loadRegistry(synced, data)));
		loadReloadable(data);
		// Only one level is created, and SERVER_STARTED fires at once from the constructor with
		// nothing ticking, unlike Minecraft's server.
		overworld = new ServerLevel(this);
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	private <T> Registry<T> loadRegistry(DynamicRegistries.Synced<T> synced, CloseableResourceManager data) {
		Registry<T> registry = new Registry<>(synced.key());
		data.forEachJson(Registries.elementsDirPath(synced.key()), (id, json) -> Registry.register(registry, id, synced.codec().decode(json, registryAccess)));
		return registry;
	}

	// What /reload does: tags and loot tables are read anew.
	public void reloadResources() {
		CloseableResourceManager data = new CloseableResourceManager(PackType.SERVER_DATA);
		loadReloadable(data);
		ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, data, true);
	}

	private void loadReloadable(CloseableResourceManager data) {
		registryAccess.registries().forEach(registry -> loadTags(registry, data));
		Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
		data.forEachJson("loot_table", (id, json) ->
				lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, id), LootTable.fromJson(json.getAsJsonObject(), registryAccess)));
		reloadableRegistries = new ReloadableServerRegistries.Holder(lootTables);
	}

	private <T> void loadTags(Registry<T> registry, CloseableResourceManager data) {
		Codec<Holder<T>> element = RegistryFixedCodec.create(registry.key());
		Map<TagKey<T>, HolderSet<T>> tags = new LinkedHashMap<>();
		data.forEachJson("tags/" + Registries.elementsDirPath(registry.key()), (id, json) -> {
			List<Holder<T>> values = new ArrayList<>();
			// Each value must be a plain id: a #tag reference or an optional object entry throws,
			// and replace is ignored, unlike Minecraft's tag loader.
			json.getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(element.decode(value, registryAccess)));
			tags.put(TagKey.create(registry.key(), id), new HolderSet<>(values));
		});
		registry.tags = tags;
	}

	public RegistryAccess registryAccess() { return registryAccess; }
	public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
	public ServerLevel overworld() { return overworld; }
}

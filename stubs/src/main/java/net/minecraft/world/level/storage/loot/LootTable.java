// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

public record LootTable(List<Pool> pools) {
	public static final LootTable EMPTY = new LootTable(List.of());

	public record Pool(int rolls, List<Entry> entries) {}
	public record Entry(Item item, List<LootItemFunction> functions) {}

	/**
	 * Reads only integer rolls, item entries by name and their functions, while Minecraft also
	 * allows number providers, weights, conditions and other entry types.
	 */
	public static LootTable fromJson(JsonObject json, RegistryAccess registries) {
		Codec<Item> item = (id, access) -> RegistryFixedCodec.create(Registries.ITEM).decode(id, access).value();
		Codec<LootItemFunctionType<?>> functionType = (id, access) ->
				RegistryFixedCodec.create(BuiltInRegistries.LOOT_FUNCTION_TYPE.key()).decode(id, access).value();
		List<Pool> pools = new ArrayList<>();
		for (JsonElement pool : json.getAsJsonArray("pools")) {
			List<Entry> entries = new ArrayList<>();
			for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
				List<LootItemFunction> functions = new ArrayList<>();
				if (entry.getAsJsonObject().has("functions")) {
					for (JsonElement function : entry.getAsJsonObject().getAsJsonArray("functions")) {
						functions.add(functionType.fieldOf("function").decode(function.getAsJsonObject(), registries)
								.codec().decode(function.getAsJsonObject(), registries));
					}
				}
				entries.add(new Entry(item.fieldOf("name").decode(entry.getAsJsonObject(), registries), functions));
			}
			pools.add(new Pool(Codec.INT.fieldOf("rolls").decode(pool.getAsJsonObject(), registries), entries));
		}
		return new LootTable(pools);
	}

	public List<ItemStack> getRandomItems(LootParams params) {
		LootContext context = new LootContext(params);
		List<ItemStack> items = new ArrayList<>();
		for (Pool pool : pools) {
			for (int roll = 0; roll < pool.rolls(); roll++) {
				// Each roll picks an entry with equal chance because weights are never read.
				Entry entry = pool.entries().get(context.getRandom().nextInt(pool.entries().size()));
				ItemStack stack = new ItemStack(entry.item());
				for (LootItemFunction function : entry.functions()) stack = function.apply(stack, context);
				items.add(stack);
			}
		}
		return items;
	}
}

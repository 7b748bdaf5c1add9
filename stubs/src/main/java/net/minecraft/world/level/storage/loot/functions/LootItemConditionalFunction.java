// Stand-in for Minecraft's LootItemConditionalFunction.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
	// No condition type is kept here, so only an empty list decodes.
	private static final Codec<List<LootItemCondition>> CONDITIONS = (json, registries) -> {
		if (!json.getAsJsonArray().isEmpty()) throw new IllegalStateException("unknown loot condition " + json);
		return List.of();
	};

	protected final List<LootItemCondition> predicates;

	protected LootItemConditionalFunction(List<LootItemCondition> predicates) { this.predicates = predicates; }

	protected static <T extends LootItemConditionalFunction> Products.P1<T, List<LootItemCondition>> commonFields(RecordCodecBuilder.Instance<T> instance) {
		return instance.group(CONDITIONS.optionalFieldOf("conditions", List.of()).forGetter(function -> function.predicates));
	}

	protected abstract ItemStack run(ItemStack stack, LootContext context);

	@Override
	public ItemStack apply(ItemStack stack, LootContext context) {
		return predicates.stream().allMatch(condition -> condition.test(context)) ? run(stack, context) : stack;
	}

	public abstract static class Builder<T extends Builder<T>> {
		protected abstract T getThis();

		/**
		 * Always empty here, while Minecraft's builder returns the conditions added through when.
		 */
		protected List<LootItemCondition> getConditions() { return List.of(); }

		public abstract LootItemFunction build();
	}
}

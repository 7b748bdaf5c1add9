// Stand-in for DataFixerUpper's Products.
package com.mojang.datafixers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface Products {

	record P1<O, T1>(MapCodec<T1> t1) {
		public <T2, T3> P3<O, T1, T2, T3> and(P2<O, T2, T3> next) { return new P3<>(t1, next.t1(), next.t2()); }

		/**
		 * The builder made here can only decode, reading every field from the same object, while
		 * DataFixerUpper's also encodes.
		 */
		public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, O> function) {
			return new RecordCodecBuilder<>((json, registries) -> function.apply(t1.decode(json, registries)));
		}
	}

	record P2<O, T1, T2>(MapCodec<T1> t1, MapCodec<T2> t2) {}

	record P3<O, T1, T2, T3>(MapCodec<T1> t1, MapCodec<T2> t2, MapCodec<T3> t3) {
		public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, O> function) {
			return new RecordCodecBuilder<>((json, registries) -> function.apply(
					t1.decode(json, registries), t2.decode(json, registries), t3.decode(json, registries)));
		}
	}

	interface Function3<T1, T2, T3, R> {
		R apply(T1 t1, T2 t2, T3 t3);
	}
}

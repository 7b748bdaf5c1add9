// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public record HolderSet<T>(List<Holder<T>> holders) implements Iterable<Holder<T>> {

	public static <T> HolderSet<T> empty() { return new HolderSet<>(List.of()); }

	@SafeVarargs
	public static <T> HolderSet<T> direct(Holder<T>... holders) { return new HolderSet<>(List.of(holders)); }
	public int size() { return holders.size(); }

	public Optional<Holder<T>> getRandomElement(RandomSource random) {
		return holders.isEmpty() ? Optional.empty() : Optional.of(holders.get(random.nextInt(holders.size())));
	}

	public Iterator<Holder<T>> iterator() { return holders.iterator(); }
}

package eb.cache;

import java.util.List;

/**
 * Where a client cache gets its entries.
 */
public interface IClientCache<K, V> {
	List<CacheEntry<K, V>> listEntries() throws Exception;
}

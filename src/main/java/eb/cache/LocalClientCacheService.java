package eb.cache;

import java.util.List;

/**
 * A cache service whose entries the client makes itself, in values().
 */
public abstract class LocalClientCacheService<K, V> implements IClientCache<K, V> {

	protected abstract List<CacheEntry<K, V>> values() throws Exception;

	public List<CacheEntry<K, V>> listEntries() throws Exception {
		return values();
	}
}

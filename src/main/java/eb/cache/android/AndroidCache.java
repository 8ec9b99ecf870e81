package eb.cache.android;

import android.util.Log;

import eb.cache.CacheEntry;
import eb.cache.IClientCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A named in-memory cache, loaded by initCache() from the service of getClientCacheService();
 * serverCache is null until it has loaded.
 */
public abstract class AndroidCache<K, V> {
	private final String name;
	protected Store<K, V> serverCache;

	/** The loaded entries, in the order the service listed them. */
	protected static class Store<K, V> extends LinkedHashMap<K, V> {
		private static final long serialVersionUID = 1L;

		public List<V> sequenceValues() {
			return new ArrayList<V>(values());
		}
	}

	public AndroidCache(String name) {
		this.name = name;
	}

	protected abstract IClientCache getClientCacheService();

	@SuppressWarnings("unchecked")
	public void initCache() {
		try {
			List<CacheEntry<K, V>> v = getClientCacheService().listEntries();
			if (v != null) {
				Store<K, V> store = new Store<K, V>();
				for (CacheEntry<K, V> e : v) {
					store.put(e.getKey(), e.getValue());
				}
				serverCache = store;
			}
		} catch (Exception e) {
			Log.d("AndroidCache", "loading cache " + name + " failed", e);
		}
	}

	public V get(K key) {
		return serverCache == null ? null : serverCache.get(key);
	}

	public List<V> sequenceValues() {
		return serverCache == null ? null : serverCache.sequenceValues();
	}

	public List<V> values() {
		return sequenceValues();
	}
}

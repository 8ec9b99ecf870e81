package eb.cache;

/**
 * A key and its value, as a cache service lists them.
 */
public class CacheEntry<K, V> {
	private final K key;
	private final V value;

	public CacheEntry(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}
}

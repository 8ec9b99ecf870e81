package eb.entity;

import eb.io.Serializable;

/**
 * A constant: a key (a number, or a string) and its name.
 */
public class ConstantEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private int key;
	private String strKey;
	private String mc;

	public ConstantEntity(short key, String mc) {
		this((int) key, mc);
	}

	public ConstantEntity(int key, String mc) {
		this.key = key;
		this.mc = mc;
	}

	/** A constant keyed by a string; the flag tells it apart from the numeric constructors. */
	public ConstantEntity(String key, String mc, boolean strKey) {
		this.strKey = key;
		this.mc = mc;
	}

	public short getShortKey() {
		return (short) key;
	}

	public int getIntKey() {
		return key;
	}

	public String getMc() {
		return mc;
	}

	public String toString() {
		return mc;
	}
}

package eb.io;

/**
 * Marks entities that are put into Intents and sent over the wire.
 */
public interface Serializable extends java.io.Serializable {
}

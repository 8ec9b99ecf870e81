/*
 * A checked exception for failed row or column lookups in row sets.
 */
package eb.dao;

public class DataAccessException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataAccessException(String msg) {
		super(msg);
	}
}

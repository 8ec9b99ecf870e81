/*
 * Walks a list of row arrays under shared column names. Before the first next() and after the rows
 * run out, any read throws DataAccessException.
 */
package eb.dao;

import java.util.List;

/**
 * A cursor over ResultSetData: next() moves to the next row; columns by name or 0-based index.
 */
public class BaseRowSet {
	private String[] columns;
	private List<Object[]> rows;
	/**
	 * -1 means before the first row; next() must be called before any read.
	 */
	private int row = -1;

	BaseRowSet(String[] columns, List<Object[]> rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public boolean next() {
		// On an empty list the first call returns false and the cursor stays at -1.
		if (row + 1 >= rows.size()) {
			return false;
		}
		row++;
		return true;
	}

	protected Object getObject(String column) throws DataAccessException {
		for (int i = 0; i < columns.length; i++) {
			// Names match ignoring case and the first match wins: with columns {"ID", "NAME"},
			// "name" reads index 1.
			if (columns[i].equalsIgnoreCase(column)) {
				return getObject(i);
			}
		}
		// An unknown name throws rather than returning null, so null always means a stored null.
		throw new DataAccessException("no column " + column);
	}

	protected Object getObject(int index) throws DataAccessException {
		if (row < 0 || row >= rows.size() || index < 0 || index >= columns.length) {
			throw new DataAccessException("no value at row " + row + ", column " + index);
		}
		return rows.get(row)[index];
	}

	public String getString(String column) throws DataAccessException {
		Object o = getObject(column);
		return o == null ? null : o.toString();
	}

	public String getString(int index) throws DataAccessException {
		Object o = getObject(index);
		return o == null ? null : o.toString();
	}
}

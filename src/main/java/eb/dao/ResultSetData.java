package eb.dao;

import eb.io.Serializable;

import java.util.List;

/**
 * The rows of a query with their column names, as sent over the wire.
 */
public class ResultSetData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String[] columns;
	private List<Object[]> rows;

	public ResultSetData(String[] columns, List<Object[]> rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public RowSet toRowSet() {
		return new RowSet(columns, rows);
	}

	public BaseRowSet toBaseRowSet() {
		return toRowSet();
	}
}

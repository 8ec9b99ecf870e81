package eb.dao;

import java.math.BigDecimal;
import java.util.List;

/**
 * A BaseRowSet with typed getters; a null value reads as 0 (null for getBigDecimal).
 */
public class RowSet extends BaseRowSet {

	RowSet(String[] columns, List<Object[]> rows) {
		super(columns, rows);
	}

	public int getInt(String column) throws DataAccessException {
		BigDecimal d = getBigDecimal(column);
		return d == null ? 0 : d.intValue();
	}

	public short getShort(String column) throws DataAccessException {
		return (short) getInt(column);
	}

	public BigDecimal getBigDecimal(String column) throws DataAccessException {
		String s = getString(column);
		return s == null ? null : new BigDecimal(s.trim());
	}
}

/*
 * Holds a chart's series in the order added; getData hands back the live list, not a copy.
 */
package eb.ichartjs;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of a chart.
 */
public class ChartData {
	private final List<LineData> data = new ArrayList<LineData>();

	public void addData(LineData line) {
		data.add(line);
	}

	public List<LineData> getData() {
		return data;
	}
}

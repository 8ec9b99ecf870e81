package eb.ichartjs;

/**
 * A two-dimensional line chart: its series drawn over labels on the x axis, under a title.
 */
public class LineBasic2D {
	private ChartData chartData;
	private String title;
	private String[] labels;
	private float pointRadius;

	/** Starts with no series, title, labels or point marks. */
	public void setDefault() {
		chartData = new ChartData();
		title = "";
		labels = new String[0];
		pointRadius = 0;
	}

	/** Marks each point of the line segments with a dot. */
	public void setDefaultLineSegment() {
		pointRadius = 4;
	}

	public void setChartData(ChartData chartData) {
		this.chartData = chartData;
	}

	public ChartData getChartData() {
		return chartData;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setLabels(String[] labels) {
		this.labels = labels;
	}

	public String[] getLabels() {
		return labels;
	}

	public float getPointRadius() {
		return pointRadius;
	}
}

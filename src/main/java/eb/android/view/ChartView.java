/*
 * Draws a simple line chart from the LineBasic2D given to showChart, inside a margin of PAD on
 * every side. The labels fix the x spacing, and the same spacing is used for the points of every
 * series. All series share one y scale, set by the largest value across all of them.
 */
package eb.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import eb.ichartjs.LineBasic2D;
import eb.ichartjs.LineData;

import java.util.List;

/**
 * Draws a LineBasic2D: the title on top, the labels along the x axis and each series as a line
 * scaled to the largest value.
 */
public class ChartView extends View {
	/**
	 * Margin around the plot area, in pixels; the title sits inside the top margin and the labels
	 * inside the bottom one.
	 */
	private static final float PAD = 40;
	private LineBasic2D chart;

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * invalidate() schedules a redraw, so the new chart appears on the next onDraw.
	 */
	public void showChart(LineBasic2D chart) {
		this.chart = chart;
		invalidate();
	}

	public LineBasic2D getChart() {
		return chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until a chart has been given.
		if (chart == null) {
			return;
		}
		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setColor(Color.BLACK);
		text.setTextSize(20);
		// The title's baseline is at PAD / 2 + 10 = 30 pixels from the top.
		canvas.drawText(chart.getTitle(), PAD, PAD / 2 + 10, text);
		// Plot size after the margins: a 480-pixel-wide view gives w = 400.
		float w = getWidth() - 2 * PAD, h = getHeight() - 2 * PAD;
		float bottom = PAD + h;
		canvas.drawLine(PAD, bottom, PAD + w, bottom, text);
		String[] labels = chart.getLabels();
		// With 5 labels and w = 400, step = 100, so label i sits at x = 40 + 100 * i; a single
		// label gives step 0, which puts every point at the left margin.
		float step = labels.length > 1 ? w / (labels.length - 1) : 0;
		for (int i = 0; i < labels.length; i++) {
			canvas.drawText(labels[i], PAD + i * step, bottom + 25, text);
		}
		// Starts at 0, so when no value is above 0, max stays 0 and every point is drawn on the
		// bottom line.
		double max = 0;
		for (LineData line : chart.getChartData().getData()) {
			for (Number n : line.getData()) {
				max = Math.max(max, n.doubleValue());
			}
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (LineData line : chart.getChartData().getData()) {
			p.setColor(Color.parseColor(line.getColor()));
			p.setStrokeWidth(line.getLineWidth());
			List<Number> v = line.getData();
			float lastX = 0, lastY = 0;
			for (int i = 0; i < v.size(); i++) {
				float x = PAD + i * step;
				// y is value / max of the plot height above the bottom: with h = 300, the value
				// max is drawn at the top and half of max at bottom - 150.
				float y = max > 0 ? (float) (bottom - v.get(i).doubleValue() / max * h) : bottom;
				if (i > 0) {
					canvas.drawLine(lastX, lastY, x, y, p);
				}
				// A dot is drawn at each point only when the chart asks for a positive radius.
				if (chart.getPointRadius() > 0) {
					canvas.drawCircle(x, y, chart.getPointRadius(), p);
				}
				lastX = x;
				lastY = y;
			}
		}
	}
}

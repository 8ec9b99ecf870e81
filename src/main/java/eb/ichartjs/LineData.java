/*
 * One named series of a line chart, its numbers kept in the order added, with a colour that starts
 * as "#000000" and a line width that starts at 1.
 */
package eb.ichartjs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One series of a line chart.
 */
public class LineData {
	private String name;
	private final List<Number> data = new ArrayList<Number>();
	private String color = "#000000";
	private int lineWidth = 1;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addData(Number n) {
		data.add(n);
	}

	/**
	 * Appends the array's items in order; a null array throws, while null items inside it are
	 * kept.
	 */
	public void addData(Number[] ns) {
		data.addAll(Arrays.asList(ns));
	}

	/**
	 * The live list, so a caller's changes alter the series itself.
	 */
	public List<Number> getData() {
		return data;
	}

	/** The colour as "#rrggbb". */
	public void setColor(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public int getLineWidth() {
		return lineWidth;
	}
}

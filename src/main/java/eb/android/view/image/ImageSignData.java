/*
 * Holds one paper's marks in separate lists, one per kind, and writes them to a byte array or
 * reads them back with Data streams. serialize writes the sections in a fixed order: image
 * rectangles, strokes, ticks, crosses, typo marks and words. deserialize reads them in that same
 * order, so the two methods have to change together. Deleted marks are skipped when writing, so a
 * write followed by a read leaves only the valid marks.
 */
package eb.android.view.image;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The marks of one paper (strokes, ticks, crosses, typo marks, words with their text size) and
 * the places of its images, as stored with the paper's grade: serialize() writes the valid marks,
 * deserialize() reads them back.
 */
public class ImageSignData {
	/**
	 * Places of the images, as left, top, right and bottom; isEmpty does not look at them.
	 */
	private final List<RectF> vImage = new ArrayList<RectF>();
	private final List<PointsDrawable> vPoint = new ArrayList<PointsDrawable>();
	private final List<YesDrawable> vYes = new ArrayList<YesDrawable>();
	private final List<NoDrawable> vNo = new ArrayList<NoDrawable>();
	private final List<ErrorDrawable> vError = new ArrayList<ErrorDrawable>();
	private final List<WordDrawable> vWord = new ArrayList<WordDrawable>();

	public List<PointsDrawable> getvPoint() {
		return vPoint;
	}

	public List<YesDrawable> getvYes() {
		return vYes;
	}

	public List<NoDrawable> getvNo() {
		return vNo;
	}

	public List<ErrorDrawable> getvError() {
		return vError;
	}

	public List<WordDrawable> getvWord() {
		return vWord;
	}

	/**
	 * No check is made on the rectangle; it is stored as given.
	 */
	public void addImageInfo(float l, float t, float r, float b) {
		vImage.add(new RectF(l, t, r, b));
	}

	/** True when it holds no valid mark. */
	public boolean isEmpty() {
		// A list that holds only deleted marks counts as empty.
		for (List<? extends AndroidDrawable> v : marks()) {
			for (AndroidDrawable d : v) {
				if (d.isValidate()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A new list of the five mark lists is built on each call, so callers can clear or read the
	 * inner lists but not change which lists are included.
	 */
	private List<List<? extends AndroidDrawable>> marks() {
		List<List<? extends AndroidDrawable>> v = new ArrayList<List<? extends AndroidDrawable>>();
		v.add(vPoint);
		v.add(vYes);
		v.add(vNo);
		v.add(vError);
		v.add(vWord);
		return v;
	}

	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Layout: an int count, then four floats per rectangle. A paper with one tick at (5, 6)
		// and nothing else takes 32 bytes: seven int counts of 4 bytes each and 8 bytes for the
		// point.
		out.writeInt(vImage.size());
		for (RectF r : vImage) {
			out.writeFloat(r.left);
			out.writeFloat(r.top);
			out.writeFloat(r.right);
			out.writeFloat(r.bottom);
		}
		// Each stroke is written as its point count followed by x, y floats; the stroke's
		// first-touch point is not written.
		out.writeInt(valid(vPoint).size());
		for (PointsDrawable pd : valid(vPoint)) {
			out.writeInt(pd.getPoints().size());
			for (PointF p : pd.getPoints()) {
				writePoint(out, p);
			}
		}
		// Ticks, crosses and typo marks each become a count followed by points, in the order given
		// by signs().
		for (List<? extends SignDrawable> v : signs()) {
			out.writeInt(valid(v).size());
			for (SignDrawable sd : valid(v)) {
				writePoint(out, sd.getPoint());
			}
		}
		// Each word is written as its base-line start, its text in modified UTF-8 and its text
		// size.
		out.writeInt(valid(vWord).size());
		for (WordDrawable wd : valid(vWord)) {
			writePoint(out, new PointF(wd.getX(), wd.getY()));
			out.writeUTF(wd.getText());
			out.writeFloat(wd.getTextSize());
		}
		// Closing flushes the Data stream into the byte buffer before the bytes are taken.
		out.close();
		return bytes.toByteArray();
	}

	/** Reads what serialize wrote in place of what it holds; null or no bytes leave no marks. */
	public void deserialize(byte[] data) throws IOException {
		// Everything is cleared first, so the object never mixes old marks with the data it reads.
		vImage.clear();
		for (List<? extends AndroidDrawable> v : marks()) {
			v.clear();
		}
		// Null or empty input leaves the paper with no marks and no image places.
		if (data == null || data.length == 0) {
			return;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		// Truncated data makes a read throw EOFException, and the sections read before it stay
		// filled.
		for (int i = in.readInt(); i > 0; i--) {
			addImageInfo(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
		}
		for (int i = in.readInt(); i > 0; i--) {
			PointsDrawable pd = new PointsDrawable();
			for (int j = in.readInt(); j > 0; j--) {
				PointF p = readPoint(in);
				// The first touch is set to a copy, not the same object as the first path point;
				// offset moves both, so a shared object would move twice.
				if (pd.getPoints().isEmpty()) {
					pd.setPoint(new PointF(p.x, p.y));
				}
				pd.addPoint(p);
			}
			vPoint.add(pd);
		}
		// Ticks, crosses and typo marks are read in the same order that signs() gives serialize.
		for (int i = in.readInt(); i > 0; i--) {
			vYes.add(new YesDrawable(readPoint(in)));
		}
		for (int i = in.readInt(); i > 0; i--) {
			vNo.add(new NoDrawable(readPoint(in)));
		}
		for (int i = in.readInt(); i > 0; i--) {
			vError.add(new ErrorDrawable(readPoint(in)));
		}
		for (int i = in.readInt(); i > 0; i--) {
			PointF p = readPoint(in);
			WordDrawable wd = new WordDrawable();
			wd.setValue(p.x, p.y, in.readUTF());
			// The word only needs its text size from this paint; the colour is chosen when the
			// word is drawn.
			Paint paint = new Paint();
			paint.setTextSize(in.readFloat());
			wd.setDefaultPain(paint);
			vWord.add(wd);
		}
	}

	/**
	 * Must list the kinds in the order deserialize reads them back.
	 */
	private List<List<? extends SignDrawable>> signs() {
		List<List<? extends SignDrawable>> v = new ArrayList<List<? extends SignDrawable>>();
		v.add(vYes);
		v.add(vNo);
		v.add(vError);
		return v;
	}

	/**
	 * Returns a new list, so serialize calls it once for the count and again for the loop; both
	 * calls give the same marks while the lists are unchanged.
	 */
	private static <T extends AndroidDrawable> List<T> valid(List<T> v) {
		List<T> ret = new ArrayList<T>();
		for (T d : v) {
			if (d.isValidate()) {
				ret.add(d);
			}
		}
		return ret;
	}

	private static void writePoint(DataOutputStream out, PointF p) throws IOException {
		out.writeFloat(p.x);
		out.writeFloat(p.y);
	}

	/**
	 * Java evaluates arguments left to right, so x is read before y, matching writePoint.
	 */
	private static PointF readPoint(DataInputStream in) throws IOException {
		return new PointF(in.readFloat(), in.readFloat());
	}
}

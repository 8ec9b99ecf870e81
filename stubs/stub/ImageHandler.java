/*
 * Part of the stand-in marking server (see MarkServer): com.dortavo.pj.service.ServiceGetImage.
 * It renders an answer image showing the candidate number and question group.
 */
package stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class ImageHandler {

	public List<byte[]> getKsImage(int testh, String kmh, String dth, String ksh, String xzt)
			throws IOException {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 400, 300);
		g.setColor(Color.BLACK);
		g.drawString("ksh " + ksh + "  dth " + dth, 20, 30);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		List<byte[]> v = new ArrayList<byte[]>();
		v.add(out.toByteArray());
		return v;
	}
}

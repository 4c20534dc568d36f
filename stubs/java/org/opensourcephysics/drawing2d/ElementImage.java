package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;

/**
 * Stand-in for the OSP ElementImage: a picture drawn at its own pixel size, centred on its position.
 */
public class ElementImage extends Element {
	public Image image;

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Point2D point = pixel(panel);
		if (image != null)
			g.drawImage(image, (int) point.getX() - image.getWidth(null) / 2,
					(int) point.getY() - image.getHeight(null) / 2, null);
	}
}

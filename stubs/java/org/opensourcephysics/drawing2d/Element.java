package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Stand-in for the OSP 2D element base: an element at (x, y) in world units that a DrawingPanel2D draws.
 */
public abstract class Element {
	public double x, y;

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/** The position in the panel's pixels */
	protected Point2D pixel(DrawingPanel2D panel) {
		return panel.worldToPixels().transform(new Point2D.Double(x, y), null);
	}
}

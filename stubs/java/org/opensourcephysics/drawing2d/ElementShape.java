package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the OSP ElementShape: a rectangle sizeX by sizeY whose north-east corner is at (x, y),
 * turned counter-clockwise about that corner by angle radians.
 */
public class ElementShape extends Element {
	public double sizeX, sizeY, angle;
	public Color lineColor = Color.BLACK, fillColor = Color.BLUE;

	/** The rectangle as drawn, in the panel's pixels */
	public Shape pixelShape(DrawingPanel2D panel) {
		Shape shape = new Rectangle2D.Double(x - sizeX, y - sizeY, sizeX, sizeY);
		shape = AffineTransform.getRotateInstance(angle, x, y).createTransformedShape(shape);
		return panel.worldToPixels().createTransformedShape(shape);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Shape shape = pixelShape(panel);
		g.setColor(fillColor);
		g.fill(shape);
		g.setColor(lineColor);
		g.draw(shape);
	}
}

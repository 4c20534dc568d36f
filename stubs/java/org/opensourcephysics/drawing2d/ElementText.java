package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Stand-in for the OSP ElementText: a text that starts at its position, centred on it vertically,
 * its font size in pixels.
 */
public class ElementText extends Element {
	public String text = "";
	public Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
	public Color color = Color.BLACK;

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Point2D point = pixel(panel);
		g.setFont(font);
		g.setColor(color);
		FontMetrics metrics = g.getFontMetrics();
		g.drawString(text, (float) point.getX(),
				(float) point.getY() + (metrics.getAscent() - metrics.getDescent()) / 2f);
	}
}

package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Stand-in for the OSP DrawingPanel2D: a JPanel that maps a world box, y growing upwards, onto its
 * pixels and draws its elements in the order they were added.
 */
public class DrawingPanel2D extends JPanel {
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	/** One scale for x and y, the box growing on one axis to fill the panel */
	public boolean square;
	private final List<Element> elements = new ArrayList<>();

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	public AffineTransform worldToPixels() {
		double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
		if (square)
			scaleX = scaleY = Math.min(scaleX, scaleY);
		return new AffineTransform(scaleX, 0, 0, -scaleY, getWidth() / 2.0 - scaleX * (minimumX + maximumX) / 2,
				getHeight() / 2.0 + scaleY * (minimumY + maximumY) / 2);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (Element element : elements)
			element.draw(this, (Graphics2D) g);
	}
}

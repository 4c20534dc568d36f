package org.colos.ejs.library.control.drawing2d;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * Stand-in for the EJS control library's ControlShape2D: an ElementShape, a RECTANGLE placed by its
 * NORTH_EAST corner. With ENABLED_X, a mouse press inside the drawn shape and a drag move it along x.
 */
public class ControlShape2D extends ControlElement {
	private final ElementShape shape = new ElementShape();
	private boolean enabledX;

	public Object getObject() {
		return shape;
	}

	protected void apply(String property, Object value) throws Exception {
		switch (property) {
		case "x":
			shape.x = toDouble(value);
			break;
		case "y":
			shape.y = toDouble(value);
			break;
		case "sizeX":
			shape.sizeX = toDouble(value);
			break;
		case "sizeY":
			shape.sizeY = toDouble(value);
			break;
		case "transformation":
			shape.angle = toDouble(value);
			break;
		case "lineColor":
			shape.lineColor = toColor(value);
			break;
		case "fillColor":
			shape.fillColor = toColor(value);
			break;
		case "enabledPosition":
			// Only ENABLED_X turns on dragging in this stub; ENABLED_ANY or ENABLED_Y, which the
			// EJS element honours, leave the shape fixed here.
			enabledX = value.equals("ENABLED_X");
			break;
		case "parent":
			DrawingPanel2D panel = (DrawingPanel2D) control.getElement(value.toString()).getObject();
			MouseAdapter mouse = new MouseAdapter() {
				private double pressX = Double.NaN, startX;

				public void mousePressed(MouseEvent e) {
					pressX = enabledX && shape.pixelShape(panel).contains(e.getPoint()) ? e.getX() : Double.NaN;
					startX = shape.x;
				}

				public void mouseDragged(MouseEvent e) {
					if (!Double.isNaN(pressX))
						variableChanged("x", startX + (e.getX() - pressX) / panel.worldToPixels().getScaleX());
				}
			};
			panel.addMouseListener(mouse);
			panel.addMouseMotionListener(mouse);
		}
	}
}

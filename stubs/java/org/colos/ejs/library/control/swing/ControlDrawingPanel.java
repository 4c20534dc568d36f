package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the EJS control library's ControlDrawingPanel: a DrawingPanel2D over the world box
 * that its minimum and maximum properties give. Autoscale stays off.
 */
public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();

	public Object getObject() {
		return panel;
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "minimumX":
			panel.minimumX = toDouble(value);
			break;
		case "maximumX":
			panel.maximumX = toDouble(value);
			break;
		case "minimumY":
			panel.minimumY = toDouble(value);
			break;
		case "maximumY":
			panel.maximumY = toDouble(value);
			break;
		case "square":
			panel.square = Boolean.parseBoolean(value.toString());
		}
	}
}

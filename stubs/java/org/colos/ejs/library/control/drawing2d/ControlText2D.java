package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Stand-in for the EJS control library's ControlText2D: an ElementText, its font "Name,STYLE,size"
 * in pixels, starting at its position (WEST).
 */
public class ControlText2D extends ControlElement {
	private final ElementText text = new ElementText();

	public Object getObject() {
		return text;
	}

	protected void apply(String property, Object value) throws Exception {
		switch (property) {
		case "x":
			text.x = toDouble(value);
			break;
		case "y":
			text.y = toDouble(value);
			break;
		case "text":
			text.text = value.toString();
			break;
		case "font":
			text.font = Font.decode(value.toString().replace(',', '-'));
			break;
		case "lineColor":
			text.color = toColor(value);
		}
	}
}

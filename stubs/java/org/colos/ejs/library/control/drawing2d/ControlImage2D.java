package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;

/**
 * Stand-in for the EJS control library's ControlImage2D: an ElementImage of its imageFile, drawn at
 * its true size.
 */
public class ControlImage2D extends ControlElement {
	private final ElementImage image = new ElementImage();

	public Object getObject() {
		return image;
	}

	protected void apply(String property, Object value) throws Exception {
		if (property.equals("imageFile"))
			image.image = new ImageIcon(control.getResource(value.toString())).getImage();
	}
}

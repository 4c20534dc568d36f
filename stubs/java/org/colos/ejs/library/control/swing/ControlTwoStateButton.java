package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS control library's ControlTwoStateButton: a JButton bound to a boolean
 * variable. While it is true the button shows imageOn and a click runs actionOn; while false,
 * imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private boolean on;

	public ControlTwoStateButton() {
		button.addActionListener(e -> act(properties.get(on ? "actionOn" : "actionOff")));
	}

	public Object getObject() {
		return button;
	}

	protected void apply(String property, Object value) {
		if (property.equals("variable"))
			on = (Boolean) value;
		String image = properties.get(on ? "imageOn" : "imageOff");
		if (image != null)
			button.setIcon(new ImageIcon(getClass().getResource(image)));
	}
}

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
	private ImageIcon iconOn, iconOff;

	public ControlTwoStateButton() {
		button.addActionListener(e -> act(properties.get(on ? "actionOn" : "actionOff")));
	}

	public Object getObject() {
		return button;
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "variable":
			on = (Boolean) value;
			break;
		case "imageOn":
			iconOn = new ImageIcon(getClass().getResource(value.toString()));
			break;
		case "imageOff":
			iconOff = new ImageIcon(getClass().getResource(value.toString()));
			break;
		default:
			return;
		}
		button.setIcon(on ? iconOn : iconOff);
	}
}

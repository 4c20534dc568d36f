package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS control library's ControlButton: a JButton whose click runs its action.
 */
public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(e -> act(properties.get("action")));
	}

	public Object getObject() {
		return button;
	}

	protected void apply(String property, Object value) {
		if (property.equals("text"))
			button.setText(value.toString());
	}
}

package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS control library's ControlPanel: a JPanel with a layout.
 */
public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	public Object getObject() {
		return panel;
	}

	protected void apply(String property, Object value) {
		if (property.equals("layout"))
			panel.setLayout(toLayout(panel, value));
	}
}

package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS control library's ControlFrame: a JFrame. With exit "true", closing it runs
 * the onExit action and ends the program.
 */
public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();

	public Object getObject() {
		return frame;
	}

	protected void apply(String property, Object value) throws Exception {
		// Other frame properties, such as location, are ignored in this stub, whereas the EJS
		// frame applies them.
		switch (property) {
		case "title":
			frame.setTitle(value.toString());
			break;
		case "size":
			String[] size = value.toString().split(",");
			frame.setSize(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
			break;
		case "layout":
			frame.setLayout(toLayout(frame.getContentPane(), value));
			break;
		case "visible":
			frame.setVisible(Boolean.parseBoolean(value.toString()));
			break;
		case "background":
			frame.getContentPane().setBackground(toColor(value));
			break;
		case "exit":
			if (Boolean.parseBoolean(value.toString()))
				frame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						control.call(properties.get("onExit"));
						System.exit(0);
					}
				});
		}
	}
}

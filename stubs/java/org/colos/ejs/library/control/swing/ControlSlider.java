package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS control library's ControlSlider: a JSliderDouble bound both ways to its
 * variable.
 */
public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() {
		slider.addChangeListener(e -> {
			if (!slider.internal)
				variableChanged("variable", slider.value);
		});
	}

	public Object getObject() {
		return slider;
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "format":
			slider.format = new DecimalFormat(value.toString());
			break;
		case "minimum":
			slider.minimum = toDouble(value);
			break;
		case "maximum":
			slider.maximum = toDouble(value);
			break;
		case "value":
			variableChanged("variable", toDouble(value));
		case "variable":
			slider.value = toDouble(value);
			break;
		// Properties such as the slider's press, drag and release actions are ignored in this
		// stub, whereas the EJS slider runs them.
		default:
			return;
		}
		slider.setDoubleValue(slider.value);
	}
}

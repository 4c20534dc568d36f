package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the EJS control library's JSliderDouble: a JSlider over doubles from minimum to
 * maximum, labelled with its value.
 */
public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	double minimum, maximum = 1, value;
	DecimalFormat format = new DecimalFormat();
	boolean internal;
	private final TitledBorder label = BorderFactory.createTitledBorder("");

	JSliderDouble() {
		super(0, STEPS, 0);
		setBorder(label);
	}

	public double getDoubleValue() {
		return value;
	}

	/** Moves the knob to the value without taking it for the user's */
	void setDoubleValue(double value) {
		this.value = value;
		internal = true;
		setValue((int) Math.round(STEPS * (value - minimum) / (maximum - minimum)));
		internal = false;
		label();
	}

	protected void fireStateChanged() {
		if (!internal) {
			value = minimum + getValue() * (maximum - minimum) / STEPS;
			label();
		}
		super.fireStateChanged();
	}

	private void label() {
		label.setTitle(format.format(value));
		repaint();
	}
}

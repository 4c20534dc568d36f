package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the EJS control library's element base. A property value is a %target.method()%
 * call, made again at every update, the name of a variable of the table, bound to it, or else a
 * literal.
 */
public abstract class ControlElement {
	protected EjsControl control;
	protected final Map<String, String> properties = new LinkedHashMap<>();

	/** The Swing component or drawing element */
	public abstract Object getObject();

	/** Gives the property its value: a literal string, or the value of a variable or a call */
	protected abstract void apply(String property, Object value) throws Exception;

	public ControlElement setProperty(String property, String value) {
		properties.put(property, value);
		if ("parent".equals(property))
			addTo(control.getElement(value).getObject());
		take(property, value);
		return this;
	}

	/** Takes in again the properties bound to a variable or a call */
	void update() {
		for (Map.Entry<String, String> property : properties.entrySet())
			if (property.getValue().startsWith("%") || control.values.containsKey(property.getValue()))
				take(property.getKey(), property.getValue());
	}

	private void take(String property, String value) {
		try {
			apply(property, value.startsWith("%") ? control.call(value.substring(1, value.length() - 1))
					: control.values.getOrDefault(value, value));
		} catch (Exception e) {
			throw new RuntimeException(property + " " + value, e);
		}
	}

	/** Adds a component at the BorderLayout place that its position names, or a drawing element to its panel */
	private void addTo(Object parent) {
		String position = properties.get("position");
		if (getObject() instanceof Component)
			((Container) parent).add((Component) getObject(),
					position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1));
		else
			((DrawingPanel2D) parent).addElement((Element) getObject());
	}

	/** The user changed the variable that the property is bound to */
	protected void variableChanged(String property, Object value) {
		String variable = properties.get(property);
		control.values.put(variable, value);
		if (control.updateSimulation) {
			control.blockVariable(variable);
			act(control.listeners.get(variable));
		}
	}

	/** Runs a user's action, then the element's second action */
	protected void act(String action) {
		if (control.updateSimulation) {
			control.call(action);
			control.call(properties.get("_ejs_SecondAction_"));
		}
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	/** A colour name such as "green", or "r,g,b,a" */
	protected static Color toColor(Object value) throws Exception {
		String[] parts = value.toString().split(",");
		if (parts.length == 1)
			return (Color) Color.class.getField(parts[0]).get(null);
		return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
				Integer.parseInt(parts[3]));
	}

	/** "border", "GRID:rows,cols,hgap,vgap" or "HBOX" */
	protected static LayoutManager toLayout(Container target, Object value) {
		String layout = value.toString();
		if (layout.startsWith("GRID:")) {
			String[] parts = layout.substring(5).split(",");
			return new GridLayout(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
					Integer.parseInt(parts[3]));
		}
		return layout.equals("HBOX") ? new BoxLayout(target, BoxLayout.X_AXIS) : new BorderLayout();
	}
}

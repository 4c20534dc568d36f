package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the EJS control library's EjsControl: a table of variables, the elements of a view
 * and the targets that their actions call.
 */
public class EjsControl {
	private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
	private final Object simulation;
	private final Map<String, Object> targets = new HashMap<>();
	final Map<String, Object> values = new HashMap<>();
	final Map<String, String> listeners = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	boolean updateSimulation = true;
	private URL codebase;

	/** The simulation is the target of actions that name none */
	public EjsControl(Object simulation, String _string, Frame _frame) {
		this.simulation = simulation;
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	public double getDouble(String name) {
		return ((Number) values.get(name)).doubleValue();
	}

	public int getInt(String name) {
		return ((Number) values.get(name)).intValue();
	}

	public boolean getBoolean(String name) {
		return (Boolean) values.get(name);
	}

	/** Copies the model's values into the table; the view does it */
	public void propagateValues() {
	}

	/** Keeps a variable that the user changed from being overwritten by the model; the view does it */
	public void blockVariable(String variable) {
	}

	public void initialize() {
	}

	public void addElementsMenuEntries() {
	}

	public void reset() {
	}

	/** While false, nothing that the user changes reaches the model */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	public void setUserCodebase(URL codebase) {
		this.codebase = codebase;
	}

	/** The action runs when the user changes the variable */
	public void addListener(String variable, String action) {
		listeners.put(variable, action);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	/** Takes in the model's values, then every element's properties, then repaints, on the event dispatch thread */
	public void update() {
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(this::update);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return;
		}
		propagateValues();
		for (ControlElement element : elements.values())
			element.update();
		for (ControlElement element : elements.values())
			if (element.getObject() instanceof Window) {
				((Window) element.getObject()).validate();
				((Window) element.getObject()).repaint();
			}
	}

	/** A relative file, read against the user codebase when it is set, else from the classpath */
	public URL getResource(String file) throws MalformedURLException {
		if (codebase != null)
			return new URL(codebase, file);
		return EjsControl.class.getResource("/" + file.replaceFirst("^\\./", ""));
	}

	/**
	 * Calls an action such as _model.method() or apply("x"): a method with no argument or one
	 * quoted string, on the named target or else the simulation. Returns what the method returns.
	 */
	public Object call(String action) {
		if (action == null)
			return null;
		Matcher matcher = ACTION.matcher(action);
		if (!matcher.matches())
			throw new IllegalArgumentException(action);
		Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
		Object[] arguments = matcher.group(3) == null ? new Object[0] : new Object[] { matcher.group(3) };
		try {
			for (Method method : target.getClass().getMethods())
				if (method.getName().equals(matcher.group(2)) && method.getParameterCount() == arguments.length) {
					method.setAccessible(true);
					return method.invoke(target, arguments);
				}
		} catch (Exception e) {
			throw new RuntimeException(action, e);
		}
		throw new IllegalArgumentException(action);
	}
}

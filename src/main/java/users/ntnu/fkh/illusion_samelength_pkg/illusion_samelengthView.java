/*
 * Builds the window for a drawing-based simulation and keeps a set of named control variables in
 * step with public fields of the model object. The constructor links view and model both ways and
 * resets the model. It then builds the Swing and drawing elements on the event dispatch thread and
 * registers one listener per variable name. When a control changes, read(String) copies that value
 * into the matching model field. propagateValues copies model fields back into the controls,
 * skipping any name that blockVariable has frozen. The same 23 names appear in the listeners,
 * read(String), propagateValues, blockVariable, the flag fields and reset, so adding or renaming a
 * variable means editing all six places.
 */
package users.ntnu.fkh.illusion_samelength_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * View half of the simulation: it owns the controls, while the simulation object and the model
 * supply the values and the actions they invoke.
 */
class illusion_samelengthView extends EjsControl implements View {
	/**
	 * Kept so propagateValues can report the play and pause state to the controls.
	 */
	private illusion_samelengthSimulation _simulation;
	/**
	 * Model whose public fields are read and written directly by name in read(String) and
	 * propagateValues.
	 */
	private illusion_samelength _model;

	// Declaration of the variables needed for the graphical interface 
	public Component drawingFrame;
	/**
	 * Handles to the objects created in createControl, cast from each element's getObject(). They
	 * stay null until createControl has run.
	 */
	public DrawingPanel2D drawingPanel;
	public ElementImage image;
	public ElementShape shape;
	public ElementText text;
	public JPanel panel;
	public JPanel panel2;
	public JButton reset;
	public JButton twoStateButton;
	public JPanel panel3;
	public JSliderDouble sliderw;
	public JSliderDouble sliderc;

	// Constructor
	public illusion_samelengthView(illusion_samelengthSimulation _simulation, String _string,
			Frame _frame) {
		// The base class receives the simulation, the string argument and the parent frame before
		// any model linking happens below.
		super(_simulation, _string, _frame);
		this._simulation = _simulation;
		// The model is fetched from the simulation and given a back-reference to this view, so
		// model code can reach the controls.
		_model = (illusion_samelength) _simulation.getModel();
		_model._view = this;
		// The names "_simulation" and "_model" are what action strings such as "_model._onExit()"
		// in createControl refer to, so they must be registered before the controls are built.
		addTarget("_simulation", this._simulation);
		addTarget("_model", _model);
		// The model is reset before initialize() and the first update(), so those see initial
		// field values rather than Java defaults.
		_model._resetModel();
		initialize();
		// Pushing values to the simulation is switched off while the view is half built and
		// switched back on after the controls exist.
		setUpdateSimulation(false);
		try {
			// When the jnlp.codebase property is absent or not a valid URL, the exception is
			// caught and ignored, and the user codebase stays unset.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception e) {
		}
		// This first update() runs before any control element exists.
		update();
		// Controls are created on the event dispatch thread. invokeAndWait blocks the constructor
		// until createControl finishes, so the steps after this point can rely on every element
		// being present.
		if (SwingUtilities.isEventDispatchThread())
			createControl();
		else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException e) {
				// On either exception the stack trace is printed and construction continues,
				// possibly with some elements missing.
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		addElementsMenuEntries();
		// A second update() now reaches the newly created controls, and only after that is
		// simulation updating re-enabled.
		update();
		setUpdateSimulation(true);
		// Each listener's action string calls apply with the same name. Every name here must also
		// have a branch in read(String) and a flag, or a change to that control will not reach the
		// model.
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("size2", "apply(\"size2\")");
		addListener("pi", "apply(\"pi\")");
		addListener("npt", "apply(\"npt\")");
		addListener("w", "apply(\"w\")");
		addListener("c", "apply(\"c\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("show", "apply(\"show\")");
		addListener("c2", "apply(\"c2\")");
		addListener("x2", "apply(\"x2\")");
		addListener("y2", "apply(\"y2\")");
		addListener("T", "apply(\"T\")");
		addListener("vx", "apply(\"vx\")");
		addListener("vy", "apply(\"vy\")");
		addListener("omega", "apply(\"omega\")");
	}

	/**
	 * This method reads the variables and applies them to the model variables
	 * that define the simulation 
	 */
	public void read() {
	}

	/**
	 * This method reads one variable and applies it to the corresponding
	 * model variable that defines the simulation 
	 */
	public void read(String _name) {
		// The if blocks are independent and each compares one fixed name, so an unknown name
		// changes nothing. A match copies the control value into the model field and sets that
		// name's flag back to true, which lifts any block set by blockVariable.
		if ("range".equals(_name)) {
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		if ("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if ("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("ymin".equals(_name)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if ("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if ("t".equals(_name)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("size".equals(_name)) {
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if ("size2".equals(_name)) {
			_model.size2 = getDouble("size2");
			__size2_canBeChanged__ = true;
		}
		if ("pi".equals(_name)) {
			_model.pi = getDouble("pi");
			__pi_canBeChanged__ = true;
		}
		if ("npt".equals(_name)) {
			// npt is the only integer variable here and is read with getInt; show uses getBoolean;
			// all other names are doubles.
			_model.npt = getInt("npt");
			__npt_canBeChanged__ = true;
		}
		if ("w".equals(_name)) {
			_model.w = getDouble("w");
			__w_canBeChanged__ = true;
		}
		if ("c".equals(_name)) {
			_model.c = getDouble("c");
			__c_canBeChanged__ = true;
		}
		if ("x".equals(_name)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("y".equals(_name)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("show".equals(_name)) {
			_model.show = getBoolean("show");
			__show_canBeChanged__ = true;
		}
		if ("c2".equals(_name)) {
			_model.c2 = getDouble("c2");
			__c2_canBeChanged__ = true;
		}
		if ("x2".equals(_name)) {
			_model.x2 = getDouble("x2");
			__x2_canBeChanged__ = true;
		}
		if ("y2".equals(_name)) {
			_model.y2 = getDouble("y2");
			__y2_canBeChanged__ = true;
		}
		if ("T".equals(_name)) {
			_model.T = getDouble("T");
			__T_canBeChanged__ = true;
		}
		if ("vx".equals(_name)) {
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if ("vy".equals(_name)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if ("omega".equals(_name)) {
			_model.omega = getDouble("omega");
			__omega_canBeChanged__ = true;
		}
	}

	/**
	 * This method reads the model variables and applies them to the values of the control variables
	 */
	public void propagateValues() {
		// Playing and paused state are pushed on every call, with no flag guarding them.
		// twoStateButton is bound to "_isPaused", so its icon follows the simulation state.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each model value reaches its control only while the name's flag is true. A blocked
		// control keeps whatever value the user entered.
		if (__range_canBeChanged__)
			setValue("range", _model.range);
		if (__xmin_canBeChanged__)
			setValue("xmin", _model.xmin);
		if (__xmax_canBeChanged__)
			setValue("xmax", _model.xmax);
		if (__ymin_canBeChanged__)
			setValue("ymin", _model.ymin);
		if (__ymax_canBeChanged__)
			setValue("ymax", _model.ymax);
		if (__t_canBeChanged__)
			setValue("t", _model.t);
		if (__dt_canBeChanged__)
			setValue("dt", _model.dt);
		if (__size_canBeChanged__)
			setValue("size", _model.size);
		if (__size2_canBeChanged__)
			setValue("size2", _model.size2);
		if (__pi_canBeChanged__)
			setValue("pi", _model.pi);
		if (__npt_canBeChanged__)
			setValue("npt", _model.npt);
		if (__w_canBeChanged__)
			setValue("w", _model.w);
		if (__c_canBeChanged__)
			setValue("c", _model.c);
		if (__x_canBeChanged__)
			setValue("x", _model.x);
		if (__y_canBeChanged__)
			setValue("y", _model.y);
		if (__show_canBeChanged__)
			setValue("show", _model.show);
		if (__c2_canBeChanged__)
			setValue("c2", _model.c2);
		if (__x2_canBeChanged__)
			setValue("x2", _model.x2);
		if (__y2_canBeChanged__)
			setValue("y2", _model.y2);
		if (__T_canBeChanged__)
			setValue("T", _model.T);
		if (__vx_canBeChanged__)
			setValue("vx", _model.vx);
		if (__vy_canBeChanged__)
			setValue("vy", _model.vy);
		if (__omega_canBeChanged__)
			setValue("omega", _model.omega);
	}

	/**
	 * This method blocks the given variable so that its control value is not
	 * overwritten from the model until it is read again
	 */
	public void blockVariable(String _var) {
		// Each match clears one flag. The block lasts until read(String) sees that name again or
		// reset() sets every flag to true; an unknown name has no effect.
		if ("range".equals(_var))
			__range_canBeChanged__ = false;
		if ("xmin".equals(_var))
			__xmin_canBeChanged__ = false;
		if ("xmax".equals(_var))
			__xmax_canBeChanged__ = false;
		if ("ymin".equals(_var))
			__ymin_canBeChanged__ = false;
		if ("ymax".equals(_var))
			__ymax_canBeChanged__ = false;
		if ("t".equals(_var))
			__t_canBeChanged__ = false;
		if ("dt".equals(_var))
			__dt_canBeChanged__ = false;
		if ("size".equals(_var))
			__size_canBeChanged__ = false;
		if ("size2".equals(_var))
			__size2_canBeChanged__ = false;
		if ("pi".equals(_var))
			__pi_canBeChanged__ = false;
		if ("npt".equals(_var))
			__npt_canBeChanged__ = false;
		if ("w".equals(_var))
			__w_canBeChanged__ = false;
		if ("c".equals(_var))
			__c_canBeChanged__ = false;
		if ("x".equals(_var))
			__x_canBeChanged__ = false;
		if ("y".equals(_var))
			__y_canBeChanged__ = false;
		if ("show".equals(_var))
			__show_canBeChanged__ = false;
		if ("c2".equals(_var))
			__c2_canBeChanged__ = false;
		if ("x2".equals(_var))
			__x2_canBeChanged__ = false;
		if ("y2".equals(_var))
			__y2_canBeChanged__ = false;
		if ("T".equals(_var))
			__T_canBeChanged__ = false;
		if ("vx".equals(_var))
			__vx_canBeChanged__ = false;
		if ("vy".equals(_var))
			__vy_canBeChanged__ = false;
		if ("omega".equals(_var))
			__omega_canBeChanged__ = false;
	}

	/**
	 * All flags start true, so every variable is propagated until something blocks it.
	 */
	private boolean __range_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __size_canBeChanged__ = true;
	private boolean __size2_canBeChanged__ = true;
	private boolean __pi_canBeChanged__ = true;
	private boolean __npt_canBeChanged__ = true;
	private boolean __w_canBeChanged__ = true;
	private boolean __c_canBeChanged__ = true;
	private boolean __x_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __show_canBeChanged__ = true;
	private boolean __c2_canBeChanged__ = true;
	private boolean __x2_canBeChanged__ = true;
	private boolean __y2_canBeChanged__ = true;
	private boolean __T_canBeChanged__ = true;
	private boolean __vx_canBeChanged__ = true;
	private boolean __vy_canBeChanged__ = true;
	private boolean __omega_canBeChanged__ = true;

	/*
	 * This method creates all the elements of the graphical interface.
	 */
	private void createControl() {
		// A hidden 100x100 frame that waits for reset. It is built first, before the visible
		// frame.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true")
				.setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// Main window, 503 by 340 pixels with border layout. When it is closed, "_model._onExit()"
		// runs.
		drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true")
				.setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true")
				.setProperty("size", "503,340").getObject();
		// Autoscaling is off, so the visible range comes only from the values named xmin, xmax,
		// ymin and ymax. "square" keeps the same scale on both axes.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "drawingFrame").setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax")
				.setProperty("minimumY", "ymin").setProperty("maximumY", "ymax")
				.setProperty("square", "true").getObject();
		// A GIF loaded from the relative path ./_data/samelength.gif and drawn at its true pixel
		// size.
		image = (ElementImage) addElement(new ControlImage2D(), "image")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
				.setProperty("trueSize", "true").setProperty("imageFile", "./_data/samelength.gif").getObject();
		// A rectangle placed at x, y with width w and height size2, and transformation bound to c.
		// Only the x position is enabled for interaction, with sensitivity 0. The colours are
		// given as red, green, blue and alpha, and alpha 128 makes the fill half transparent.
		shape = (ElementShape) addElement(new ControlShape2D(), "shape")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
				.setProperty("x", "x").setProperty("y", "y").setProperty("sizeX", "w")
				.setProperty("sizeY", "size2").setProperty("transformation", "c")
				.setProperty("enabledPosition", "ENABLED_X").setProperty("sensitivity", "0")
				.setProperty("style", "RECTANGLE").setProperty("elementposition", "NORTH_EAST")
				.setProperty("lineColor", "255,255,0,128").setProperty("fillColor", "255,255,0,128").getObject();
		// The vertical position is the result of a model method, evaluated from the %...%
		// expression. pixelSize makes the text size fixed in pixels instead of in world units.
		text = (ElementText) addElement(new ControlText2D(), "text")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
				.setProperty("x", "0").setProperty("y", "%_model._method_for_text_y()%")
				.setProperty("pixelSize", "true").setProperty("text", "Does AB > CD?")
				.setProperty("font", "Monospaced,BOLD,22").setProperty("elementposition", "WEST")
				.setProperty("lineColor", "BLUE").getObject();
		// Bottom strip of the frame. panel2 sits on its east side with a grid layout for the
		// buttons, and panel3 fills its centre with a horizontal box for the sliders.
		panel = (JPanel) addElement(new ControlPanel(), "panel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
				.setProperty("parent", "drawingFrame").setProperty("layout", "border").getObject();
		panel2 = (JPanel) addElement(new ControlPanel(), "panel2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east")
				.setProperty("parent", "panel").setProperty("layout", "GRID:1,0,0,0").getObject();
		// Clicking the button runs the model's reset action method.
		reset = (JButton) addElement(new ControlButton(), "reset")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "panel2").setProperty("text", "reset")
				.setProperty("action", "_model._method_for_reset_action()").getObject();
		// The button is bound to "_isPaused". It runs actionOn or actionOff depending on its state
		// and shows the play or pause icon from the library's resource path.
		twoStateButton = (JButton) addElement(new ControlTwoStateButton(), "twoStateButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel2")
				.setProperty("variable", "_isPaused")
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
				.setProperty("actionOn", "_model._method_for_twoStateButton_actionOn()")
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
				.setProperty("actionOff", "_model._method_for_twoStateButton_actionOff()").getObject();
		panel3 = (JPanel) addElement(new ControlPanel(), "panel3")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "panel").setProperty("layout", "HBOX").getObject();
		// The slider for w runs from 0 up to a maximum computed by a model method, and its label
		// is formatted by the pattern "w=0.00".
		sliderw = (JSliderDouble) addElement(new ControlSlider(), "sliderw")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel3")
				.setProperty("variable", "w").setProperty("minimum", "0.0")
				.setProperty("maximum", "%_model._method_for_sliderw_maximum()%").setProperty("format", "w=0.00")
				.getObject();
		// The slider for c starts at the literal value given here and runs from 0 to the value of
		// the variable named pi, not a constant.
		sliderc = (JSliderDouble) addElement(new ControlSlider(), "sliderc")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel3")
				.setProperty("variable", "c").setProperty("value", "1.079985306524563").setProperty("minimum", "0.0")
				.setProperty("maximum", "pi").setProperty("format", "c=0.00").getObject();
	}

	/*
	 * This method restores the initial properties of the elements and unblocks all variables.
	 */
	public void reset() {
		// Only properties set to constant literals in createControl are restored. Properties bound
		// to variables, such as the panel bounds, shape position and slider maxima, are left to
		// follow their variables.
		getElement("drawingFrame").setProperty("title", "Frame").setProperty("visible", "true");
		getElement("drawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false")
				.setProperty("square", "true");
		getElement("image").setProperty("trueSize", "true").setProperty("imageFile", "./_data/samelength.gif");
		getElement("shape").setProperty("enabledPosition", "ENABLED_X").setProperty("sensitivity", "0")
				.setProperty("style", "RECTANGLE").setProperty("elementposition", "NORTH_EAST")
				.setProperty("lineColor", "255,255,0,128").setProperty("fillColor", "255,255,0,128");
		getElement("text").setProperty("x", "0").setProperty("pixelSize", "true")
				.setProperty("text", "Does AB > CD?").setProperty("font", "Monospaced,BOLD,22")
				.setProperty("elementposition", "WEST").setProperty("lineColor", "BLUE");
		getElement("panel");
		getElement("panel2");
		getElement("reset").setProperty("text", "reset");
		getElement("twoStateButton")
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("panel3");
		getElement("sliderw").setProperty("minimum", "0.0").setProperty("format", "w=0.00");
		// The starting value of sliderc is set again to the same literal used in createControl.
		getElement("sliderc").setProperty("value", "1.079985306524563")
				.setProperty("minimum", "0.0").setProperty("format", "c=0.00");
		// Every flag is set back to true, so blocks from blockVariable do not outlast a reset.
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__size2_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__w_canBeChanged__ = true;
		__c_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__show_canBeChanged__ = true;
		__c2_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y2_canBeChanged__ = true;
		__T_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		// The base class reset runs last, after the element properties and flags have been
		// restored.
		super.reset();
	}

} // End of class illusion_samelengthView

package org.colos.ejs.library;

/**
 * Stand-in for the EJS control library's View: what the stand-in Simulation calls on its view.
 */
public interface View {
	void update();

	void reset();

	void read(String _variable);
}

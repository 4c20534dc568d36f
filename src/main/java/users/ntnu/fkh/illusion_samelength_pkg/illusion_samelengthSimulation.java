package users.ntnu.fkh.illusion_samelength_pkg;

import org.colos.ejs.library.Simulation;

/**
 * Plays the model: creates its view, steps it and resets it.
 */
class illusion_samelengthSimulation extends Simulation {
	private final illusion_samelength _model;

	public illusion_samelengthSimulation(illusion_samelength _model) {
		this._model = _model;
		setModel(_model);
		// The view is built with the simulation, so it exists once the model's constructor
		// returns.
		setView(new illusion_samelengthView(this, null, null));
	}

	protected void step() {
		_model._step();
	}

	protected void resetModel() {
		_model._resetModel();
	}
}

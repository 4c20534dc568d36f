package org.colos.ejs.library;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the EJS control library's Simulation: plays, pauses and resets a model and keeps its
 * view up to date. The subclass tells it how to step and reset the model.
 */
public abstract class Simulation implements Runnable {
	private Object model;
	private View view;
	private volatile Thread thread;

	/** One step of the model's evolution */
	protected abstract void step();

	/** Gives the model's variables their starting values */
	protected abstract void resetModel();

	public void setModel(Object model) {
		this.model = model;
	}

	public Object getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
	}

	public boolean isPlaying() {
		return thread != null;
	}

	public boolean isPaused() {
		return thread == null;
	}

	public void play() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void pause() {
		thread = null;
	}

	/** Steps the model and updates the view, on the event dispatch thread, about every 50 ms until paused */
	public void run() {
		Thread me = Thread.currentThread();
		while (thread == me) {
			try {
				SwingUtilities.invokeAndWait(() -> {
					if (thread == me) {
						step();
						update();
					}
				});
				Thread.sleep(50);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void reset() {
		pause();
		resetModel();
		view.reset();
		update();
	}

	public void update() {
		view.update();
	}

	public void updateAfterModelAction() {
		update();
	}

	/** Has the view read the variable into the model */
	public void apply(String variable) {
		view.read(variable);
	}
}

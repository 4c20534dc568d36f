package users.ntnu.fkh.illusion_samelength_pkg;

/**
 * The model: segment AB, the yellow bar that measures it, and the bar's move onto CD (AB mirrored)
 * in time T.
 */
public class illusion_samelength {
	public illusion_samelengthView _view;
	public illusion_samelengthSimulation _simulation;
	public double range, xmin, xmax, ymin, ymax, t, dt, size, size2, pi, w, c, x, y, c2, x2, y2, T, vx, vy, omega;
	public int npt;
	public boolean show;

	public static void main(String[] args) {
		new illusion_samelength();
	}

	public illusion_samelength() {
		_simulation = new illusion_samelengthSimulation(this);
	}

	public void _resetModel() {
		range = 10;
		xmin = -range;
		xmax = range;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0;
		T = 2;
		npt = 40;
		// 2 / 40 gives steps of 0.05, so the move takes 40 steps.
		dt = T / npt;
		size = 6;
		size2 = 0.3;
		pi = Math.PI;
		w = size;
		c = 1.079985306524563;
		x = -3;
		y = 3;
		x2 = 6;
		y2 = 3;
		// CD is AB mirrored, so its angle is pi - c: about 1.080 gives about 2.062.
		c2 = pi - c;
		vx = 0;
		vy = 0;
		omega = 0;
		show = false;
	}

	/** One step of the move; once t reaches T the bar stands on CD and the simulation pauses */
	public void _step() {
		t += dt;
		x += vx * dt;
		y += vy * dt;
		c += omega * dt;
		// t is a sum of npt steps of dt and may miss T by a rounding error
		if (t > T - dt / 2) {
			// The last step lands exactly on x2, y2 and c2, whatever rounding built up in x, y and
			// c.
			x = x2;
			y = y2;
			c = c2;
			show = true;
			_simulation.pause();
		}
	}

	public void _method_for_twoStateButton_actionOn() {
		// Speeds come from where the bar is now, so after a pause the rest of the way takes a
		// whole T again.
		vx = (x2 - x) / T;
		vy = (y2 - y) / T;
		omega = (c2 - c) / T;
		t = 0;
		_simulation.play();
	}

	public void _method_for_twoStateButton_actionOff() {
		_simulation.pause();
	}

	public void _method_for_reset_action() {
		_simulation.reset();
	}

	public void _onExit() {
		_simulation.pause();
	}

	public double _method_for_text_y() {
		// 5 × 0.8 = 4.
		return ymax * 0.8;
	}

	public double _method_for_sliderw_maximum() {
		// The slider runs up to twice the start width: 12 for size 6.
		return 2 * size;
	}
}

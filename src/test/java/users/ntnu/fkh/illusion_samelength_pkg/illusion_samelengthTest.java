/*
 * Builds the model the way main does and drives its window as a user would: button clicks, slider
 * moves and mouse events all run on the event dispatch thread, and the checks then read the
 * model's fields and the drawn elements. The simulation steps on its own thread, so tests that
 * play it either sleep for a while or poll until it pauses. After each test the run is paused and
 * the frame disposed, so no stepping or window outlives the test.
 */
package users.ntnu.fkh.illusion_samelength_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Each job as a user does it, on the model that main creates */
public class illusion_samelengthTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts from a fresh model and
	 * window.
	 */
	private final illusion_samelength model = new illusion_samelength();
	private final illusion_samelengthView view = model._view;

	@After
	public void close() throws Exception {
		// Pausing first ends the stepping loop before its frame is disposed.
		model._simulation.pause();
		onEdt(() -> ((JFrame) view.drawingFrame).dispose());
	}

	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	private void click(JButton button) throws Exception {
		onEdt(button::doClick);
	}

	private void waitForPause() throws Exception {
		// Polls at most 100 times, 100 ms apart, so a move that never ends fails the asserts after
		// about 10 s instead of hanging.
		for (int i = 0; i < 100 && model._simulation.isPlaying(); i++)
			Thread.sleep(100);
		// The empty task waits until the events already queued, such as the last view update, have
		// run.
		onEdt(() -> {});
	}

	private void assertButtonShows(String image) {
		// An ImageIcon made from a URL has that URL as its description, so the file name's ending
		// tells which icon is showing.
		assertTrue(((ImageIcon) view.twoStateButton.getIcon()).getDescription().endsWith(image));
	}

	/** A mouse press at the world point and a drag of dx pixels */
	private void drag(double x, double y, int dx) throws Exception {
		Point2D p = view.drawingPanel.worldToPixels().transform(new Point2D.Double(x, y), null);
		Point at = new Point((int) p.getX(), (int) p.getY());
		onEdt(() -> {
			// The press must come first: it decides whether the drag that follows moves the bar at
			// all.
			view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, at.x, at.y, 1, false));
			view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, MouseEvent.MOUSE_DRAGGED, 0, 0, at.x + dx, at.y, 1, false));
		});
	}

	@Test
	public void startShowsThePausedWindow() {
		assertTrue(view.drawingFrame.isShowing());
		assertEquals("Frame", ((JFrame) view.drawingFrame).getTitle());
		assertTrue(model._simulation.isPaused());
		assertButtonShows("play.gif");
		assertEquals(-3, view.shape.x, 0);
		assertEquals(3, view.shape.y, 0);
		assertEquals(6, view.shape.sizeX, 0);
		assertEquals(1.079985306524563, view.shape.angle, 0);
		assertEquals("Does AB > CD?", view.text.text);
		// The text's y is ymax * 0.8 = 5 * 0.8 = 4.
		assertEquals(4, view.text.y, 1e-12);
		assertEquals(500, view.sliderw.getValue()); // w = 6 on a slider from 0 to 12
	}

	@Test
	public void playMovesTheBarOntoCD() throws Exception {
		click(view.twoStateButton);
		assertTrue(model._simulation.isPlaying());
		assertButtonShows("pause.gif");
		waitForPause();
		// The last step sets x, y and c to their targets exactly, so no tolerance is needed.
		assertEquals(6, model.x, 0);
		assertEquals(3, model.y, 0);
		assertEquals(Math.PI - 1.079985306524563, model.c, 0);
		assertTrue(model.show);
		assertEquals(6, view.shape.x, 0);
		assertButtonShows("play.gif");
	}

	@Test
	public void pauseStopsTheBarBeforeCDAndPlayGoesOnFromThere() throws Exception {
		click(view.twoStateButton);
		// This is far less than the 40 steps the move takes, so the bar is caught part of the way.
		Thread.sleep(700);
		click(view.twoStateButton);
		assertTrue(model._simulation.isPaused());
		double x = model.x;
		Thread.sleep(300);
		// Once paused, no more steps run, so x stays where it stopped.
		assertEquals(x, model.x, 0);
		assertTrue(x > -3 && x < 6);
		assertFalse(model.show);
		// Playing again recomputes the speeds from the current position over a full T and restarts
		// t, so the bar still lands exactly on CD.
		click(view.twoStateButton);
		waitForPause();
		assertEquals(6, model.x, 0);
		assertEquals(Math.PI - 1.079985306524563, model.c, 0);
	}

	@Test
	public void resetBringsBackTheStart() throws Exception {
		click(view.twoStateButton);
		Thread.sleep(300);
		onEdt(() -> {
			view.sliderw.setValue(100);
			view.sliderc.setValue(100);
		});
		click(view.reset);
		Thread.sleep(200);
		assertTrue(model._simulation.isPaused());
		assertEquals(-3, model.x, 0);
		assertEquals(3, model.y, 0);
		assertEquals(0, model.t, 0);
		assertEquals(0, model.vx, 0);
		assertEquals(6, model.w, 0);
		assertEquals(1.079985306524563, model.c, 0);
		assertEquals(6, view.sliderw.getDoubleValue(), 0);
		assertEquals(1.079985306524563, view.sliderc.getDoubleValue(), 0);
		assertEquals(-3, view.shape.x, 0);
	}

	@Test
	public void slidersChangeTheBar() throws Exception {
		onEdt(() -> {
			// 1000 is the top of sliderw's 0 to 12 range, giving w = 12.
			view.sliderw.setValue(1000);
			view.sliderc.setValue(500);
		});
		assertEquals(12, model.w, 1e-12);
		assertEquals(Math.PI / 2, model.c, 1e-12);
		assertEquals(12, view.shape.sizeX, 1e-12);
	}

	@Test
	public void aDragOnTheBarMovesItAlongXOnly() throws Exception {
		// Pixels per world unit, which turns the drag's pixels into a change of x.
		double scale = view.drawingPanel.worldToPixels().getScaleX();
		// This point is well away from the bar.
		drag(-10, 4, 50); // off the bar: nothing moves
		assertEquals(-3, model.x, 0);
		double c = model.c; // the middle of the bar, half its thickness below AB
		drag(-3 - 3 * Math.cos(c) + 0.15 * Math.sin(c), 3 - 3 * Math.sin(c) - 0.15 * Math.cos(c), 50);
		// A 50-pixel drag moves x by 50 / scale world units; y is not bound to the drag and stays
		// 3.
		assertEquals(-3 + 50 / scale, model.x, 1e-9);
		assertEquals(3, model.y, 0);
		assertEquals(model.x, view.shape.x, 0);
	}
}

/*
 * Checks the applet without a window by calling init and start, sizing the center component by
 * hand, sending mouse events straight to it and painting it into an 800x600 off-screen image. A
 * pixel counts as inked when it is not white, so each paint is expected to fill the background
 * white. Drags repaint after each step and presses do not. Tests then probe pixels both on strokes
 * and between them.
 */
package com.taltetro.test.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.Test;

public class ScribbleAppletTest {

	ScribbleApplet applet = new ScribbleApplet();
	BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);

	void start() {
		applet.init();
		applet.start();
		// A component that has not been laid out has zero size, so without this a paint would
		// cover nothing.
		applet.p.setSize(applet.p.getPreferredSize());
		// As when the window is first shown.
		paint();
	}

	JButton clearButton() {
		BorderLayout layout = (BorderLayout) applet.getContentPane().getLayout();
		assertEquals(applet.p, layout.getLayoutComponent(BorderLayout.CENTER));
		return (JButton) layout.getLayoutComponent(BorderLayout.SOUTH);
	}

	void paint() {
		Graphics g = image.getGraphics();
		applet.p.paint(g);
		g.dispose();
	}

	void press(int x, int y) {
		applet.p.dispatchEvent(new MouseEvent(applet.p, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	void drag(int x, int y) {
		applet.p.dispatchEvent(new MouseEvent(applet.p, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 0, false));
		paint();
	}

	boolean inked(int x, int y) {
		return image.getRGB(x, y) != -1;
	}

	@Test
	public void initBuildsPanelAndClearButton() {
		start();
		assertEquals("Clear", clearButton().getText());
		assertEquals(new Dimension(800, 600), applet.p.getPreferredSize());
	}

	@Test
	public void initBuildsBothWhenLookAndFeelFails() {
		// The previous value is returned so that the finally block can restore it, or clear it if
		// it was unset.
		String old = System.setProperty("swing.systemlaf", "no.such.Laf");
		try {
			start();
			assertEquals("Clear", clearButton().getText());
		} finally {
			if (old == null) {
				System.clearProperty("swing.systemlaf");
			} else {
				System.setProperty("swing.systemlaf", old);
			}
		}
	}

	@Test
	public void dragsDrawConnectedStrokes() {
		start();
		press(100, 100);
		drag(200, 100);
		drag(200, 200);
		assertTrue(inked(150, 100) && inked(200, 100) && inked(200, 150));

		press(400, 300);
		drag(500, 300);
		assertTrue(inked(450, 300));
		// (300,250) is the midpoint from the first stroke's end (200,200) to the new press
		// (400,300), so a press must not join separate strokes.
		assertFalse(inked(300, 250) || inked(390, 295));

		// A repaint into a new, black buffer, as after a resize, after a plain click.
		press(100, 500);
		image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		paint();
		assertTrue(inked(150, 100) && inked(200, 150) && inked(450, 300));
		// (300,400) is the midpoint of (500,300) and (100,500), so the plain click must not add a
		// line.
		assertFalse(inked(300, 250) || inked(300, 400));
	}

	@Test
	public void clearWipesStrokes() {
		start();
		press(100, 100);
		drag(200, 200);
		// A click without a drag moves only the start point.
		press(300, 100);
		clearButton().doClick();
		paint();
		// A later repaint draws none of the cleared strokes.
		paint();
		for (int x = 1; x < 799; x++) {
			for (int y = 1; y < 599; y++) {
				assertFalse(inked(x, y));
			}
		}
	}

}

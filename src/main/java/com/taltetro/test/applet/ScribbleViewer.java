package com.taltetro.test.applet;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Stands in for the applet host: creates the applet, calls init() then start()
// and shows it in a window.
public class ScribbleViewer {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				ScribbleApplet applet = new ScribbleApplet();
				applet.init();
				applet.start();
				JFrame f = new JFrame("Scribble");
				f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				f.add(applet);
				f.pack();
				f.setVisible(true);
			}

		});
	}

}

package com.taltetro.test.applet;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Path2D;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class ScribbleApplet extends JApplet {

	public volatile boolean initFlag = true;
	public volatile boolean clearFlag = true;
	
	JPanel p;
	
	@Override
	public void init() {
		// Set before any component is built so the new components use it.
		setLAF();
		initGUI();
	}
	
	@Override
	public void start() {
	}
	
	private void initGUI() {
		
		p = new ScribblePanel();
		JButton b = new JButton("Clear");
		
		b.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				clearFlag = true;
				p.repaint();		
			}
			
		});
		
		getContentPane().add(p, BorderLayout.CENTER);
		getContentPane().add(b, BorderLayout.SOUTH);
		
	}
	
	class ScribblePanel extends JPanel {

		Stroke stroke = new BasicStroke(2.0f);
		Rectangle innerArea ;
		// The strokes drawn since the last Clear, so that every repaint can draw them again.
		Path2D path = new Path2D.Float();
		
		int startX, startY, endX, endY;
		
		public ScribblePanel() {
			setBackground(Color.white);
			setForeground(Color.black);
			setPreferredSize(new Dimension(800, 600));
			setBorder(BorderFactory.createLineBorder(Color.lightGray, 1));
			repaint();
			
			addMouseListener(new MouseAdapter() {

				@Override
				public void mousePressed(MouseEvent evt) {
					// Until the first press, every repaint clears the panel.
					initFlag = false;
					startX = evt.getX();
					startY = evt.getY();
					path.moveTo(startX, startY);
				}
				
				
			});
			
			addMouseMotionListener(new MouseMotionAdapter() {

				@Override
				public void mouseDragged(MouseEvent evt) {
					endX = evt.getX();
					endY = evt.getY();
					path.lineTo(endX, endY);
					repaint();
				}
				
				
			});
		
		}
		
		@Override
		public void paintComponent(Graphics g) {
			
			// Every repaint fills the background, and the strokes kept in path are drawn again.
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g;
			
			// Initially and after Clear there are no strokes to draw.
			if (clearFlag  || initFlag) { 
				// Passing the previous rectangle lets Swing reuse it. The inner area leaves out
				// the 1-pixel border, so the fill never paints over it.
				innerArea = SwingUtilities.calculateInnerArea(this, innerArea);
				g2.setColor(getBackground());
				g2.fill(innerArea);
				// Only the Clear flag is reset here. initFlag changes only when the mouse is
				// pressed.
				clearFlag = false;
				path.reset();
				// A drag still under way when Clear is pressed goes on from its last point.
				path.moveTo(endX, endY);
				// Nothing is drawn on a cleared panel until the next drag.
				return;
			}
			
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setStroke(stroke);
			g2.draw(path);
			
			// Each segment ends where the next begins, so successive drags draw one connected
			// line. A new press moves only the start point.
			startX = endX;
			startY = endY;
			
		}
		
	}
	
	private void setLAF(){
		
		String laf = UIManager.getSystemLookAndFeelClassName();
		
		try {
			UIManager.setLookAndFeel(laf);
		} catch (Exception exc) {
			
			// If this fails, the default look and feel stays.
			System.err.println("Error loading " + laf + ": " + exc);
			
		}
		
	}
	
	
}

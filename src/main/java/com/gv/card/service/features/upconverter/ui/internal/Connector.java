/*
 * Paints a connector: one thick line from the component's center to the middle of each requested
 * edge, in the order given. For the arrow codes it also paints a filled triangle at that edge,
 * pointing outward. Triangles are collected during the line pass and painted after it.
 */
package com.gv.card.service.features.upconverter.ui.internal;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * draws lines from the center to the given sides, with or without arrows pointing outwards
 **/
public class Connector extends JComponent 
{	
	private static final long serialVersionUID = 1L;
	
	public static final int TOP = 0;
	public static final int RIGHT = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int TOP_ARROW = 4;
	public static final int RIGHT_ARROW = 5;
	public static final int BOTTOM_ARROW = 6;
	public static final int LEFT_ARROW = 7;
	
	/**
	 * Edge codes from TOP through LEFT_ARROW, held as the caller's array and read on every paint.
	 */
	private int [] sides;
	
	public Connector(int ...sides)
	{
		this.sides = sides;
	}
	
	public void paintComponent(Graphics g) 
	{
		Graphics2D g2 = (Graphics2D)g;
		int x = 0;
		int y = 0;
		List<Polygon> arrows = new ArrayList<Polygon>();
		for (int side : sides)
		{
			boolean arrow = false;
			switch (side)
			{
				case LEFT_ARROW:
					arrow = true;
				case LEFT:
					x = arrow? 5 : 0;
					y = getHeight() / 2;
					if (arrow)
						arrows.add(new Polygon(new int[]{3,8,8}, new int[]{getHeight() / 2,
																	getHeight() / 2 + 5,
																	getHeight() / 2 - 5}, 3));
					break;
				case RIGHT_ARROW:
					arrow = true;
				case RIGHT:
					x = arrow? getWidth() - 5 : getWidth();
					y = getHeight() / 2;
					if (arrow)
						arrows.add(new Polygon(new int[]{getWidth() - 3,getWidth() - 8,getWidth() - 8}, new int[]{getHeight() / 2,
																					getHeight() / 2 + 5,
																					getHeight() / 2 - 5}, 3));
					break;
				case TOP_ARROW:
					arrow = true;
				case TOP:
					x = getWidth() / 2;
					y = arrow ? 5 : 0;
					if (arrow)
						arrows.add(new Polygon(new int[]{getWidth() / 2,getWidth() / 2 + 5,getWidth() / 2 - 5}, new int[]{3,8,8}, 3));
					break;
				case BOTTOM_ARROW:
					arrow = true;
				case BOTTOM:
					x = getWidth() / 2;
					y = arrow ? getHeight() - 5 : getHeight();
					if (arrow)
						arrows.add(new Polygon(new int[]{getWidth() / 2,getWidth() / 2 + 5,getWidth() / 2 - 5}, new int[]{getHeight() - 3,getHeight() - 8,getHeight() - 8}, 3));
					break;
				default:
					break;
			}
			// Draw thick line
			g2.setStroke(new BasicStroke(3));
			g2.drawLine(getWidth() / 2, getHeight() / 2, x, y);
		}
		// The arrows are painted after all lines so they cover the line ends.
		for (Polygon p : arrows)
		{
			// Draw thin arrow
			g2.setStroke(new BasicStroke(2));
			// Filling and then outlining with the 2-pixel stroke makes the painted triangle
			// slightly larger than the polygon's own points.
			g2.fillPolygon(p);
			g2.drawPolygon(p);
		}
	}
}

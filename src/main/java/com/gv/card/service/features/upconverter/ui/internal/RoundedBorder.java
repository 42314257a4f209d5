/*
 * A Swing border that draws a one-pixel rounded outline in its color and takes its insets from the
 * radius.
 */
package com.gv.card.service.features.upconverter.ui.internal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * draws a rounded rectangle of the given color and corner radius around the component
 **/
public class RoundedBorder extends AbstractBorder
{
	private static final long serialVersionUID = 1L;

	private Color color;
	private int radius;

	public RoundedBorder(Color color, int radius)
	{
		this.color = color;
		this.radius = radius;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		g.setColor(color);
		// Subtracting one from the width and height keeps the right and bottom lines inside the
		// painted area.
		g.drawRoundRect(x, y, width - 1, height - 1, radius, radius);
	}

	public Insets getBorderInsets(Component c)
	{
		// A radius of 8 gives 2 pixels above and below and 4 at each side; a radius under 4 gives
		// no top or bottom inset.
		return new Insets(radius / 4, radius / 2, radius / 4, radius / 2);
	}
}

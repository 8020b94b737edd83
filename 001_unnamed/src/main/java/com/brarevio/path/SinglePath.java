/*
 * Stores one stroke as its points in the order they were added, plus a colour and width that stay
 * zero until set.
 */
package com.brarevio.path;

import java.util.ArrayList;
import java.util.List;

public class SinglePath 
{
	// 一笔
	public List<Point> points;
	private int color;
	private int gestureStrokeWidth;

	public SinglePath() 
	{
		points = new ArrayList<Point>();
		this.color = 0;
		this.gestureStrokeWidth = 0;
	}
	
	//取点总数
	public int GetCount(){
		return points.size();
	}
	
	/**
	 * Throws IndexOutOfBoundsException unless i is from 0 to GetCount()-1; GetYByPos does the
	 * same.
	 */
	public short GetXByPos(final int i)
	{
		Point p = points.get(i);
		return p.getX();
	}

	public short GetYByPos(final int i) 
	{
		Point p = points.get(i);
		return p.getY();
	}

	public void AddPoints(Point p) {
		points.add(p);
	}

	public int getColor() 
	{
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}

	public int getGestureStrokeWidth() {
		return gestureStrokeWidth;
	}

	public void setGestureStrokeWidth(int gestureStrokeWidth) {
		this.gestureStrokeWidth = gestureStrokeWidth;
	}
	

	
}

/*
 * Holds one stroke point as two 16-bit coordinates, which SetPoint can overwrite later.
 */
package com.brarevio.path;

public class Point
{
	// 点
	private short x = 0;
	private short y = 0;

	public Point(final short px, final short py)
	{
		SetPoint(px, py);
	}

	public void SetPoint(final short px, final short py)
	{
		this.x = px;
		this.y = py;
	}

	public short getX() 
	{
		return x;
	}

	public short getY() 
	{
		return y;
	}
}

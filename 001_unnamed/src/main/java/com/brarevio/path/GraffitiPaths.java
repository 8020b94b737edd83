/*
 * Keeps the strokes of one handwriting session in drawing order. Start or addSinglePath opens a
 * stroke with a colour and width, and AddPoints then appends each new point to the newest stroke,
 * so a stroke must be opened before its points arrive.
 */
package com.brarevio.path;

import java.util.ArrayList;
import java.util.List;

public class GraffitiPaths 
{
	public List<SinglePath> paths;//笔画集合
	protected byte[] buffer;

	public GraffitiPaths() 
	{
		paths=new ArrayList<SinglePath>();
	}
	
	public SinglePath GetPathByIndex(int index)
	{
		return paths.get(index);
	}
	
	//取笔画个数
	public int GetCount(){
		return paths.size();
	}
	//开始手写
	public void Start(final int color,final int gestureStrokeWidth) 
	{
		SinglePath path=new SinglePath();
		path.setColor(color); //单笔颜色
		path.setGestureStrokeWidth(gestureStrokeWidth); //单笔宽度
		paths.add(path);//将一笔 放入路径
	}
	
	//手写路径
	public void addSinglePath(final int color,final int gestureStrokeWidth,final SinglePath singlePath){
		// The given stroke is changed in place and kept by reference, so later changes to it show
		// up here.
		singlePath.setColor(color); //单笔颜色
		singlePath.setGestureStrokeWidth(gestureStrokeWidth); //单笔宽度
		paths.add(singlePath);//将一笔 放入路径
	}
	
	//加入一个点
	public boolean AddPoints(final short x,final short y)
	{
		// With no stroke open yet, the point is dropped and false is returned.
		if (paths.size()<1)
			return false;
		SinglePath path=paths.get(paths.size()-1);
		Point p=new Point(x,y);
		path.AddPoints(p);
		return true;
	}
}

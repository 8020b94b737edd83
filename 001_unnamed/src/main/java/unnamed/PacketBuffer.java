/*
 * Marks a slice of a byte array by offset and length, plus a key and entry list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 数据缓冲区
 */
public class PacketBuffer
{
	/**
	 * 缓冲数据
	 */
	public byte[] data;

	/**
	 * 起始位置
	 */
	public int offset;

	/**
	 * 长度
	 */
	public int length;

	/**
	 * The constructor leaves this null; callers assign it separately.
	 */
	public byte[] key;

	public ArrayList entries;

	public PacketBuffer(byte[] data, int offset, int length, ArrayList entries)
	{
		this.data = data;
		this.offset = offset;
		this.length = length;

		this.entries = entries;
	}
}

/*
 * An envelope struct of six required JCE fields at tags 0 to 5: a long uuid, an int sequence
 * number and an int command, a one-byte encoding type, and two opaque byte arrays for head and
 * body. writeTo and readFrom walk the tags in the same ascending order, and display prints every
 * field under its name. The byte-array templates used on read are static, created lazily once and
 * shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Package extends JceStruct implements Cloneable
{
	public Package()
	{
		setUuid(this.uuid);
		setSeqNo(this.seqNo);
		setCmd(this.cmd);
		setEncodeType(this.encodeType);
		setHead(this.head);
		setBody(this.body);
	}
	public Package(long uuid,int seqNo,int cmd,byte encodeType,byte[] head,byte[] body)
	{
		setUuid(uuid);
		setSeqNo(seqNo);
		setCmd(cmd);
		setEncodeType(encodeType);
		setHead(head);
		setBody(body);
	}
	public long getUuid()
	{
		return this.uuid;
	}
	public void setUuid(long uuid)
	{
		this.uuid = uuid;
	}
	public int getSeqNo()
	{
		return this.seqNo;
	}
	public void setSeqNo(int seqNo)
	{
		this.seqNo = seqNo;
	}
	public int getCmd()
	{
		return this.cmd;
	}
	public void setCmd(int cmd)
	{
		this.cmd = cmd;
	}
	public byte getEncodeType()
	{
		return this.encodeType;
	}
	public void setEncodeType(byte encodeType)
	{
		this.encodeType = encodeType;
	}
	public byte[] getHead()
	{
		return this.head;
	}
	public void setHead(byte[] head)
	{
		this.head = head;
	}
	public byte[] getBody()
	{
		return this.body;
	}
	public void setBody(byte[] body)
	{
		this.body = body;
	}
	/**
	 * Compares the six fields in tag order and stops at the first difference; a null argument
	 * gives false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		Package t = (Package) o;
		return (JceUtil.equals(this.uuid, t.uuid))
				&& (JceUtil.equals(this.seqNo, t.seqNo))
				&& (JceUtil.equals(this.cmd, t.cmd))
				&& (JceUtil.equals(this.encodeType, t.encodeType))
				&& (JceUtil.equals(this.head, t.head))
				&& (JceUtil.equals(this.body, t.body));
	}
	/**
	 * Yields 0 for every package, after printing the stack trace of an exception thrown and caught
	 * here.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	/**
	 * super.clone() supplies the copy; if it refuses, the catch only asserts, so null is returned
	 * when assertions are off.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.uuid, 0);
		_os.write(this.seqNo, 1);
		_os.write(this.cmd, 2);
		_os.write(this.encodeType, 3);
		_os.write(this.head, 4);
		_os.write(this.body, 5);
	}
	static byte[] cache_body;
	static int cache_cmd;
	static byte[] cache_head;
	public void readFrom(JceInputStream _is)
	{
		// Each scalar read passes the current field as its type sample, so the matching overload
		// decides the width that is read.
		this.setUuid(_is.read(uuid, 0, true));
		this.setSeqNo(_is.read(seqNo, 1, true));
		this.setCmd(_is.read(cmd, 2, true));
		this.setEncodeType(_is.read(encodeType, 3, true));
		if (cache_head == null)
		{
			cache_head = new byte[1];
			byte _tmp_0;
			_tmp_0 = (byte) 0;
			cache_head[0] = _tmp_0;
		}
		// Head and body each get their own one-element template, built the first time any package
		// is decoded.
		this.setHead(_is.read(cache_head, 4, true));
		if (cache_body == null)
		{
			cache_body = new byte[1];
			byte _tmp_0;
			_tmp_0 = (byte) 0;
			cache_body[0] = _tmp_0;
		}
		this.setBody(_is.read(cache_body, 5, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uuid, "uuid");
		_ds.display(this.seqNo, "seqNo");
		_ds.display(this.cmd, "cmd");
		_ds.display(this.encodeType, "encodeType");
		_ds.display(this.head, "head");
		_ds.display(this.body, "body");
	}
	public String className()
	{
		return "QXIN.Package";
	}
	public String fullClassName()
	{
		return "QXIN.Package";
	}
	public long uuid = 0L;
	public int seqNo = 0;
	public int cmd = 0;
	public byte encodeType = (byte)0;
	public byte[] head = null;
	public byte[] body = null;
}

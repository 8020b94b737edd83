/*
 * Holds a query made of a ReqAbiHeader, a list of longs and a byte array, and serializes it in the
 * Jce tagged format under tags 0, 1 and 2. readFrom reads the three tags as required, in the same
 * order writeTo writes them. It uses static prototypes that are created on first use and shared by
 * all instances.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReqQueryUserAbi extends JceStruct {

	static ReqAbiHeader cache_stHeader;

	static ArrayList<Long> cache_vMids;

	/**
	 * A one-byte array that tells the stream tag 2 decodes as byte[].
	 */
	static byte[] cache_vAbiTypes;

	public  ReqAbiHeader stHeader = null;

	public ArrayList<Long> vMids = null;

	public byte[] vAbiTypes = null;

	public String className() {
		return "KQQ.ReqQueryUserAbi";
	}

	public ReqQueryUserAbi() {
		setStHeader(stHeader);
		setVMids(vMids);
		setVAbiTypes(vAbiTypes);
	}

	public ReqQueryUserAbi(ReqAbiHeader stHeader, ArrayList<Long> vMids, byte[] vAbiTypes) {
		setStHeader(stHeader);
		setVMids(vMids);
		setVAbiTypes(vAbiTypes);
	}

	public ReqAbiHeader  getStHeader() {
		return stHeader;
	}

	public void setStHeader(ReqAbiHeader  stHeader) {
		this.stHeader = stHeader;
	}

	public ArrayList<Long> getVMids() {
		return vMids;
	}

	public void setVMids(ArrayList<Long> vMids) {
		this.vMids = vMids;
	}

	public byte[] getVAbiTypes() {
		return vAbiTypes;
	}

	public void setVAbiTypes(byte[] vAbiTypes) {
		this.vAbiTypes = vAbiTypes;
	}

	public boolean equals(Object o) {
		ReqQueryUserAbi t = (ReqQueryUserAbi) o;
		return (
				JceUtil.equals(this.stHeader, t.stHeader))
				&& (JceUtil.equals(this.vMids, t.vMids))
				&& (JceUtil.equals(this.vAbiTypes, t.vAbiTypes));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// A failed clone with assertions disabled leaves the result null.
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stHeader, 0);
		_os.write(vMids, 1);
		// The byte array goes out whole under tag 2; for example {1, 3} is written as one field
		// holding two bytes.
		_os.write(vAbiTypes, 2);
	}

	public void readFrom(JceInputStream _is) {

		if (cache_stHeader == null) {
			cache_stHeader = new ReqAbiHeader();
		}
		setStHeader((ReqAbiHeader) (_is.read(cache_stHeader, 0, true)));

		// Seeding the list with 0L fixes the element type the reader decodes tag 1 into.
		if (cache_vMids == null) {
			cache_vMids = new ArrayList<>();
			Long defaultVMid = 0L;
			cache_vMids.add(defaultVMid);
		}
		setVMids((ArrayList<Long>) (_is.read(cache_vMids, 1, true)));

		if (cache_vAbiTypes == null) {
			cache_vAbiTypes = new byte[1];
			byte defaultAbiType = 0;
			cache_vAbiTypes[0] =defaultAbiType;
		}
		setVAbiTypes((byte[])(_is.read(cache_vAbiTypes, 2, true)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stHeader, "stHeader");
		_ds.display(vMids, "vMids");
		_ds.display(vAbiTypes, "vAbiTypes");
	}
}

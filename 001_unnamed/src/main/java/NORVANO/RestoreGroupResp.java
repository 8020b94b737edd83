package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Response holding an int result code at tag 0 and a list of GROUPITEM entries at tag 1.
 */
public final class RestoreGroupResp extends JceStruct  implements Cloneable{
  /**
   * Shared prototype built on the first decode and reused by every instance afterwards.
   */
  static ArrayList defaultGroupList;
  public ArrayList groupList = null;

  public int result = 0;

  public RestoreGroupResp() {
    setResult(this.result);
    setGroupList(this.groupList);
  }

  public void setResult(int paramInt) {
    this.result = paramInt;
  }

  public void setGroupList(ArrayList paramArrayList) {
    this.groupList = paramArrayList;
  }

  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == null) {
      return false;
    }
    RestoreGroupResp localRestoreGroupResp = (RestoreGroupResp)paramObject;
    return JceUtil.equals(this.result, localRestoreGroupResp.result) && JceUtil.equals(this.groupList, localRestoreGroupResp.groupList);
  }

  @Override
  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception localException) {
      localException.printStackTrace();
    }return 0;
  }

  @Override
  public Object clone() {
    Object localObject = null;
    try {
      Object o = super.clone();
      localObject = o;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {
      assert (false);
    }
    return localObject;
  }

  @Override
  public void writeTo(JceOutputStream paramJceOutputStream) {
    // Tags 0 and 1 here must stay in step with readFrom, or the list would be read into the wrong
    // field.
    paramJceOutputStream.write(this.result, 0);
    paramJceOutputStream.write(this.groupList, 1);
  }

  @Override
  public void readFrom(JceInputStream paramJceInputStream) {
    // The current value of result only serves as the type hint that selects the int read.
    setResult(paramJceInputStream.read(this.result, 0, true));
    if (defaultGroupList == null) {
      // prototype list whose single element tells the decoder the element type
      defaultGroupList = new ArrayList();
      GROUPITEM localGROUPITEM = new GROUPITEM();
      defaultGroupList.add(localGROUPITEM);
    }
    // Both tags are required, so a response that lacks the list fails to decode rather than
    // leaving groupList null.
    setGroupList((ArrayList)paramJceInputStream.read(defaultGroupList, 1, true));
  }

  @Override
  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.result, "result");
    localJceDisplayer.display(this.groupList, "groupList");
  }
}

/*
 * Turns a list of PInfoItem entries into ItemWrapper objects kept in items. Only type 1 is
 * decoded: its pinfo bytes are read into RichFlags and attached with the entry's id. Any other
 * type still adds a wrapper left as UNKNOWN with no rich item.
 */
package unnamed;

import QXIN.PInfoItem;
import QXIN.RichFlags;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * 高级数据解析器
 */
public class PInfoParser
{
    public boolean hasRich;
    public ArrayList items;
    public byte[] raw;

    public PInfoParser()
    {
    }

    public void parsePInfo(ArrayList pinfos)
    {
        // items is replaced on every call, so a null input leaves an empty list rather than the
        // previous result.
        items = new ArrayList();
        if (pinfos == null)
            return;
        for (Iterator i = pinfos.iterator(); i.hasNext(); )
        {
            PInfoItem info = (PInfoItem) i.next();
            // Null entries are skipped without a wrapper, so items can be shorter than the input.
            if (info != null)
            {
                ItemWrapper pii = new ItemWrapper();
                switch (info.type)
                {
                    case 1:  //高级功能
                        RichFlags rf = new RichFlags();
                        rf.readFrom(PacketCodec.createInputStream(info.pinfo));

                        pii.richInfo = new RichItem();
                        pii.type = RichType.RICHFLAGS;
                        pii.richInfo.id = QxinId.fromIdInfo(info.userId);
                        pii.richInfo.flags = rf;
                        break;
                }

                items.add(pii);
            }
        }
    }
}

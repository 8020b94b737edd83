/*
 * Reads a list of starred contact ids from an app-private XML file.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StarContactLoader {
    Context ctx;
    
    public StarContactLoader() {
        ctx = AppContext.context;
    }
    
    /**
     * Parses the StarContacts file and collects the integer text of each direct child of the root
     * named id, in document order. Other children are skipped, and no id children gives an empty
     * list. A missing file, a parse error, an empty id element or non-numeric text makes the whole
     * call return null instead of a partial list. The stream is closed on every path.
     */
    public ArrayList loadStarContacts() {
        FileInputStream in = null;
        try {
            in = ctx.openFileInput("StarContacts");
            Element node = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder().parse(in).getDocumentElement();
            ArrayList idList = new ArrayList();
            NodeList childs = node.getChildNodes();
    
            for (int nodeIndex = 0; nodeIndex < childs.getLength(); ++nodeIndex) {
                Node cNode = childs.item(nodeIndex);
                if ("id".equals(cNode.getNodeName())) {
                    idList.add(Integer.parseInt(
                            cNode.getFirstChild().getNodeValue()));
                }
            }
    
            return idList;
    
        } catch (Exception e) {
            Log.e("tag", "loadStarContacts() exception");
        } finally {
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("tag", "loadStarContacts() close file exception");
                }
            }
        }
        return null;
    }
}

/*
 * Turns an XML string into an XmlNode tree. parse encodes the string as UTF-8 and hands a byte
 * stream to parseStream, which reads XmlReader events while keeping the current node as a cursor.
 * A start tag creates a child of the cursor and descends into it, an end tag climbs back through
 * parent, and text is stored on the cursor. Any failure, including a parse error, makes parse
 * return null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public final class XmlParser {
    /**
     * 将stream的XML文件转换为Node对象
     *
     * @param is 要转换的stream
     * @return root 转换的根结点
     */
    private static XmlNode parseStream(InputStream is) {
        XmlReader parser = null;
        try {
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            parser = new XmlReader(isr);
        } catch (IOException e) {
            throw new RuntimeException("Could not create xml parser." + e);
        }

        // This nameless root is returned only when the document has zero or several top-level
        // elements.
        XmlNode root = new XmlNode(); // root node
        XmlNode node = root;
        try {
            // 1: end of document
            while (parser.nextToken() != 1) {
                String name = parser.name;
                int evt = parser.eventType;

                // 2: start tag, read attributes
                if (evt == 2) {
                    Hashtable atts = null;
                    int count = parser.attributeCount;
                    if (count > 0) {
                        atts = new Hashtable();
                        for (int i = 0; i < count; i++) {
                            if (i < parser.attributeCount) {
                                // Attributes sit in one flat array, name at index 2i and value at
                                // 2i + 1, so attribute 1 is read from slots 2 and 3.
                                String key = parser.attributes[i << 1];
                                if (i < parser.attributeCount) {
                                    String value = parser.attributes[(i << 1) + 1];
                                    atts.put(key, value);
                                } else {
                                    throw new IndexOutOfBoundsException();
                                }
                            } else {
                                throw new IndexOutOfBoundsException();
                            }
                        }
                    }
                    // The cursor moves down to the new node, and the matching end tag moves it
                    // back up.
                    node = new XmlNode(node, name, atts, evt);
                }
                // 3: end of node
                else if (evt == 3) {
                    node = node.parent;
                }
                // 4: text value of the node
                else if (evt == 4) {
                    String txt = parser.getText();
                    // Each text event replaces the cursor's text rather than appending, so a later
                    // text event inside the same element overwrites an earlier one.
                    node.text = new StringBuffer(txt);
                }
            }
        } catch (Exception e) {
            // Any failure is wrapped in a RuntimeException, which parse catches and turns into
            // null.
            throw new RuntimeException("parse error:" + e);
        }

        // virtual root node
        if (root.getChildCount() == 1)
            root = root.getChild(0);

        return root;
    }

    /**
     * 将XML字符串转换为Node对象
     *
     * @return XmlNode or null if failed
     */
    public static XmlNode parse(String xml) {
        try {
            // A null xml throws here and is caught below, which also gives null.
            byte[] data = xml.getBytes("utf-8");
            InputStream is = new ByteArrayInputStream(data);
            return parseStream(is);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Builds XML text by appending to a StringBuffer. toXml hands a buffer to an object's writeTo,
 * which uses appendStartTag, appendElement and appendEndTag to emit its own elements, and
 * appendTable writes a Hashtable of values. Tag names get the namespace prefix unless the prefix
 * given is empty, and text is escaped for &, < and >. No XML declaration or attributes are
 * produced.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * XML报文生成工具类.<br>
 * xml报文拼接
 * 
 */
public final class XmlWriter {

    public static final String MOCAM_NAMESPACE = "simota:";

	/**
	 * 将XmlConvertible转换成xml字符串
	 * 
	 * @param xmlConvertible
	 * @return
	 */
	public static String toXml(final XmlConvertible xmlConvertible) {
		StringBuffer sb = new StringBuffer();
		xmlConvertible.writeTo(sb);
		return sb.toString();
	}

	/*
	 * 将Object按照String的方式添加到XML报文中，支持一般Object、Object[]、XmlConvertible 这三种类型
	 */
	private static void appendValue(final StringBuffer xmlPacket, final Object value) {
		try {
			// Arrays are flattened recursively with no separator, so {"a", "b"} adds ab. A null
			// element throws in toString, is caught inside its own call, and adds nothing.
			if (value instanceof Object[]) {
				Object[] array = (Object[]) value;
				// 如果是Object[]，拆开成几个元素循环处理
				for (int i = 0; i < array.length; i++) {
					appendValue(xmlPacket, array[i]);
				}
			} else if (value instanceof XmlConvertible) {
                ((XmlConvertible) value).writeTo(xmlPacket); // 支持Child XmlConvertible
			} else { // 其它对象让其自己用toString()函数处理
			    // convert '&', '<', '>' to entities
			    String x = value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
				xmlPacket.append(x.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 生成一个xml字段并添加到XML报文中的无属性字符类字段的简捷接口
	 */
	public static void appendElement(final StringBuffer xmlPacket,
                            		 final String tag,
                            		 final String textContent) {
		// Nothing is written when either the tag or the text is null; an empty string still gives
		// an empty element.
		if (tag != null && textContent != null) {
		    String fqTag = tag;
        	    // 默认成在namespace <mocam>下的子节点
        	    if (!TextUtils.isEmpty(MOCAM_NAMESPACE)) {
        	        fqTag = MOCAM_NAMESPACE + fqTag;
        	    }

        	    // "&" is replaced first so the entities made for "<" and ">" are not escaped
        	    // again. Example: "a<b&c" becomes "a&lt;b&amp;c".
        	    final String x = textContent.replaceAll("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        	    xmlPacket.append("<");
        	    xmlPacket.append(fqTag);
        	    xmlPacket.append(">");
        	    xmlPacket.append(x);
        	    xmlPacket.append("</");
        	    xmlPacket.append(fqTag);
        	    xmlPacket.append(">");
        	}
	}

	/*
	 * 将一个完整的XML字段添加到XML报文中
	 */
	public static void appendTable(final StringBuffer xmlPacket, final Hashtable xmlTable) {
	    appendTableWithPrefix(xmlPacket, xmlTable, MOCAM_NAMESPACE);
	}

	/*
     * 将一个完整的XML字段添加到XML报文中
     */
	public static void appendTableWithPrefix(final StringBuffer xmlPacket, final Hashtable xmlTable, final String prefix) {
		// Hashtable gives its keys in no set order, so element order in the output is not fixed.
		// Keys must be Strings.
		Enumeration enm = xmlTable.keys();
		while (enm.hasMoreElements()) {
			String key = (String) enm.nextElement();
			final Object value = xmlTable.get(key);
			if (value == null) { // 不支持null类型的Object
				continue;
			} else if (value instanceof XmlConvertible) { // 支持Child XmlConvertible
				((XmlConvertible) value).writeTo(xmlPacket);
				continue;
			}
			appendStartTag(xmlPacket, key, prefix);
			appendValue(xmlPacket, value);
			appendEndTag(xmlPacket, key, prefix);
		}
	}

	public static void appendStartTag(final StringBuffer xmlPacket, final String tag, final String prefix) {
	    String name = tag;
	    // TextUtils.isEmpty treats null and empty alike, so either gives a bare tag. Example:
	    // prefix "p:" with tag "A" gives <p:A>.
	    if (!TextUtils.isEmpty(prefix)) {
	        name = prefix + name;
	    }
	    xmlPacket.append("<").append(name).append(">");
    }

    public static void appendEndTag(final StringBuffer xmlPacket, final String tag, final String prefix) {
        String name = tag;
        if (!TextUtils.isEmpty(prefix)) {
            name = prefix + name;
        }
        xmlPacket.append("</").append(name).append(">");
    }

}

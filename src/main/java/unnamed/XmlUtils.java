/*
 * Converts parsed XML into objects and values. parseFromString and parseFromNode build an
 * XmlConvertible by reflection and let it read the node, and getList does the same for every
 * matching child. The remaining helpers read a child's text as a string, an array or a number.
 * Missing elements give null for text and -1 for numbers.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

public final class XmlUtils {

	/**
	 * 将XmlNode转换成对象
	 * 
	 * @return
	 */
	public static XmlConvertible parseFromNode(final XmlNode xmlNode,
			@SuppressWarnings("rawtypes") final Class cls) {
		try {
			// The class needs an accessible no-argument constructor; if it cannot be created, the
			// exception is printed and null is returned.
			final XmlConvertible xmlConvertible = (XmlConvertible) cls.newInstance();
			xmlConvertible.readFrom(xmlNode);
			return xmlConvertible;
		} catch (final InstantiationException e) {
			e.printStackTrace();
		} catch (final IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将xml字符串转换成对象
	 * 
	 * @return
	 */
	public static XmlConvertible parseFromString(final String xmlString,
			@SuppressWarnings("rawtypes") final Class cls) {
		final XmlNode xmlNode = XmlParser.parse(xmlString);
		return parseFromNode(xmlNode, cls);
	}

	/**
	 * 通过节点名称获取XmlNode的值
	 * 
	 * @param xmlNode
	 * @param nodeName
	 * @return
	 */
	public static String getText(final XmlNode xmlNode, final String nodeName) {
		String text = null;
		if (xmlNode != null) {
			final XmlNode node = xmlNode.getChildByName(nodeName);
			if (node != null) {
				// Text is trimmed here, unlike getTextArray, which keeps surrounding whitespace.
				text = node.getText().trim();
			}
		}
		return text;
	}

	/**
	 * 通过节点名称获取XmlNode的集合
	 * 
	 * @param xmlNode
	 * @param cls
	 * @param nodeName
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List getList(final XmlNode xmlNode, final String nodeName,
			@SuppressWarnings("rawtypes") final Class cls) {
		// A failure on any child stops the loop, and the items read before it are still returned.
		final List list = new Vector();
		final Vector vector = xmlNode.getChildrenByName(nodeName);
		final int count = vector.size();
		try {
			for (int i = 0; i < count; i++) {
				final XmlNode node = (XmlNode) vector.elementAt(i);
				final XmlConvertible item = (XmlConvertible) cls.newInstance();
				// 将XmlNode转换对象
				item.readFrom(node);
				list.add(item);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 读取文本数组
	 * 
	 * @param xmlNode
	 * @param inParentName
	 * @param childName
	 * @return
	 */
	public static String[] getTextArray(final XmlNode xmlNode, final String inParentName,
			final String childName) {
		String[] array = null;

		
			XmlNode parentNode = xmlNode.getChildByName(inParentName);
			if(parentNode != null)
			{
			    final Vector vector = parentNode.getChildrenByName(childName);
			    final int count = vector.size();
			    // Returns null rather than an empty array when the parent or its children are
			    // absent.
			    if (count > 0) {
				    array = new String[count];
				    for (int i = 0; i < count; i++) {
					    final XmlNode node = (XmlNode) vector.elementAt(i);
					    array[i] = new String();
					    array[i] = node.getText();
				    }
			    }		
			}
		
		return array;
	}

	/**
	 * 将XmlNode的值转换成int
	 * 
	 * @return
	 */
	public static int getInt(final XmlNode xmlNode, final String nodeName) {
		int value = -1;
		final XmlNode node = xmlNode.getChildByName(nodeName);
		// Length is checked before trimming, so whitespace-only text passes this test but fails
		// both parses and leaves -1. Example: "42" gives 42, "ff" fails as decimal and gives 255
		// as hex, and "xyz" gives -1.
		if (node != null && node.getText().length() > 0) {
			try {
				// 首先按照10进制处理
				value = Integer.parseInt(node.getText().trim());
			} catch (final NumberFormatException e) {
				// 存在可能用16进制时的处理
				try {
					value = Integer.parseInt(node.getText().trim(), 16);
				} catch (final NumberFormatException ex) {
					// DO NOTHING
				}
			}
		}
		return value;
	}

	/**
	 * 将XmlNode的值转换成long类型
	 * 
	 * @return
	 */
	public static long getLong(final XmlNode xmlNode, final String in_targetSlot) {
		long value = -1;
		final XmlNode node = xmlNode.getChildByName(in_targetSlot);
		// Same decimal-then-hex order as getInt, with -1 for absent or unparseable text.
		if (node != null && node.getText().length() > 0) {
			try {
				// 首先按照10进制处理
				value = Long.parseLong(node.getText().trim());
			} catch (final NumberFormatException e) {
				// 存在可能用16进制时的处理
				try {
					value = Long.parseLong(node.getText().trim(), 16);
				} catch (final NumberFormatException ex) {
					// DO NOTHING
				}
			}

		}
		return value;
	}

	/**
	 * 将XmlNode的值转换成byte类型
	 * 
	 * @return
	 */
	public static byte getByte(final XmlNode xmlNode, final String nodeName) {
		byte value = -1;
		final String text = getText(xmlNode, nodeName);
		// Text comes trimmed from getText. A value outside the byte range fails both parses: "200"
		// is too big in decimal and is 512 in hex, so -1 is returned.
		if (text != null && text.length() > 0) {
			try {
				// 首先按照10进制处理
				value = Byte.parseByte(text);
			} catch (final NumberFormatException e) {
				// 存在可能用16进制时的处理
				try {
					value = Byte.parseByte(text, 16);
				} catch (final NumberFormatException ex) {
					// DO NOTHING
				}
			}

		}
		return value;
	}
}

/*
 * A node of a parsed XML tree with a name, an attribute table, text and child nodes in document
 * order. Constructing a node with a parent appends it to that parent's children, which are created
 * on first use, so XmlParser builds the tree by construction alone. Child lookups match names
 * ignoring case, and toString writes the node and its subtree back out as XML with escaped values.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class XmlNode {
	private String name;
	XmlNode parent;
	public Vector children;
	public Hashtable attributes;
	StringBuffer text;
	/**
	 * Stays -1 for nodes made with the no-argument constructor; XmlParser passes its start-tag
	 * event code here.
	 */
	public int type = -1;

	public XmlNode() {

	}

	public XmlNode(XmlNode parent, String name, Hashtable atts, int type) {
		this.name = name;
		this.attributes = atts;
		this.parent = parent;
		if (this.parent != null) {
			XmlNode parent2 = this.parent;
			if (parent2.children == null)
				parent2.children = new Vector();
			parent2.children.addElement(this);
		}
		this.type = type;
	}

	/**
	 * Exceptions during the scan are swallowed, so subs keeps whatever matches were added before
	 * the failure.
	 */
	private void collectChildrenByName(String name, Vector subs) {
		if (children == null)
			return;
		try {
			synchronized (children) {
				Enumeration enm = children.elements();
				while (enm.hasMoreElements()) {
					XmlNode node = (XmlNode) enm.nextElement();
					if (node.name.equalsIgnoreCase(name))
						subs.addElement(node);
				}
			}
		} catch (Exception e) {

		}
	}

	public final XmlNode getChild(int idx) {
		// An out-of-range index, or a node with no children, gives null instead of an exception.
		if (children == null || idx < 0 || idx >= children.size()) {
			return null;
		}
		return (XmlNode) children.elementAt(idx);
	}

	/**
	 * 
	 * @return 当前文本值
	 */
	public final String getText() {
		return (text != null) ? text.toString() : "";
	}

	public final Vector getChildrenByName(String subName) {
		Vector subs = new Vector();
		collectChildrenByName(subName, subs);
		return subs;
	}

	/**
	 * 返回child的个数
	 */
	public final int getChildCount() {
		return (children == null ? 0 : children.size());
	}

	/**
	 * Returns the first child in document order whose name matches ignoring case, or null.
	 */
	public final XmlNode getChildByName(String subName) {
		if (children == null) return null;

		try {
			synchronized (children) {
				Enumeration enm = children.elements();
				while (enm.hasMoreElements()) {
					XmlNode node = (XmlNode) enm.nextElement();
					if (node.name.equalsIgnoreCase(subName)) {
						return node;
					}
				}
			}
		} catch (Exception e) {

		}

		return null;
	}

	/**
	 * Replaces the five XML special characters with entities; the apostrophe matters because
	 * toString quotes attribute values with single quotes.
	 */
	private static String escape(String s) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '\'': out.append("&apos;"); break;
			case '"': out.append("&quot;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * 将当前结点变成XML输出字符串
	 */
	@Override
	public final String toString() {

		String n = name;
		StringBuffer sb = new StringBuffer("<");
		sb.append(n);
		// Hashtable enumeration order is not insertion order, so attributes may be written in a
		// different order from the source.
		if (attributes != null) {
			synchronized (attributes) {
				Enumeration keyer = attributes.keys();
				while (keyer.hasMoreElements()) {
					String key = (String) keyer.nextElement();
					String value = (String) attributes.get(key);
					sb.append(' ').append(key).append("='").append(escape(value))
							.append("'");
				}
			}
		}
		// for quick return, if there is no children node and no text
		if (children == null || children.size() == 0) {
			// A node with neither children nor text becomes self-closing: a node a with attribute
			// x set to 1<2 prints as <a x='1&lt;2'/>.
			if (text == null || text.length() == 0) {
				sb.append("/>");
				return sb.toString();
			}
		}

		sb.append(">");
		// Text is written before any children.
		if (text != null) {
			sb.append(escape(text.toString()));
		}
		if (children != null) {
			synchronized (children) {
				Enumeration enm = children.elements();
				while (enm.hasMoreElements()) {
					XmlNode node = (XmlNode) enm.nextElement();
					sb.append(node.toString());
				}
			}
		}
		sb.append("</").append(n).append(">");
		return sb.toString();
	}

}

/*
 * Holds one service menu entry, read from and written to a REC element whose SERVICEMENUTYPE
 * decides its content. Type 2 carries a URL, and type 1 carries a nested SERVICEMENULIST of
 * further menus, read and written recursively. Any other type keeps only name and type.
 */
package unnamed;

import java.util.List;

public class PublicServiceMenu implements XmlConvertible {
	
	// 菜单名称
	String name;
	// 菜单类型
	int type;
	// 菜单链接
	String url;

	List subMenus;

	public PublicServiceMenu() {
		
	}

	public String getName() {
		return name;
	}

	@Override
	public void readFrom(XmlNode node) {
		name = XmlUtils.getText(node, "SERVICEMENUNAME");
		type = XmlUtils.getInt(node, "SERVICEMENUTYPE");
		// url is read only for type 2, so a URL tag on a menu of any other type is ignored.
		if(type == 2) {
			url = XmlUtils.getText(node, "SERVICEMENUURL");
		}
		if(type == 1) {
			XmlNode subNode = node.getChildByName("SERVICEMENULIST");
			if(subNode != null) {
				subMenus = XmlUtils.getList(subNode, "REC", PublicServiceMenu.class);
			}
		}
	}

	@Override
	public void writeTo(StringBuffer sb) {
		XmlWriter.appendStartTag(sb, "REC", "simota:");
		XmlWriter.appendElement(sb, "SERVICEMENUNAME", name);
		XmlWriter.appendElement(sb, "SERVICEMENUTYPE", "" + type);
		// A type-1 menu whose subMenus is null writes no list element, so its REC holds only name
		// and type.
		if(type == 1 && subMenus != null) {
			XmlWriter.appendStartTag(sb, "SERVICEMENULIST", "simota:");
			for(int i = 0; i < subMenus.size(); i ++) {
				String xml = XmlWriter.toXml((XmlConvertible) subMenus.get(i));
				sb.append(xml);
			} 
			XmlWriter.appendEndTag(sb, "SERVICEMENULIST", "simota:");
		} else if(type == 2) {
			XmlWriter.appendElement(sb, "SERVICEMENUURL", url);
		}
		XmlWriter.appendEndTag(sb, "REC", "simota:");
	}

	public int getType() {
		return type;
	}

	public List getSubMenus() {
		return subMenus;
	}

	public String getUrl() {
		return url;
	}
}

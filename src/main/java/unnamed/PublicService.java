/*
 * Describes one public service account and its menu tree. It converts to and from a REC XML
 * element and can be built from a database row whose MenuList column holds the menus as XML. Menus
 * are a raw List of PublicServiceMenu objects, each of which reads and writes its own REC element
 * and may nest sub-menus. mergeFrom combines this object with another copy, taking the other's
 * sort order and filling only what this one lacks.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicService implements XmlConvertible {
	String serviceName; // 名称

	long serviceId; // 服务ID

	String logoUrl; // LOGO图标url

	long concernedCount; // 关注人数

	String desc; // 备注

	String messageBackgroundUrl; // 消息列表背景图片url

	String infoBackgroundUrl; // 详情背景图片url

	int concerned; // 是否关注
	
	// 关注时间
	String concernedTime;

	/**
	 * Raw List of PublicServiceMenu; it stays null until a menu list is read or merged in.
	 */
	List menuList; // 菜单列表

	/**
	 * Defaults to 100 in the constructor; readFrom, fromCursor and mergeFrom each overwrite it.
	 */
	int sort;// 排序序号

	int initSort; // 初始排序序号

	public PublicService() {
		serviceId = 0;
		sort = 100;
	}

	/**
	 * Reads the service columns from the current row, then parses the MenuList column. menuList
	 * stays null when parsing gives no node.
	 */
	public static PublicService fromCursor(Cursor c) {
		PublicService info = new PublicService();


		info.concernedCount = c
				.getInt(c.getColumnIndex("ServiceConcernedCount"));

		info.concernedTime = c.getString(c.getColumnIndex("ServiceConcernedTime"));

		info.concerned = c.getInt(c.getColumnIndex("IsServiceConcerned"));

		info.serviceId = c.getLong(c.getColumnIndex("ServiceID"));

		info.logoUrl = c.getString(c.getColumnIndex("ServiceLogoURL"));

		info.desc = c.getString(c.getColumnIndex("ServiceDesc"));

		info.serviceName = c.getString(c.getColumnIndex("ServiceName"));

		info.sort = c.getInt(c.getColumnIndex("sort"));

		info.initSort = c.getInt(c.getColumnIndex("init_sort"));

		info.messageBackgroundUrl = c.getString(c
				.getColumnIndex("BackgroudUrl"));

		info.infoBackgroundUrl = c.getString(c
				.getColumnIndex("BackgroudDetailUrl"));

		String menuStr = c.getString(c.getColumnIndex("MenuList"));
		XmlNode node = XmlParser.parse(menuStr);

		if (node != null) {
			// Each REC child of the parsed root becomes a PublicServiceMenu, and each top-level
			// menu name is logged at debug level.
			info.menuList = XmlUtils.getList(node, "REC", PublicServiceMenu.class);
			for (int i = 0; i < info.menuList.size(); i++) {
				PublicServiceMenu psm = (PublicServiceMenu) info.menuList.get(i);
				Logger2.debug("PublicServiceInfo", "menu:" + psm.getName());
				List subMenus = psm.getSubMenus();
				if (subMenus != null) {
					for (int j = 0; j < subMenus.size(); j++) {
						subMenus.get(j);
					}
				}
			}
		}
		return info;
	}

	public long getServiceId() {
		return serviceId;
	}

	public void setConcerned(int concerned) {
		this.concerned = concerned;
	}

	/**
	 * otherInfo must not be null. sort always comes from otherInfo, and each background URL is
	 * taken from it only when this one's is null or empty. Menus are copied only when this list is
	 * null or empty, and into a new ArrayList, so this list and otherInfo's stay separate. E.g.
	 * with 3 menus here and 5 in otherInfo, the 3 are kept.
	 */
	public void mergeFrom(PublicService otherInfo) {
		this.sort = otherInfo.sort;
		if (TextUtils.isEmpty(this.infoBackgroundUrl)) {
			this.infoBackgroundUrl = otherInfo.infoBackgroundUrl;
		}
		if(TextUtils.isEmpty(this.messageBackgroundUrl)) {
			this.messageBackgroundUrl = otherInfo.messageBackgroundUrl;
		}
		
		if (menuList == null || menuList.size() == 0) {
			menuList = new ArrayList();
			if (otherInfo.menuList != null) {
				menuList.addAll(otherInfo.menuList);
			}
		}
	}

	@Override
	public void readFrom(XmlNode node) {

		serviceId = XmlUtils.getLong(node, "SERVICEID");
		serviceName = XmlUtils.getText(node, "SERVICENAME");
		logoUrl = XmlUtils.getText(node, "SERVICELOGOURL");
		desc = XmlUtils.getText(node, "SERVICEDESC");
		concernedCount = XmlUtils.getLong(node, "ServiceConcernedCount");
		concerned = XmlUtils.getInt(node, "ISSERVICECONCERNED");

		infoBackgroundUrl = XmlUtils.getText(node,
				"SERVICEINFOBACKGROUNDURL");

		messageBackgroundUrl = XmlUtils.getText(node,
				"SERVICEMESSAGEBACKGROUNDURL");

		concernedTime = XmlUtils.getText(node, "ServiceConcernedTime");
		sort = XmlUtils.getInt(node, "sort");
		initSort = XmlUtils.getInt(node, "init_sort");

		// menuList is replaced only when a SERVICEMENULIST child exists; without one, the previous
		// list stays.
		XmlNode menuNode = node.getChildByName("SERVICEMENULIST");
		if (menuNode != null) {
			menuList = XmlUtils.getList(menuNode,
					"REC", PublicServiceMenu.class);
			for (int i = 0; i < menuList.size(); i++) {
				PublicServiceMenu psm = (PublicServiceMenu) menuList.get(i);
				List subMenus = psm.getSubMenus();
				if (subMenus != null) {
					for (int j = 0; j < subMenus.size(); j++) {
						subMenus.get(j);
					}
				}
			}
		}
	}


	public void setName(String serviceName) {
		this.serviceName = serviceName;
	}

	@Override
	public void writeTo(StringBuffer sb) {

		XmlWriter.appendStartTag(sb, "REC", "simota:");
		// %.0f on the value cast to double writes a whole number with no decimals or grouping,
		// e.g. 12345 becomes "12345".
		XmlWriter.appendElement(sb, "SERVICEID",
				String.format("%.0f", (double) (serviceId)));
		XmlWriter.appendElement(sb, "SERVICENAME", serviceName);
		XmlWriter.appendElement(sb, "SERVICELOGOURL", logoUrl);
		XmlWriter.appendElement(sb, "SERVICEDESC", desc);
		XmlWriter.appendElement(sb, "SERVICEINFOBACKGROUNDURL", infoBackgroundUrl);
		XmlWriter.appendElement(sb, "SERVICEMESSAGEBACKGROUNDURL", messageBackgroundUrl);
		XmlWriter.appendElement(sb, "ServiceConcernedCount", String.format("%.0f", (double) concernedCount));
		XmlWriter.appendElement(sb, "ISSERVICECONCERNED",
				Integer.toString(concerned));
		XmlWriter.appendElement(sb, "ServiceConcernedTime", concernedTime);
		XmlWriter.appendElement(sb, "sort", Integer.toString(sort));
		XmlWriter.appendElement(sb, "init_sort", Integer.toString(initSort));

		// The SERVICEMENULIST wrapper is always written, and it is empty when menuList is null or
		// empty; readFrom looks for this same child.
		XmlWriter.appendStartTag(sb, "SERVICEMENULIST", "simota:");
		for (int i = 0; menuList != null && i < menuList.size(); i++) {
			// Each menu is serialized on its own through XmlWriter.toXml, and the cast requires
			// every list element to implement XmlConvertible.
			String xml = XmlWriter.toXml((XmlConvertible) menuList.get(i));
			sb.append(xml);
		}

		XmlWriter.appendEndTag(sb, "SERVICEMENULIST", "simota:");
		XmlWriter.appendEndTag(sb, "REC", "simota:");
	}

	public long getConcernedCount() {
		return concernedCount;
	}

	public int getConcerned() {
		return concerned;
	}

	public String getConcernedTime() {
		return concernedTime;
	}

	public String getName() {
		return serviceName;
	}


	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setInitSort(int initSort) {
		this.initSort = initSort;
	}

	public String getDesc() {
		return desc;
	}

	public List getMenuList() {
		return menuList;
	}

	public int getSort() {
		return sort;
	}

	public int getInitSort() {
		return initSort;
	}

	public String getInfoBackgroundUrl() {
		return infoBackgroundUrl;
	}

	public String getMessageBackgroundUrl() {
		return messageBackgroundUrl;
	}

}

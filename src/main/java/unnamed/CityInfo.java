/*
 * Holds a city entry filled from an XML node's cityname, city, pinyin and pinyinszm elements. The
 * other fields keep their defaults, and writeTo emits nothing.
 */
package unnamed;

/**
 * 城市信息
 */
public class CityInfo implements XmlConvertible {

	public int sortOrder;
	public String id = "";
	public String cityName = "";
	public int cityCode;
	public String pinyin = "";
	public String pinyinInitials = "";
	public String province = "";
	public String region = "";
	public String remark = "";

	public CityInfo() {
		super();
	}

	@Override
	public final void readFrom(XmlNode node) {
		cityName = XmlUtils.getText(node, "cityname");
		cityCode = XmlUtils.getInt(node, "city");
		pinyin = XmlUtils.getText(node, "pinyin");
		pinyinInitials = XmlUtils.getText(node, "pinyinszm");
	}

	@Override
	public final void writeTo(StringBuffer buffer) {

	}

}

/*
 * Holds a province's name, numeric code, pinyin, pinyin initials and its cities, all read from the
 * child elements of one node. writeTo emits nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市
 */

public class ProvinceInfo implements XmlConvertible
{
    /**
     * <provincename></provincename> <province></province> <pinyin></pinyin>
     * <pinyinszm></pinyinszm> <citylist> <cityinf>...</cityinf> </citylist>
     */

    public String provinceName = "";
    public int provinceCode;
    public String pinyin = "";
    public String pinyinInitials = "";
    public List<CityInfo> cityList = new ArrayList<CityInfo>();


    @Override
    public final void readFrom(XmlNode node)
    {
        this.provinceName = XmlUtils.getText(node, "provincename");
        this.provinceCode = XmlUtils.getInt(node, "province");
        this.pinyin = XmlUtils.getText(node, "pinyin");
        this.pinyinInitials = XmlUtils.getText(node, "pinyinszm");
        // The cities come from the cityinf children of the citylist child. The initial empty list
        // is replaced by whatever XmlUtils.getList returns.
        XmlNode child = node.getChildByName("citylist");
        cityList = XmlUtils.getList(child, "cityinf",
                    CityInfo.class);

    }

    @Override
    public final void writeTo(StringBuffer buffer)
    {

    }

}

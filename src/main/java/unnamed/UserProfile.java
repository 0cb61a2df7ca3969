/*
 * Serializable holder for a profile or record of nineteen string fields, including coordinates,
 * address parts, a token and a code. Four constructors fill different subsets; they differ only in
 * argument count, all being String. Some fields can only be set through a constructor because they
 * have a getter but no setter, while name, avatar, createTime and updateTime are set only by
 * setters. Any field not set stays null.
 */
package unnamed;

import java.io.Serializable;

public final class UserProfile implements Serializable {
    private String id;
    private String name;
    private String avatar;
    private String createTime;
    private String updateTime;
    private String title;
    private String level;
    private String city;
    private String province;
    private String street;
    private String zip;
    private String subtitle;
    private String type;
    private String remark;
    private String status;
    private String token;
    private String lat;
    private String lng;
    private String code;

    /**
     * Every field stays null until set.
     */
    public UserProfile() {
    }

    /**
     * The only way to set level and province, which have no setters; street, zip and the rest stay
     * null.
     */
    public UserProfile(String id, String title, String level, String city, String province) {
        this.id = id;
        this.title = title;
        this.level = level;
        this.city = city;
        this.province = province;
    }

    /**
     * Sets street, which has no setter, along with zip; city and province stay null.
     */
    public UserProfile(String id, String title, String street, String zip) {
        this.id = id;
        this.title = title;
        this.street = street;
        this.zip = zip;
    }

    /**
     * token comes first here, unlike the other constructors where id does, so a call with six
     * arguments must start with the token.
     */
    public UserProfile(String token, String id, String title, String subtitle, String remark, String code) {
        this.token = token;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.remark = remark;
        this.code = code;
    }

    /**
     * The only way to set lat, lng and type, which have no setters; coordinates are kept as
     * strings, so a latitude of 39.9 is stored as the text "39.9".
     */
    public UserProfile(String id, String title, String lat, String lng, String type, String status, String remark) {
        this.id = id;
        this.title = title;
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.status = status;
        this.remark = remark;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Null unless the five-argument constructor set it.
     */
    public final String getLevel() {
        return this.level;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getZip() {
        return this.zip;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Null unless the seven-argument constructor set it; lng and type behave the same way.
     */
    public final String getLat() {
        return this.lat;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getLng() {
        return this.lng;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getType() {
        return this.type;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getCode() {
        return this.code;
    }
}

/*
 * Serializable holder for one product or offer, with sixteen string fields such as price,
 * discount, start and end times and shop contact details. Nothing is parsed or validated, so a
 * price or time is whatever text was stored. The eight-argument constructor fills the core listing
 * fields; the rest stay null until their setters run, and the no-arg constructor leaves everything
 * null.
 */
package unnamed;

import java.io.Serializable;

public final class ProductInfo implements Serializable {
    private String endTime;
    private String startTime;
    private String description;
    private String status;
    private String discount;
    private String title;
    private String subtitle;
    private String category;
    private String phone;
    private String address;
    private String price;
    private String linkUrl;
    private String imageUrl;
    private String shopName;
    private String rules;
    private String notice;

    public ProductInfo() {
    }

    /**
     * Argument order is title, subtitle, category, description, price, discount, startTime,
     * endTime; as all are String, a swapped pair still compiles and stores silently. status,
     * phone, address, linkUrl, imageUrl, shopName, rules and notice are left null.
     */
    public ProductInfo(String title, String subtitle, String category, String description, String price, String discount, String startTime, String endTime) {
        this.title = title;
        this.subtitle = subtitle;
        this.category = category;
        this.description = description;
        this.price = price;
        this.discount = discount;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * category has no setter, so only the eight-argument constructor can set it; on a no-arg
     * instance this returns null.
     */
    public final String getCategory() {
        return this.category;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * price has no setter either, so it is null unless the eight-argument constructor supplied it.
     */
    public final String getPrice() {
        return this.price;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setRules(String rules) {
        this.rules = rules;
    }

    public final String getRules() {
        return this.rules;
    }

    public final void setNotice(String notice) {
        this.notice = notice;
    }

    public final String getNotice() {
        return this.notice;
    }
}

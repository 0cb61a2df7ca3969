/*
 * Serializable holder for a shop's name, address, phone and category strings. It has only the
 * implicit constructor, so every field starts null until its setter is called.
 */
package unnamed;

import java.io.Serializable;

public final class ShopInfo implements Serializable {
    private String phone;
    private String address;
    private String category;
    private String shopName;

    public final String getShopName() {
        return this.shopName;
    }

    public final void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }
}

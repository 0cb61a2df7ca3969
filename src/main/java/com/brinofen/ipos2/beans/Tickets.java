package com.brinofen.ipos2.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinofen.ipos2.util.Global;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Coupon bean. The parcel form carries id, name, money and lasttime. lastDays is not written and
 * is recomputed when the object is read back.
 */
public class Tickets implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	String id;
	/**
	 * 名称
	 */
	String name;
	/**
	 * 金额
	 */
	int money;
	/**
	 * 到期日期 距离几天
	 */
	private int lastDays;
	/**
	 * 到期时间
	 */
	private String lasttime;
	
	public Tickets() {
		super();
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the lastDays
	 */
	public int getLastDays() {
		return lastDays;
	}
	/**
	 * @return the lasttime
	 */
	public String getLasttime() {
		return lasttime;
	}
	/**
	 * @return the money
	 */
	public int getMoney() {
		return money;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * @param lasttime the lasttime to set
	 */
	public void setLasttime(String lasttime) {
		// The raw string is stored before parsing, so lasttime is kept even when it cannot be
		// parsed.
		this.lasttime = lasttime;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

		Date date;
		// A null or non-yyyyMMdd value throws inside the try and is logged, so lastDays keeps
		// its previous value (0 on a new object).
		try {
			date = simpleDateFormat.parse(lasttime);
			Date now = new Date();

			// Counts from local midnight of the expiry date to now, and integer division truncates
			// toward zero. At 15:00, a date of today gives -15h/24h = 0, yesterday gives -39h/24h
			// = -1, and tomorrow gives 9h/24h = 0.
			long day = (date.getTime() - now.getTime()) / (24 * 60 * 60 * 1000);
			lastDays = (int) day;
		} catch (Exception e) {
			Global.error("Tickets.setLasttime() cause Exception ", e);
		}
	}
	/**
	 * @param money the money to set
	 */
	public void setMoney(String money) {
		// A null string leaves money unchanged. A non-numeric string is logged and also leaves it
		// unchanged.
		try {
			if (money != null) {
				this.money = Integer.parseInt(money);
			}
		} catch (Exception e) {
			Global.error("Tickets.setMoney() cause Exception ", e);
		}
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	
	@Override
	public String toString() {
		return "Tickets [id=" + id + ", lastDays=" + lastDays + ", lasttime=" + lasttime + ", money=" + money + ", name="
				+ name + "]";
	}
	public static final Creator CREATOR = new TicketsCreator();
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in TicketsCreator.
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeInt(this.money);
		dest.writeString(this.lasttime);
	}
}

/*
 * Rebuilds a Tickets from a Parcel in the order writeToParcel wrote id, name, money and lasttime,
 * then recomputes lastDays from lasttime instead of reading it.
 */
package com.brinofen.ipos2.beans;

import android.os.Parcel;
import android.os.Parcelable;

class TicketsCreator implements Parcelable.Creator {
	public Object createFromParcel(Parcel source) {
		Tickets info = new Tickets();
		info.id = source.readString();
		info.name = source.readString();
		info.money = source.readInt();
		info.setLasttime(source.readString());
		return info;
	};

	public Object[] newArray(int size) {
		return new Tickets[size];
	};
}

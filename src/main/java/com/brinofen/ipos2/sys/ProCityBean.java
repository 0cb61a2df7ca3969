package com.brinofen.ipos2.sys;

/**
 * A province or a city read from province_city.xml: its code and its name.
 */
public class ProCityBean {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

/*
 * Result holder pairing a message string with a raw list of cities.
 */
package unnamed;

import java.util.List;

/**
 * 城市列表返回
 */
public final class CityListResult {

	public String message = "";
	public List cities;

	public CityListResult() {
		super();
	}
}

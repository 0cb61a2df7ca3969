/*
 * Orders CityInfo objects by their pinyin field with String.compareTo, so the order is by
 * character code and case-sensitive; pinyin must be non-null.
 */
package unnamed;

import java.util.Comparator;

final class CityComparator implements Comparator {
	private CityComparator(CityListAdapter adapter) {
		super();
		this.owner = adapter;
	}
	
	CityComparator(CityListAdapter adapter, byte unused) {
		this(adapter);
	}
	
	@Override
	public int compare(Object p1, Object p2) {
		CityInfo c1 = (CityInfo)p1;
		CityInfo c2 = (CityInfo)p2;
		return c1.pinyin.compareTo(c2.pinyin);
	}

	private final CityListAdapter owner;
}

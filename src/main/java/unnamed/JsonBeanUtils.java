/*
 * Moves flat JSON data into objects. parseJsonToMap turns a JSON object's top-level fields into a
 * map, and fillBean feeds such a map into an object through its setters.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBeanUtils {
	public JsonBeanUtils() {
		super();
	}

	// Calls each setXxx method of the target with the map value stored under "xxx"
	public static Object fillBean(Object target, Map beanMap) {
		String value;
		// Only methods declared on the target's own class are scanned, not inherited ones.
		// Example: setUserName reads the key "userName". A missing key passes null. A failed
		// invoke, such as null or a wrong type for the parameter, is swallowed and that setter is
		// skipped.
		Method[] method = target.getClass().getDeclaredMethods();
		int count = method.length;
		for(int i = 0; i < count; ++i) {
			Method one = method[i];
			if(one.getName().startsWith("set")) {
				try {
					value = one.getName();
					String substring = value.substring(value.indexOf("set") + 3);
					substring = substring.toLowerCase().charAt(0) + substring.substring(1);
					one.invoke(target, beanMap.get(substring));
					continue;
				}
				catch(Exception ex) {
				}
			}
		}

		return target;
	}

	public static Map parseJsonToMap(String jsonStr) throws JSONException {
		HashMap result = new HashMap();
		JSONObject jobj = new JSONObject(jsonStr);
		Iterator iter = jobj.keys();
		while(iter.hasNext()) {
			String key = (String)iter.next();
			// Values are read with getString and stored as strings, keyed by the top-level field
			// names.
			String value = jobj.getString(key);
			result.put(key, value);
		}

		return result;
	}
}

/*
 * Mutable pair of strings, built either empty or with both key and value.
 */
package unnamed;

public final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair() {
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

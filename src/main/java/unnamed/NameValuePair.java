/*
 * Serializable pair of two strings with no setters, so its values are fixed at construction; the
 * no-arg constructor leaves both null.
 */
package unnamed;

import java.io.Serializable;

public final class NameValuePair implements Serializable {
    private String name;
    private String value;

    public NameValuePair() {
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name field under the key label.
     */
    public final String getKey() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}

/*
 * Holds the card texts and flag that DefaultCardHandler stores on MocamApp.
 */
package unnamed;

public final class DefaultCardInfo {
    public String primaryText;
    public String secondaryText;
    public int defaultFlag;
}

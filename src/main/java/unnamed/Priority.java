package unnamed;

/**
 * Declaration order is the ranking, so ordinal() and compareTo() put LOW lowest; inserting or
 * reordering constants changes every comparison.
 */
public enum Priority
{
    // In order from lowest priority to highest.
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}

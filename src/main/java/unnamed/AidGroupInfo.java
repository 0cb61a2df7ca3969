/*
 * Holds one parsed AID group entry: AID, label, member AIDs and state.
 */
package unnamed;

import java.util.List;

public final class AidGroupInfo {
    public int state;
    public String aid;
    public String label;
    public List aids;

    public AidGroupInfo() {}
}

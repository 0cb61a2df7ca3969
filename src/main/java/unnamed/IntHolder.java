/*
 * Mutable int box whose count is set by the constructor and may be changed directly.
 */
package unnamed;

public final class IntHolder {
	public int count;
	
	public IntHolder(int count) {
		this.count = count;
	}
}

/*
 * Mutable width and height pair exposed as public fields.
 */
package unnamed;

public final class Size {
	public int width;
	public int height;

	public Size(int width, int height) {
		this.width=width;
		this.height=height;
	}
}

package unnamed;

/** Receives the bitmap a BitmapDecodeRequest decoded. */
public interface BitmapCallback {
    void onLoaded(Object bitmap);
}

package unnamed;

/** Where the image cache keeps its bitmaps. */
public enum CacheType {
    DISK,
    MEMORY
}

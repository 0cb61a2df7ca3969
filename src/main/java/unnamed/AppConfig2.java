package unnamed;

/** The application's image cache and the loader that reads through it, set up by MocamApp. */
public final class AppConfig2 {
    private static final AppConfig2 instance = new AppConfig2();
    public BitmapCache imageCache;
    public ImageLoader2 imageLoader;

    public static AppConfig2 getInstance() {
        return instance;
    }
}

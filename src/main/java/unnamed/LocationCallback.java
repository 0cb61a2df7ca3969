package unnamed;

/**
 * Receives the place a phone number is registered to, or an empty string when it is unknown.
 */
public interface LocationCallback {

    public abstract void onLocationResult(String location);
}

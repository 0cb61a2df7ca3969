package unnamed;

/**
 * A coupon screen's handler of a server reply that passed generalIntefaceMethod's checks.
 */
public interface ResultCallback5 extends SearchResultCallback {
}

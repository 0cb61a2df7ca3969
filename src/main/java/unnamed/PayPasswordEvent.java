package unnamed;

/**
 * Posted once the pay password was verified for an automatic phone top-up: type 0 closes it,
 * 1 modifies it, 2 opens it. The two session keys made from the password go with it, to be sent
 * with the request.
 */
public final class PayPasswordEvent {
    public final int type;
    public final String signCode;
    public final String signMessage;

    public PayPasswordEvent(int type, String signCode, String signMessage) {
        this.type = type;
        this.signCode = signCode;
        this.signMessage = signMessage;
    }
}

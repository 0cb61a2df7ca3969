package unnamed;

/** Told when a forwarded wallet response has been handled and the forwarding screen may close. */
public interface CloseCallback {
    void onClose();
}

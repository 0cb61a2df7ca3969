package unnamed;

import android.text.method.LinkMovementMethod;

/** Delivers taps on a text view to its clickable spans. */
public class CustomMovementMethod extends LinkMovementMethod {
}

package unnamed;

import java.text.DecimalFormat;

/**
 * Formats an amount with two decimals, e.g. "50" as "50.00". Text that is not a number gives null.
 */
public final class AmountFormatter {

    public static String formatAmount(String amount) {
        if (amount == null) {
            return null;
        }
        try {
            return new DecimalFormat("0.00").format(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

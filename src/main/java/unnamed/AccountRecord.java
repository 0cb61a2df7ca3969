/*
 * Plain holder pairing a card number with its account name and bank name.
 */
package unnamed;

public final class AccountRecord {
    public String cardNumber;
    public String accountName;
    public String bankName;
}

/*
 * Mutable record of a saved payee, written and read as rows by TransferToCardDbHelper.
 */
package unnamed;

public final class TransferCardInfo {
    public String accountName;
    public String cardNo;
    public String bankName;
    public String bankNo;
    public String transferKind;
}

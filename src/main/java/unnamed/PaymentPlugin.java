/*
 * Combines the remote payment interface and its callback interface into one type.
 */
package unnamed;

public interface PaymentPlugin extends PayRemoteInterface, PayRemoteCallback
{

}

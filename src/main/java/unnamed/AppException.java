/*
 * Exception for app operations that can wrap a cause through WalletException.
 */
package unnamed;

public final class AppException extends WalletException
{

    public AppException()
    {
    }

    public AppException(Throwable throwable)
    {
        super(throwable);
    }
}

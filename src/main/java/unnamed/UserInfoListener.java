package unnamed;

/**
 * Push-binding results and errors are both ignored; the filter is never read.
 */
final class UserInfoListener extends BaseHandler
{

    UserInfoListener(OtherMessageFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public final void handleSuccess(int i, int j, Object obj)
    {
    }

    @Override
    public final void handleError(int i, int j, Object obj)
    {
    }

    final OtherMessageFilter filter;
}

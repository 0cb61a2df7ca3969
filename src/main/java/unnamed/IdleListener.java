package unnamed;

/**
 * Both callbacks are empty; the held filter is never used.
 */
final class IdleListener extends BaseHandler
{

    IdleListener(OtherMessageFilter othermessagefilter)
    {
        filter = othermessagefilter;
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

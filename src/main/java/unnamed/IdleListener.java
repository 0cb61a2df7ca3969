/*
 * Idle listener handed to the service by OtherMessageFilter. Its success and error callbacks both
 * do nothing.
 */
package unnamed;

final class IdleListener extends BaseHandler
{

    IdleListener(OtherMessageFilter othermessagefilter)
    {
        filter = othermessagefilter;
    }

    @Override
    public final void handleSuccess(int what, int arg, Object data)
    {
    }

    @Override
    public final void handleError(int what, int arg, Object data)
    {
    }

    final OtherMessageFilter filter;
}

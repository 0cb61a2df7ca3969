/*
 * Listener passed to bindPush by OtherMessageFilter. Its success and error callbacks do nothing,
 * so the binding result is discarded.
 */
package unnamed;

final class UserInfoListener extends BaseHandler
{

    UserInfoListener(OtherMessageFilter filter)
    {
        this.filter = filter;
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

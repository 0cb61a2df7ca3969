package unnamed;

final class RefreshListener extends BaseHandler
{

    RefreshListener(OtherMessageFilter filter)
    {
        this.filter = filter;
    }

    @Override
    public final void handleSuccess(int what, int arg, Object data)
    {
        // On success the first-request flag is cleared before the app grid is refreshed.
        MocamSettings.getInstance(filter.context).setAppFirstRequest(Boolean.valueOf(false));
        filter.openHomePage(2);
        Logger2.debug("OtherMessageFilter", "refreshFragments");
    }

    @Override
    public final void handleError(int what, int arg, Object data)
    {
        // Errors still refresh the app grid but leave the first-request flag untouched.
        filter.openHomePage(2);
    }

    final OtherMessageFilter filter;
}

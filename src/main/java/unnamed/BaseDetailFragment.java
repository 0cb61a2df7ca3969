package unnamed;

/**
 * An order detail screen that asks for its detail with one request (requestDetail), reads the
 * answer into its own fields (parseDetail) and shows them as rows (showDetail). The extra action
 * runs when a payment from this screen completes.
 */
public abstract class BaseDetailFragment extends BaseOrderFragment {

    protected abstract int requestDetail();

    protected abstract void parseDetail(XmlNode node);

    protected abstract void showDetail();

    protected abstract void onExtraAction();

    @Override
    protected final int getActionCode() {
        return requestDetail();
    }

    /** Reads the answer only: the callback then calls refreshView, which shows the rows. */
    @Override
    protected final void showDetail(XmlNode detail) {
        parseDetail(detail);
    }

    @Override
    protected final void refreshView() {
        showDetail();
    }

    @Override
    protected final void onPayComplete() {
        onExtraAction();
    }
}

/*
 * Calls the controller's onRefresh again when the service reports it is ready; onRefresh registers
 * this callback when the service isn't ready yet.
 */
package unnamed;

final class CardListRefreshCallback implements ActionCallback3 {
    CardListRefreshCallback(CardListController listController) {
        this.owner = listController;
    }

    @Override
    public final void onReady() {
        owner.onRefresh();
    }

    final CardListController owner;
}

/*
 * Re-runs the bill list refresh once the service connection is ready.
 */
package unnamed;

final class BillReloadListener implements ActionCallback3 {
    final BillListController controller;

    BillReloadListener(BillListController controler) {
       this.controller = controler;
    }

    @Override
    public void onConnected() {
        controller.onRefresh();
    }
}

/*
 * Connection callback that runs TradeDetailList.onRefresh again once the service connects.
 */
package unnamed;

final class RefreshTask2 implements ActionCallback3 {
	final  TradeDetailList outer;

	RefreshTask2(TradeDetailList outer) {
		this.outer = outer;
	}

	@Override
	public void onConnected() {
		outer.onRefresh();
	}
}

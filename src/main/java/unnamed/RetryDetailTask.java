/*
 * Deferred pick-up: when the service connects, it calls pickUpOrder again for the captured record.
 */
package unnamed;

final class RetryDetailTask implements ActionCallback3 {
	 final TradeRecord record;
	final TradeDetailList outer;
	
	RetryDetailTask(TradeDetailList outer, TradeRecord record) {
		
		this.outer = outer;
		
		this.record = record;
	}

	@Override
	public void onConnected() {
		outer.pickUpOrder(record);
	}
}

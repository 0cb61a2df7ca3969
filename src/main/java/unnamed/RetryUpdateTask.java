/*
 * Deferred detail query: when the service connects, it calls queryRecordDetail again for the
 * captured record.
 */
package unnamed;

final class RetryUpdateTask implements ActionCallback3 {
	final TradeDetailList outer;
	final TradeRecord record;
	
	RetryUpdateTask(TradeDetailList outer, TradeRecord record) {
		
		this.outer = outer;
		
		this.record = record;
	}

	@Override
	public void onConnected() {
		outer.queryRecordDetail(record);
	}
}

/*
 * Holds the summary fields that SdkTransmitTask serializes into its result JSON; lastResult starts
 * null.
 */
package unnamed;

final class TransmitResult {
	public TransmitResult(SdkTransmitTask task_, String msg_, String lastApdu_, int sum_) {
		task = task_;
		msg = msg_;
		lastApdu = lastApdu_;
		sum = sum_;
		lastResult = null;
	}

	final SdkTransmitTask task;
	String msg;
	String lastApdu;
	int sum;
	String lastResult;
};

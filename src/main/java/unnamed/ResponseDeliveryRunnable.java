package unnamed;

/** Delivers one parsed answer (or its error) to its request, then runs the follow-up if any. */
final class ResponseDeliveryRunnable implements Runnable {
    final ExecutorResponseDelivery delivery;
    final BaseRequest request;
    final ParsedResult response;
    final Runnable next;

    ResponseDeliveryRunnable(ExecutorResponseDelivery delivery, BaseRequest request, ParsedResult response,
            Runnable next) {
        this.delivery = delivery;
        this.request = request;
        this.response = response;
        this.next = next;
    }

    @Override
    public final void run() {
        if (this.request.isCanceled()) {
            this.request.addMarker("canceled-at-delivery");
            return;
        }
        if (this.response.isSuccess()) {
            this.request.deliverResponse(this.response.result);
        } else {
            this.request.deliverError(this.response.error);
        }
        if (this.next != null) {
            this.next.run();
        }
    }
}

/*
 * Queued task that carries a response payload for the ApduRequest registered under requestId.
 * deliver passes the payload through TaskScheduler.deliverResponse, and onError forwards the error
 * to that request, doing nothing if no such request is registered.
 */
package unnamed;

public final class DeliverResponseTask extends MocamResponse 
{
	short requestId ;
	byte[] payload;
	public DeliverResponseTask(TaskScheduler scheduler,short requestId,byte[] payload)
	{
		super(scheduler,(short)-1);
		this.requestId = requestId;
		this.payload = payload;
	}

	@Override
	public final void onError(Exception e) 
	{
		ApduRequest apduRequest = null;
		synchronized (scheduler.tasksById) {
			if(scheduler.tasksById.containsKey(requestId))
				apduRequest = (ApduRequest)scheduler.tasksById.get(requestId);
		}
		if(apduRequest !=null) apduRequest.onError(e);
		
	}

	@Override
	public final void cancel() {
	}

	@Override
	public final void deliver() {
    	
		scheduler.deliverResponse(requestId,payload);
	}
}

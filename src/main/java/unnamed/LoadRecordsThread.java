/*
 * Thread that posts one empty Message to the repayment activity's page handler, so the loading
 * work happens wherever that handler processes its messages rather than on this thread.
 */
package unnamed;

import android.os.Message;

import com.pelvotix.credit_card.activity.RepayRecordActivity;

final class LoadRecordsThread extends Thread
{

    LoadRecordsThread(RecordScrollListener recordscrolllistener)
    {
       
        listener = recordscrolllistener;
    }

    @Override
    public final void run()
    {
        RepayRecordActivity.getPageHandler(listener.activity).sendMessage(new Message());
    }

    final RecordScrollListener listener;
}

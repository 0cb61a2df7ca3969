/*
 * Handles the reply for a further page of the account detail list. It updates the controller's
 * page count and page number from the XML BODY and adds the REC records to the message database
 * without clearing what is already stored. It then tells the list view the load completed, or
 * failed when the request fails. Unlike AccountDetailListHandler, it leaves the loading flag and
 * the empty and list views alone.
 */
package unnamed;

import android.content.Context;

import java.util.List;

final class AccountPageLoadHandler extends ShowToastTaskHandler {

    final AccountDetailListController owner;

    public AccountPageLoadHandler(AccountDetailListController owner,Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int action, int what, Object obj) {
        if (action == 61464) {
            String xml = String.valueOf(obj);
            XmlNode rootNode = XmlParser.parse(xml);
            XmlNode bodyNode = rootNode.getChildByName("BODY");
            // An empty or unparsable value keeps the previous totalPages; the same holds for
            // pageNo below.
            final String pagCnt = XmlUtils.getText(bodyNode,"PAGCNT");
            if (pagCnt != null && pagCnt.length() > 0) {
                try {
                    owner.totalPages=Integer.parseInt(pagCnt);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            final String pagNo=XmlUtils.getText(bodyNode,"PAGNO");
            if (pagNo != null && pagNo.length() > 0) {
                try {
                    owner.pageNo=Integer.parseInt(pagNo);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            List<TransactionRecord> list=XmlUtils.getList(bodyNode, "REC", TransactionRecord.class);

            // No clear before the insert, so this page is added to rows from earlier pages.
            MessageDbHelper.insertMessages(context, list);
            owner.getAdapter();
            owner.listView.setLoadComplete(true);
        }
    }

    @Override
    public final void onFailure(int action, int errorCode, Object obj) {
        // False reports the failed page to the list view before the base class handles the
        // failure.
        owner.listView.setLoadComplete(false);
        super.onFailure(action, errorCode, obj);
    }
}

/*
 * Handles the record query on the phone payment screen. On either outcome any loading dialog is
 * dismissed and cleared. On success, the REC entries under BODY/RECLIST are mapped to MsgInfo
 * objects and shown by showResultList.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

import java.util.List;

public final class PayPhonemoneyResponseHandler extends ShowToastTaskHandler
{

   final PayPhonemoneyActivity activity;

   public PayPhonemoneyResponseHandler(PayPhonemoneyActivity payphonemoneyactivity, Context context)
   {
      super(context);
      activity = payphonemoneyactivity;
   }

   @Override
   public final void onSuccess(int what, int arg, Object data)
   {
      super.onSuccess(what, arg, data);
      if(PayPhonemoneyActivity.getLoadingDialog(activity) != null)
      {
         PayPhonemoneyActivity.getLoadingDialog(activity).dismiss();
         PayPhonemoneyActivity.clearLoadingDialog(activity);
      }
      // Every "&" is escaped before parsing, as in PayPhoneSuccessResponseHandler.
      XmlNode body = XmlParser.parse(String.valueOf(data).replaceAll("&", "&amp;")).getChildByName("BODY");
      XmlNode recList = body.getChildByName("RECLIST");
      // Without a RECLIST node nothing is shown, and the previous list stays.
      if(recList != null)
      {
         List list = XmlUtils.getList(recList, "REC", MsgInfo.class);
         PayPhonemoneyActivity.showResultList(activity, list);
      }
   }

   @Override
   public final void onFailure(int what, int arg, Object data)
   {
      if(PayPhonemoneyActivity.getLoadingDialog(activity) != null)
      {
         PayPhonemoneyActivity.getLoadingDialog(activity).dismiss();
         PayPhonemoneyActivity.clearLoadingDialog(activity);
      }
      super.onFailure(what, arg, data);
   }
}

/*
 * Handles the query result on the payment success screen. On success or failure it first dismisses
 * and clears any open dialog. On success it parses the BODY node. When DRAWFLG is "1", it turns
 * the order view into an underlined DRAWTITILE link that opens DRAWURL through
 * DrawUrlClickListener, and shows the content layout.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;

public final class PayPhoneSuccessResponseHandler extends ShowToastTaskHandler
{

   final PayPhoneSuccessActivity activity;

   public PayPhoneSuccessResponseHandler(PayPhoneSuccessActivity payphonesuccessactivity, Context context)
   {
      super(context);
      activity = payphonesuccessactivity;
   }

   @Override
   public final void onSuccess(int what, int arg, Object data)
   {
      // The base handler runs first here, but last in onFailure.
      super.onSuccess(what, arg, data);
      if(PayPhoneSuccessActivity.getDialog(activity) != null)
      {
         PayPhoneSuccessActivity.getDialog(activity).dismiss();
         PayPhoneSuccessActivity.clearDialog(activity);
      }
      // Ampersands are escaped before parsing, since a raw "&" is not valid XML; an already
      // escaped "&amp;" becomes "&amp;amp;".
      XmlNode body = XmlParser.parse(String.valueOf(data).replaceAll("&", "&amp;")).getChildByName("BODY");
      String drawFlag = XmlUtils.getText(body, "DRAWFLG");
      // A DRAWFLG other than "1", or a missing one, leaves the order view and the content layout
      // untouched.
      if(drawFlag != null && drawFlag.equals("1"))
      {
         String drawTitle = XmlUtils.getText(body, "DRAWTITILE");
         String drawUrl = XmlUtils.getText(body, "DRAWURL");
         SpannableString spannablestring = new SpannableString(drawTitle);
         UnderlineSpan underlinespan = new UnderlineSpan();
         // The underline covers the whole title, from index 0 to its length.
         spannablestring.setSpan(underlinespan, 0, drawTitle.length(), 33);
         PayPhoneSuccessActivity.getOrderView(activity).setText(spannablestring);
         DrawUrlClickListener drawurlclicklistener = new DrawUrlClickListener(this, drawUrl);
         PayPhoneSuccessActivity.getOrderView(activity).setOnClickListener(drawurlclicklistener);
         PayPhoneSuccessActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onFailure(int what, int arg, Object data)
   {
      if(PayPhoneSuccessActivity.getDialog(activity) != null)
      {
         PayPhoneSuccessActivity.getDialog(activity).dismiss();
         PayPhoneSuccessActivity.clearDialog(activity);
      }
      super.onFailure(what, arg, data);
   }
}

/*
 * Builds and shows a share menu. loadShareTargets fills shareTargets from apps that accept
 * plain-text sends, plus one matching image target; showPopup lists them in a full-screen popup;
 * and ShareItemClickListener handles a tap. The listeners share state through the package-private
 * fields popupWindow, shareTargets, context and activity. WeChat targets go through the SDK client
 * created in the constructor, and other apps through an explicit SEND intent. loadShareTargets
 * should run before showPopup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class ShareHelper
{
  /**
   * The field is static, so a value set from metadata by one instance is seen by every later
   * instance.
   */
  private static String wxAppId = "YOUR_WECHAT_APP_ID";
  PublicService shareinfo;
  PopupWindow popupWindow;
  private ListView listView;
  private ItemArrayAdapter mAdapter;
  /**
   * Holds AppInfo4 entries. It is never cleared here, so each loadShareTargets call appends the
   * targets again.
   */
  ArrayList shareTargets = new ArrayList();
  Activity activity;
  Context context;
  private IWXAPI wxApi;

  public ShareHelper(Activity hostActivity)
  {
    activity = hostActivity;
    context = hostActivity;
    // A non-empty weixin_key metadata value replaces the default app id before the SDK client is
    // created and registered.
    String weixinKey = PackageUtils.getMetaDataValue(context, "weixin_key");
    if (!TextUtils.isEmpty(weixinKey))
      wxAppId = weixinKey;
    String.valueOf(wxAppId);
    wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxAppId, false);
    wxApi.registerApp(wxAppId);
  }

  private static byte[] bitmapToPngBytes(Bitmap bitmap)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    // The bitmap is recycled here, so the caller must not use it afterwards.
    bitmap.recycle();
    byte[] bytes = out.toByteArray();
    try
    {
      out.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return bytes;
  }

  public final void loadShareTargets()
  {
    PackageManager packageManager = context.getPackageManager();
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    intent.addCategory("android.intent.category.DEFAULT");
    intent.setType("text/plain");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // GET_RESOLVED_FILTER, so that ResolveInfo.filter is filled in
    for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER))
    {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      IntentFilter filter = resolveInfo.filter;
      // Keeps only activities whose matched filter declares both SEND and DEFAULT; entries without
      // a filter are skipped.
      if ((filter != null) && filter.hasAction("android.intent.action.SEND")
          && filter.hasCategory("android.intent.category.DEFAULT"))
      {
        String label = resolveInfo.loadLabel(packageManager).toString();
        String className = activityInfo.name;
        String packageName = activityInfo.packageName;
        Drawable icon = activityInfo.loadIcon(context.getPackageManager());
        // AppInfo4 is built from the label, class name, package name and icon, in that order.
        shareTargets.add(new AppInfo4(label, className, packageName, icon));
      }
    }
    // The same intent is reused with an image type to find the timeline target. These entries come
    // after all text targets, which the click listener relies on when it treats the last position
    // as the timeline.
    intent.setType("image/*");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER))
    {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      // Only an entry whose label equals this text is kept, and it is stored with fixed class and
      // package names rather than the resolved ones.
      if (resolveInfo.loadLabel(packageManager).equals("发送到朋友圈"))
      {
        Drawable icon = activityInfo.loadIcon(context.getPackageManager());
        shareTargets.add(new AppInfo4("发送到朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "com.tencent.mm", icon));
      }
    }
  }

  public final void showPopup(View anchor, int mode)
  {
    // context must be an Activity, as the casts here assume.
    View contentView = ((Activity)context).getLayoutInflater().inflate(R.layout.share_helper_layout_1, null);
    listView = ((ListView)contentView.findViewById(R.id.all_pub_service_list_1));
    // true makes the popup focusable.
    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    TextView titleView = (TextView)contentView.findViewById(R.id.share_helper_text_2);
    TextView cancelView = (TextView)contentView.findViewById(R.id.share_helper_text_1);
    cancelView.setOnClickListener(new DismissPopupListener(this));
    contentView.getViewTreeObserver().addOnPreDrawListener(new LayoutAdjustListener(this, titleView, cancelView));
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    // A background drawable is set so that touches outside the popup and the back key can close
    // it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    // The adapter is given shareTargets as it stands now, so the targets must be loaded before
    // this call.
    mAdapter = new ItemArrayAdapter((Activity)context, shareTargets);
    listView.setAdapter(mAdapter);
    // mode decides where ShareItemClickListener takes the shared text and URL from.
    listView.setOnItemClickListener(new ShareItemClickListener(this, mode));
  }

  /**
   * toTimeline chooses the timeline (true) or a chat (false). An empty URL falls back to a
   * default page. popupWindow must already exist from showPopup, because it is dismissed at the
   * end.
   */
  public final void shareWebpageToWeChat(boolean toTimeline, String title, String url, String description, Context context)
  {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = TextUtils.isEmpty(url) ? "https://www.payment.example" : url;
    WXMediaMessage message = new WXMediaMessage(webpage);
    // The timeline uses the description text as its title, while a chat uses title.
    message.title = toTimeline ? description : title;
    message.description = description;
    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
    // The launcher icon is scaled to a 120 by 120 thumbnail. The original is recycled at once, and
    // the thumbnail is recycled inside bitmapToPngBytes.
    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
    bitmap.recycle();
    message.thumbData = bitmapToPngBytes(thumb);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Each request is time-stamped so it gets its own transaction string.
    req.transaction = "webpage" + System.currentTimeMillis();
    req.message = message;
    // scene 1 posts to the timeline, 0 sends to a chat
    req.scene = toTimeline ? 1 : 0;
    wxApi.sendReq(req);
    popupWindow.dismiss();
  }
}

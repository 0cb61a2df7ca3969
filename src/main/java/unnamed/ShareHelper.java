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
import android.view.View;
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

/**
 * Lists apps that accept plain-text SEND intents plus the timeline target, shows them in a popup,
 * and sends webpage shares through the WeChat SDK.
 */
public final class ShareHelper
{
  /**
   * Static, so a value read from the weixin_key metadata replaces it for every later instance.
   */
  private static String wxAppId = "YOUR_WECHAT_APP_ID";
  PublicService shareinfo;
  PopupWindow popupWindow;
  private ListView listView;
  private ItemArrayAdapter mAdapter;
  ArrayList shareTargets = new ArrayList();
  Activity activity;
  Context context;
  private IWXAPI wxApi;

  public ShareHelper(Activity paramActivity)
  {
    activity = paramActivity;
    context = paramActivity;
    String str = PackageUtils.getMetaDataValue(context, "weixin_key");
    // An empty or missing metadata value keeps the current app id.
    if (!TextUtils.isEmpty(str))
      wxAppId = str;
    String.valueOf(wxAppId);
    wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxAppId, false);
    wxApi.registerApp(wxAppId);
  }

  /**
   * Recycles the bitmap passed in, so the caller must not use it afterwards. PNG is lossless, so
   * the quality value 100 has no effect.
   */
  private static byte[] bitmapToPngBytes(Bitmap paramBitmap)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
    paramBitmap.recycle();
    byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
    try
    {
      localByteArrayOutputStream.close();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return arrayOfByte;
  }

  /**
   * Appends to shareTargets without clearing it, so a second call adds duplicates. Must run before
   * showPopup, whose adapter shows the list as it is at that point.
   */
  public final void loadShareTargets()
  {
    PackageManager localPackageManager = context.getPackageManager();
    Intent localIntent = new Intent();
    localIntent.setAction("android.intent.action.SEND");
    localIntent.addCategory("android.intent.category.DEFAULT");
    localIntent.setType("text/plain");
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // 64 = PackageManager.GET_RESOLVED_FILTER, so that ResolveInfo.filter is filled in
    for (ResolveInfo localResolveInfo2 : localPackageManager.queryIntentActivities(localIntent, 64))
    {
      ActivityInfo localActivityInfo2 = localResolveInfo2.activityInfo;
      IntentFilter localIntentFilter = localResolveInfo2.filter;
      if ((localIntentFilter != null) && localIntentFilter.hasAction("android.intent.action.SEND")
          && localIntentFilter.hasCategory("android.intent.category.DEFAULT"))
      {
        String str = localResolveInfo2.loadLabel(localPackageManager).toString();
        String localString = localActivityInfo2.name;
        String str1 = localActivityInfo2.packageName;
        Drawable localDrawable2 = localActivityInfo2.loadIcon(context.getPackageManager());
        shareTargets.add(new AppInfo4(str, localString, str1, localDrawable2));
      }
    }
    // Reuses the same intent with only the type changed. From the image query, only the activity
    // with this label is kept, stored under a fixed package and class.
    localIntent.setType("image/*");
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    for (ResolveInfo localResolveInfo1 : localPackageManager.queryIntentActivities(localIntent, 64))
    {
      ActivityInfo localActivityInfo1 = localResolveInfo1.activityInfo;
      if (localResolveInfo1.loadLabel(localPackageManager).equals("发送到朋友圈"))
      {
        Drawable localDrawable = localActivityInfo1.loadIcon(context.getPackageManager());
        // Added after all text targets, so it is the last entry when found. The click handler
        // treats the last position as the timeline.
        shareTargets.add(new AppInfo4("发送到朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "com.tencent.mm", localDrawable));
      }
    }
  }

  public final void showPopup(View paramView, int paramInt)
  {
    View localView = ((Activity)context).getLayoutInflater().inflate(2130903400, null);
    listView = ((ListView)localView.findViewById(2131427400));
    // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
    popupWindow = new PopupWindow(localView, -1, -1, true);
    TextView localTextView1 = (TextView)localView.findViewById(2131429287);
    TextView localTextView2 = (TextView)localView.findViewById(2131429286);
    localTextView2.setOnClickListener(new DismissPopupListener(this));
    localView.getViewTreeObserver().addOnPreDrawListener(new LayoutAdjustListener(this, localTextView1, localTextView2));
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    // A background drawable is needed for outside touches to dismiss the popup.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL.
    popupWindow.showAtLocation(paramView, 81, 0, 0);
    mAdapter = new ItemArrayAdapter((Activity)context, shareTargets);
    listView.setAdapter(mAdapter);
    listView.setOnItemClickListener(new ShareItemClickListener(this, paramInt));
  }

  /**
   * paramBoolean chooses the timeline (true) or a chat (false). An empty URL falls back to a
   * default page. popupWindow must already exist from showPopup, because it is dismissed at the
   * end.
   */
  public final void shareWebpageToWeChat(boolean paramBoolean, String paramString1, String paramString2, String paramString3, Context paramContext)
  {
    WXWebpageObject localWXWebpageObject = new WXWebpageObject();
    localWXWebpageObject.webpageUrl = TextUtils.isEmpty(paramString2) ? "https://www.payment.example" : paramString2;
    WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
    // The timeline uses the description text as its title, while a chat uses paramString1.
    localWXMediaMessage.title = paramBoolean ? paramString3 : paramString1;
    localWXMediaMessage.description = paramString3;
    Bitmap localBitmap1 = BitmapFactory.decodeResource(paramContext.getResources(), 2130838228);
    // The thumbnail is 120 x 120. The source bitmap is recycled here and the scaled copy in
    // bitmapToPngBytes.
    Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, 120, 120, true);
    localBitmap1.recycle();
    localWXMediaMessage.thumbData = bitmapToPngBytes(localBitmap2);
    SendMessageToWX.Req localReq = new SendMessageToWX.Req();
    // The transaction id is unique per millisecond.
    localReq.transaction = "webpage" + System.currentTimeMillis();
    localReq.message = localWXMediaMessage;
    // scene 1 posts to the timeline, 0 sends to a chat
    localReq.scene = paramBoolean ? 1 : 0;
    wxApi.sendReq(localReq);
    popupWindow.dismiss();
  }
}

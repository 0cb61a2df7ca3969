/*
 * Handles a tap in the share list. It gathers the title, text and URL according to mode, then
 * sends them to the WeChat timeline, to a WeChat chat, or to the tapped app through an explicit
 * SEND intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ShareItemClickListener
  implements AdapterView.OnItemClickListener
{
  private String title;
  private String url;
  private String text;
  final ShareHelper helper;
  final int mode;

  ShareItemClickListener(ShareHelper shareHelper, int shareMode)
  {
    helper = shareHelper;
    mode = shareMode;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Mode 1 reads settings, mode 2 reads the host activity's intent extras, and mode 3 parses a
    // PublicService from the info extra, whose name fills a text template.
    if (mode == 1)
    {
      url = MocamSettings.getInstance(helper.context).getStringSetting("share_link_qr_code_address");
      text = MocamSettings.getInstance(helper.context).getStringSetting("share_link_text");
      title = helper.context.getResources().getString(R.string.share_item_click_listener_string_1);
      if (url == null)
        url = "";
    }
    else if (mode == 2)
    {
      title = ((Activity)helper.context).getIntent().getStringExtra("Title");
      text = ((Activity)helper.context).getIntent().getStringExtra("Text");
      url = ((Activity)helper.context).getIntent().getStringExtra("shareurl");
      if (url == null)
        url = "";
    }
    else if (mode == 3)
    {
      String info = ((Activity)helper.context).getIntent().getStringExtra("info");
      // The parsed service is stored on the helper, where other code can reach it.
      helper.shareinfo = ((PublicService)XmlUtils.parseFromString(info, PublicService.class));
      text = String.format(helper.context.getString(R.string.share_item_click_listener_string_2), new Object[] { helper.shareinfo.getName() });
      if (url == null)
        url = "";
    }
    title = helper.context.getResources().getString(R.string.share_item_click_listener_string_1);
    // The URL is appended to the text, so "Read this " and "u" give "Read this u". When there is
    // no text, resource string 3 becomes the prefix.
    if (text != null)
      text = text + url;
    else
      text = helper.context.getString(R.string.share_item_click_listener_string_3) + url;
    // the last entry is always the timeline target
    if (position == helper.shareTargets.size() - 1)
    {
      helper.shareWebpageToWeChat(true, title, url, text, helper.context);
    }
    else if (((AppInfo4)helper.shareTargets.get(position)).name.equals("发送给朋友")
        && ((AppInfo4)helper.shareTargets.get(position)).version.equals("com.tencent.mm"))
    {
      // Taken when the entry's name matches the chat label and its version equals the WeChat
      // package.
      helper.shareWebpageToWeChat(false, title, url, text, helper.context);
    }
    else
    {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.SUBJECT", helper.context.getText(R.string.share_item_click_listener_string_1));
      intent.putExtra("android.intent.extra.TEXT", text);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // ComponentName takes a package and then a class, so version is used as the package and id
      // as the class.
      intent.setComponent(new ComponentName(((AppInfo4)helper.shareTargets.get(position)).version, ((AppInfo4)helper.shareTargets.get(position)).id));
      intent.setType("text/plain");
      helper.context.startActivity(intent);
    }
  }
}

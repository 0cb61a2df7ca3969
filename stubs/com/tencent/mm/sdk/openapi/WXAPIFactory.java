// Stands in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat SDK): hands a shared web page to the WeChat app through a plain send intent.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredId = id;
                return id != null;
            }

            /** Sends the message's title, description and page address to WeChat; false when WeChat is missing. */
            @Override
            public boolean sendReq(BaseReq req) {
                if (registeredId == null || !(req instanceof SendMessageToWX.Req)) {
                    return false;
                }
                SendMessageToWX.Req send = (SendMessageToWX.Req) req;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(WECHAT_PACKAGE);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, send.message.title);
                intent.putExtra(Intent.EXTRA_TEXT, send.message.description + " "
                        + (send.message.mediaObject == null ? "" : send.message.mediaObject.webpageUrl));
                intent.putExtra("scene", send.scene);
                intent.putExtra("transaction", send.transaction);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        };
    }
}

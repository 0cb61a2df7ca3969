// Stands in for com.tencent.mm.sdk.modelmsg.SendMessageToWX (WeChat SDK): the request that sends a message to a chat or the timeline.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        /** 0 sends to a chat, 1 posts to the timeline. */
        public int scene;
        public WXMediaMessage message;
    }
}

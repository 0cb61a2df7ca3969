// Stands in for com.tencent.mm.sdk.modelmsg.WXMediaMessage (WeChat SDK): a message with a title, a description, a thumbnail and the shared object.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public WXWebpageObject mediaObject;

    public WXMediaMessage(WXWebpageObject object) {
        this.mediaObject = object;
    }
}

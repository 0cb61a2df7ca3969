// Stands in for com.tencent.mm.sdk.modelmsg.WXWebpageObject (WeChat SDK): a web page to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {

    public String webpageUrl;
}

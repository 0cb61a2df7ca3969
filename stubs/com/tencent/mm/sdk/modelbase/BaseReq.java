// Stands in for com.tencent.mm.sdk.modelbase.BaseReq (WeChat SDK): a request handed to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Names the request so its answer can be matched to it. */
    public String transaction;
}

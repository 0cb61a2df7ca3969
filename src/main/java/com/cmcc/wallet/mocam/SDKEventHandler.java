/*
 * Declares a two-step callback: onRequest takes no data, and onResponse receives the reply as a
 * String.
 */
package com.cmcc.wallet.mocam;

public abstract interface SDKEventHandler
{
  public abstract void onRequest();

  public abstract void onResponse(String response);
}

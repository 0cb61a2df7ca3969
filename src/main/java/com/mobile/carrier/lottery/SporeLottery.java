/*
 * Hosts a Cordova web app and passes each Android lifecycle event to a CmccLotteryCallback that
 * onCreate takes from SApp. Each override calls its hook before the matching super call. Some
 * hooks receive the activity as context and others take no argument.
 */
package com.mobile.carrier.lottery;

import android.content.Context;
import android.os.Bundle;

import com.beldavia.synergy.SApp;
import com.youngleader.cmcc.utils.CmccLotteryCallback;

import org.apache.cordova.CordovaActivity;

public class SporeLottery extends CordovaActivity {
    private CmccLotteryCallback cmccLotteryCallback;
    private Context context;

    public void onCreate(Bundle savedInstanceState) {
      this.context =this;
      // The callback is read once from SApp's static field. If that field is null at this point,
      // every lifecycle hook is skipped for the whole life of this activity, even if it is set
      // later.
      cmccLotteryCallback = SApp.cmccLotteryCallback;

      if(cmccLotteryCallback != null){
        cmccLotteryCallback.onCreate1(this.context);
      }

        // Cordova setup runs after the onCreate1 hook: super.onCreate first, then init, then
        // loadUrl with the launchUrl field inherited from CordovaActivity.
        super.onCreate(savedInstanceState);
        super.init();
        super.loadUrl(launchUrl);
    }

    @Override
    public void onDestroy() {
      // The onDestroy1 hook runs before super.onDestroy, while the activity is still usable as the
      // context it receives.
      if(cmccLotteryCallback != null){
        cmccLotteryCallback.onDestroy1(this.context);
      }
        super.onDestroy();
     }

     @Override
     protected void onPause(){
        if(cmccLotteryCallback != null){
          cmccLotteryCallback.onPause1();
        }

        super.onPause();
     }

     @Override
     protected void onRestart(){
        if(cmccLotteryCallback != null){
          cmccLotteryCallback.onRestart1();
        }

        super.onRestart();
     }

     @Override
     protected void onResume(){
        if(cmccLotteryCallback != null){
          cmccLotteryCallback.onResume1(this.context);
        }

        super.onResume();
     }

     @Override
     protected void onStart(){
        if(cmccLotteryCallback != null){
          cmccLotteryCallback.onStart1();
        }

        super.onStart();
     }

     @Override
     protected void onStop(){
       if(cmccLotteryCallback != null){
          cmccLotteryCallback.onStop1(this.context);
        }

        super.onStop();
     }

}

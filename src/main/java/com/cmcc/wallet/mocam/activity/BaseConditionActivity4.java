/*
 * Final condition page with only one button wired. The condition_continue view is bound to the
 * done listener rather than a continue listener. It extends plain Activity, so it stays off the
 * app stack.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ConditionPage4DoneListener;

public class BaseConditionActivity4 extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    setContentView(R.layout.base_condition_4);

    TextView titleView = (TextView)findViewById(R.id.title);
    titleView.setText(R.string.condition_page_4_title);
    Button quit = (Button)findViewById(R.id.condition_continue);
    quit.setOnClickListener(new ConditionPage4DoneListener(this));
  }
}

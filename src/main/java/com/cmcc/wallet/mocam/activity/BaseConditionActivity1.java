/*
 * Shows the first condition page with no title bar and wires its exit and continue buttons to
 * listeners given this activity. It extends plain Activity, so unlike BaseActivity screens it is
 * never pushed on the app stack and gets no pattern-lock or default-card handling.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ConditionPage1ContinueListener;
import unnamed.ConditionPage1ExitListener;

public class BaseConditionActivity1 extends Activity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    setContentView(R.layout.base_condition_1);

    TextView titleView = (TextView)findViewById(R.id.title);
    titleView.setText(R.string.condition_page_1_title);
    ((Button)findViewById(R.id.condition_exit)).setOnClickListener(new ConditionPage1ExitListener(this));

    ((Button)findViewById(R.id.condition_continue)).setOnClickListener(new ConditionPage1ContinueListener(this));
  }
}

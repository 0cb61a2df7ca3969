/*
 * Second condition page: sets its layout and title, then binds the exit and continue buttons to
 * listeners that receive this activity. Because it extends BaseActivity, it joins the app stack
 * and gets the pattern-lock and default-card checks on resume.
 */
package com.cmcc.wallet.mocam.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ConditionPage2ContinueListener;
import unnamed.ConditionPage2ExitListener;

public class BaseConditionActivity2 extends BaseActivity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    setContentView(R.layout.base_condition_2);

    TextView titleView = (TextView)findViewById(R.id.title);
    titleView.setText(R.string.condition_page_2_title);

    Button exit = (Button)findViewById(R.id.condition_exit);
    exit.setOnClickListener(new ConditionPage2ExitListener(this));
    Button cont = (Button)findViewById(R.id.condition_continue);
    cont.setOnClickListener(new ConditionPage2ContinueListener(this));
  }
}

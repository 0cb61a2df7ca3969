package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ConditionPage1ContinueListener;
import unnamed.ConditionPage1ExitListener;

/**
 * First condition page. As a plain Activity it is not registered with MocamApp and gets no pattern
 * timeout.
 */
public class BaseConditionActivity1 extends Activity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // No title bar. This must come before setContentView.
    requestWindowFeature(1);
    setContentView(2130903072);

    TextView titleView = (TextView)findViewById(2131427566);
    titleView.setText(2131100714);
    ((Button)findViewById(2131427578)).setOnClickListener(new ConditionPage1ExitListener(this));

    ((Button)findViewById(2131427579)).setOnClickListener(new ConditionPage1ContinueListener(this));
  }
}

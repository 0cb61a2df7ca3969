package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ConditionPage3ContinueListener;
import unnamed.ConditionPage3ExitListener;

/**
 * Third condition page. It is a plain Activity, so it is not registered with MocamApp and gets no
 * pattern timeout.
 */
public class BaseConditionActivity3 extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // No title bar. This must come before setContentView.
    requestWindowFeature(1);
    setContentView(2130903074);

    TextView titleView = (TextView)findViewById(2131427566);
    titleView.setText(2131100716);
    Button exit = (Button)findViewById(2131427578);
    exit.setOnClickListener(new ConditionPage3ExitListener(this));
    Button cont = (Button)findViewById(2131427579);
    cont.setOnClickListener(new ConditionPage3ContinueListener(this));
  }
}

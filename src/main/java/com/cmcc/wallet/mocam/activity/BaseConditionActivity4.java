package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ConditionPage4DoneListener;

/**
 * Last condition page. It has a single button, wired to the done listener.
 */
public class BaseConditionActivity4 extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // No title bar. This must come before setContentView.
    requestWindowFeature(1);
    setContentView(2130903075);

    TextView titleView = (TextView)findViewById(2131427566);
    titleView.setText(2131100717);
    Button quit = (Button)findViewById(2131427579);
    quit.setOnClickListener(new ConditionPage4DoneListener(this));
  }
}

/*
 * Third condition page, built like the first: no title bar, its own layout and title string, and
 * exit and continue buttons each bound to a listener given this activity. As a plain Activity it
 * stays off the app's activity stack and skips BaseActivity's lifecycle checks.
 */
package com.cmcc.wallet.mocam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ConditionPage3ContinueListener;
import unnamed.ConditionPage3ExitListener;

public class BaseConditionActivity3 extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    setContentView(R.layout.base_condition_3);

    TextView titleView = (TextView)findViewById(R.id.title);
    titleView.setText(R.string.condition_page_3_title);
    Button exit = (Button)findViewById(R.id.condition_exit);
    exit.setOnClickListener(new ConditionPage3ExitListener(this));
    Button cont = (Button)findViewById(R.id.condition_continue);
    cont.setOnClickListener(new ConditionPage3ContinueListener(this));
  }
}

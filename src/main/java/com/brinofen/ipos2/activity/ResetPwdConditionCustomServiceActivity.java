/*
 * Inflates the activity_resetpwd_customservice layout and wires its single button to close the
 * screen; there is no data to load.
 */
package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.Button;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;

public class ResetPwdConditionCustomServiceActivity extends BaseActivity {
  private Button morePattern;

  /**
   * Needs findViews to have run first, since morePattern is only assigned there; finish() closes
   * the screen without setting a result.
   */
  protected void addAction() {
    this.morePattern.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        ResetPwdConditionCustomServiceActivity.this.finish();
      }
    });
  }

  protected void findViews() {
    setContentView(Resource.getResourceByName(this.mLayoutClass, "activity_resetpwd_customservice"));
    this.morePattern = ((Button)findViewById(Resource.getResourceByName(this.mIdClass, "customService_btn_morepattern")));
  }

  protected void initData() {
  }
}

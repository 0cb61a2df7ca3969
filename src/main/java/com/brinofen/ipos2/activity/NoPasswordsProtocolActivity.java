/*
 * Shows the no-password payment agreement page and closes it when the confirm button is clicked.
 */
package com.brinofen.ipos2.activity;

import android.view.View;
import android.widget.Button;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Resource;

/**
 * 小额免密支付授权协议
 */
public class NoPasswordsProtocolActivity extends BaseActivity {
    private Button buttonConfirm;
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id is looked up by name on every click and compared with the clicked view, so
            // only the confirm button finishes the page.
            if (v.getId() == Resource.getResourceByName(mIdClass, "agreement_buttonConfirm")) {
                NoPasswordsProtocolActivity.this.finish();
            }
        }
    };

    @Override
    protected void addAction() {
        // buttonConfirm is assigned in findViews; if this ran first it would still be null.
        buttonConfirm.setOnClickListener(buttonClickListener);
    }

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_kj_agreement"));
        buttonConfirm = (Button) findViewById(Resource.getResourceByName(mIdClass, "agreement_buttonConfirm"));
    }

    @Override
    protected void initData() {

    }
}

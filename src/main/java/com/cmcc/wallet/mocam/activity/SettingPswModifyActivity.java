/*
 * Runs the change-PIN screen: old, new and confirm fields, each with a clear icon, plus Save and
 * Cancel buttons. On creation it shows a retry hint when the stored error count is non-zero. Save
 * checks the three fields locally. Only when they are all non-empty, six digits long, new equals
 * confirm and new differs from old does it show a progress dialog and call setActivateAid on the
 * service with ModifyPswHandler as the callback. The focus listener, the text watchers and the
 * static accessors hand the fields and clear icons to the helper classes created with this
 * activity.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ModifyDialogListener;
import unnamed.ModifyFirstFieldWatcher;
import unnamed.ModifyFocusListener;
import unnamed.ModifyPswHandler;
import unnamed.ModifySecondFieldWatcher;
import unnamed.ModifyThirdFieldWatcher;
import unnamed.LoadingDialog2;
import unnamed.DialogFactory;
import unnamed.MocamSettings;
import unnamed.SkinManager;
import unnamed.ThemeBackgroundHelper;
import unnamed.TaskHandler;

public class SettingPswModifyActivity extends BaseActivity implements View.OnClickListener {

    private Button btnCancel;
    private Button btnSave;
    /**
     * Field initializer storing this instance; later read in onCreate for MocamSettings and in
     * setSkin.
     */
    private Context context = this;
    private TextView oldPinView;
    private EditText oldPinEdit;
    private EditText newPinEdit;
    private EditText confirmPinEdit;
    private ImageView oldPinClear;
    private ImageView newPinClear;
    private ImageView confirmPinClear;
    private LoadingDialog2 proginDialog;
    /**
     * Receives the result of setActivateAid; it is given both the activity and this activity as
     * arguments.
     */
    private TaskHandler callback = new ModifyPswHandler(this, this);

    public static Intent createIntent(Context who)
    {
        Intent i = new Intent(who, SettingPswModifyActivity.class);
        i.putExtras(new Bundle());
        return i;
    }

    /**
     * Formats incorrect_pin_password_prompt with the counter. Appending to an empty string means
     * the result is just the formatted text; with tryCounter 2 the placeholder receives 2.
     */
    private String getCountHint(int tryCounter) {
        String hint = "";
        hint = hint + getString(R.string.incorrect_pin_password_prompt, new Object[] {
                Integer.valueOf(tryCounter)
        });
        return hint;
    }

    /**
     * Static bridge so helper classes can build the same hint, for example after another failed
     * attempt.
     */
    public static String getCountHint(SettingPswModifyActivity activity, int tryCounter)
    {
        return activity.getCountHint(tryCounter);
    }

    public static void dismissProgress(SettingPswModifyActivity activity)
    {
        if (activity.proginDialog != null && activity.proginDialog.isShowing()) {
            activity.proginDialog.dismiss();
        }
    }

    /**
     * Treats both null and "" as empty.
     */
    private static boolean isEmpty(String str)
    {
        return str == null || str.equals("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psw_change);

        oldPinView = (TextView) findViewById(R.id.wrong_pin);
        int tryCounter = MocamSettings.getInstance(context).getErrCount();
        // An error count of 0 leaves oldPinView as the layout defines it.
        if (tryCounter != 0) {
            String errCountHint = getCountHint(tryCounter);
            oldPinView.setText(errCountHint);
            oldPinView.setVisibility(View.VISIBLE);
        }

        oldPinEdit = (EditText) findViewById(R.id.pin_old);
        newPinEdit = (EditText) findViewById(R.id.pin_new);
        confirmPinEdit = (EditText) findViewById(R.id.pin_confirm);

        oldPinClear = (ImageView) findViewById(R.id.clear_old);
        newPinClear = (ImageView) findViewById(R.id.clear_new);
        confirmPinClear = (ImageView) findViewById(R.id.clear_confirm);

        // The listener fields are declared further down but their initializers run during
        // construction, before onCreate, so they are already set here.
        oldPinEdit.setOnFocusChangeListener(focusListener);
        oldPinEdit.addTextChangedListener(oldPinWatcher);
        newPinEdit.setOnFocusChangeListener(focusListener);
        newPinEdit.addTextChangedListener(newPinWatcher);
        confirmPinEdit.setOnFocusChangeListener(focusListener);
        confirmPinEdit.addTextChangedListener(confirmPinWatcher);

        oldPinClear.setOnClickListener(this);
        newPinClear.setOnClickListener(this);
        confirmPinClear.setOnClickListener(this);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        TextView tmp = (TextView) findViewById(R.id.txt_header);
        tmp.getPaint().setFakeBoldText(true);
        // setSkin uses btnSave and btnCancel, so it must come after they are looked up.
        setSkin();
    }

    @Override
    public void onClick(View v)
    {
        // Becomes true only on the path where every check passes.
        boolean ModifyEn = false;
        switch (v.getId()) {
        // click old pin clear
            case R.id.clear_old:
                oldPinEdit.setText(null);
                break;

            // click new pin clear
            case R.id.clear_new:
                newPinEdit.setText(null);
                break;

            // click confirm pin clear
            case R.id.clear_confirm:
                confirmPinEdit.setText(null);
                break;

            // click cancel
            case R.id.btnCancel:
                finish();
                break;

            // click save
            case R.id.btnSave:
                String oldPin = oldPinEdit.getText().toString();
                String newPin = newPinEdit.getText().toString();
                String newConfirm = confirmPinEdit.getText().toString();

                // Order of checks: emptiness, then length, then digits, then new equals confirm,
                // then new differs from old. For example old 123456 with new and confirm 654321
                // passes. New 111111 with confirm 111112 clears both new fields and toasts
                // new_pin_not_match.
                if (isEmpty(oldPin) || isEmpty(newPin) || isEmpty(newConfirm)) {
                    Toast.makeText(this, R.string.pin_auth, Toast.LENGTH_SHORT).show();
                } else {
                    if (oldPin.length() == 6 && newPin.length() == 6 && newConfirm.length() == 6) {
                        // A non-digit error only toasts; the fields keep their text.
                        if (oldPin.matches("[0-9]*") && newPin.matches("[0-9]*") && newConfirm.matches("[0-9]*")) {
                            if (newPin.equals(newConfirm)) {
                                // Reusing the old PIN is rejected, and both new fields are cleared
                                // for re-entry.
                                if (oldPin.equals(newPin)) {
                                    newPinEdit.setText(null);
                                    confirmPinEdit.setText(null);
                                    newPinEdit.requestFocus();
                                    Toast.makeText(this, R.string.old_new_pwd_same, Toast.LENGTH_SHORT).show();
                                } else
                                    ModifyEn = true;
                            } else {
                                newPinEdit.setText(null);
                                confirmPinEdit.setText(null);
                                newPinEdit.requestFocus();
                                Toast.makeText(this, R.string.new_pin_not_match, Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(this, R.string.pin_number_only, Toast.LENGTH_SHORT).show();
                    } else if (oldPin.length() != 6) {
                        oldPinEdit.setText(null);
                        oldPinEdit.requestFocus();
                        Toast.makeText(this, R.string.old_pin_less_6_digits, Toast.LENGTH_SHORT).show();
                    } else if (newPin.length() != 6) {
                        newPinEdit.setText(null);
                        confirmPinEdit.setText(null);
                        newPinEdit.requestFocus();
                        Toast.makeText(this, R.string.new_pin_less_6_digits, Toast.LENGTH_SHORT).show();
                    } else if (newConfirm.length() != 6) {
                        newPinEdit.setText(null);
                        confirmPinEdit.setText(null);
                        newPinEdit.requestFocus();
                        Toast.makeText(this, R.string.confirm_pin_less_6_digits, Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                if (ModifyEn) {
                    // A progress dialog that is already showing is reused rather than stacked.
                    if (proginDialog == null || !proginDialog.isShowing()) {
                        proginDialog = DialogFactory.showProgressDialog(this, getString(R.string.setting_pin), null);
                        proginDialog.setCancelable(true);
                    }
                    // Reads the fields again. Nothing changes them between validation and this
                    // call, so the validated old and new PINs are what is sent.
                    getMocamService().setActivateAid(oldPinEdit.getText().toString(), newPinEdit.getText().toString(), callback);
                }
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        // Closes the progress dialog before the activity is destroyed.
        onDismissDialog(proginDialog);
        super.onDestroy();
    }

    /**
     * Builds a confirm dialog from the alert icon and the ok, update_failed and cancel strings;
     * ModifyDialogListener receives the button events.
     */
    public static void showErrorDialog(SettingPswModifyActivity activity)
    {
        DialogFactory.showConfirmDialog(activity, android.R.drawable.ic_dialog_alert, activity
                .getString(R.string.ok), activity.getString(R.string.update_failed), activity.getString(R.string.cancel),
                new ModifyDialogListener(activity));
    }

    /**
     * The accessors below give the helper listeners direct access to this screen's views.
     */
    public static TextView getOldPinView(SettingPswModifyActivity activity)
    {
        return activity.oldPinView;
    }

    public static EditText getOldPinEdit(SettingPswModifyActivity activity)
    {
        return activity.oldPinEdit;
    }

    public static EditText getNewPinEdit(SettingPswModifyActivity activity)
    {
        return activity.newPinEdit;
    }

    public static EditText getConfirmPinEdit(SettingPswModifyActivity activity)
    {
        return activity.confirmPinEdit;
    }

    public static ImageView getOldPinClear(SettingPswModifyActivity activity)
    {
        return activity.oldPinClear;
    }

    public static ImageView getNewPinClear(SettingPswModifyActivity activity)
    {
        return activity.newPinClear;
    }

    public static ImageView getConfirmPinClear(SettingPswModifyActivity activity)
    {
        return activity.confirmPinClear;
    }

    /**
     * Shared by all three PIN fields.
     */
    private View.OnFocusChangeListener focusListener = new ModifyFocusListener(this);

    private TextWatcher oldPinWatcher = new ModifyFirstFieldWatcher(this);

    private TextWatcher newPinWatcher = new ModifySecondFieldWatcher(this);

    private TextWatcher confirmPinWatcher = new ModifyThirdFieldWatcher(this);

    @Override
    public void setSkin()
    {
        // Applies the themed header and then the skin drawables for both arrows and both buttons,
        // before the base class applies its own.
        ThemeBackgroundHelper.setThemeBackground(context, findViewById(R.id.header_layout));

        View arrowOld = findViewById(R.id.img_arrow);
        arrowOld.setBackgroundDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_edit_arrow));
        View arrowNew = findViewById(R.id.arrow_new);
        arrowNew.setBackgroundDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_edit_arrow));

        btnSave.setBackgroundDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_btn_top_selector));
        btnCancel.setBackgroundDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_btn_top_selector));

        super.setSkin();
    }

}

/*
 * Runs the PIN settings screen: a set-PIN row, a modify row and a list of item rows built from two
 * string arrays. Each onResume calls checkPin. When the service is connected, updateStatusViews
 * reads the PIN state and picks the icon, the status text and which rows show. Otherwise it
 * registers a PswCallback on the service. Tapping the PIN row reads the state again and starts a
 * PswCheckTask thread (state 0), or opens a PswDialog for verified input (state 4) or for plain
 * input (any other state). The static accessors at the end hand private fields and methods to the
 * helper classes built with this activity, so ischeckPin, PIN, verified, the progress dialog and
 * the row lists are shared state between them.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupedListAdapter;
import unnamed.LoadingDialog2;
import unnamed.DialogFactory;
import unnamed.ThemeBackgroundHelper;
import unnamed.Logger2;
import unnamed.MocamServiceConnection;
import unnamed.PswCallback;
import unnamed.PswCheckTask;
import unnamed.PswTaskHandler;
import unnamed.PswItemClickListener;
import unnamed.PswDialog;
import unnamed.SkinManager;
import unnamed.TaskHandler;

public class SettingPswActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnGroupExpandListener {

    /**
     * Progress dialog created by showProgress and closed by dismissProgress or onDestroy; a new
     * one is made only when none is showing.
     */
    private LoadingDialog2 dialog;
    /**
     * Assigned each time createPopup runs, so it is null until the first popup is built.
     */
    private TextView txtModify;
    private View mPopupView;
    private ImageView logo;
    private ImageView arrow;
    private TextView status;
    /**
     * Layout's original status text, captured in onCreate so updateStatusViews can restore it
     * after showing the "disabled" text.
     */
    private CharSequence statusDefaultText;
    private RelativeLayout pin;
    private RelativeLayout modify;

    private ExpandableListView eListView;
    private GroupedListAdapter adapter;
    // true while a PIN check is running
    private boolean ischeckPin;
    /**
     * Handler built around this activity; helpers reach it through getPinCallback.
     */
    private TaskHandler callback = new PswTaskHandler(this, this);
    private boolean verified = false;
    private String PIN;

    private LinearLayout container;
    /**
     * The row lists below are parallel: index i in each refers to the i-th generated row, filled
     * by the second loop in onCreate.
     */
    private List itemLayouts;
    /**
     * Number of generated rows, equal to the length of the title array.
     */
    private int itemCount;
    private LayoutInflater inflater;
    private ArrayList checkIcons;
    private ArrayList rightIcons;
    private ArrayList itemContainers;
    private ArrayList itemValues;
    private ArrayList dividerIcons;
    private ArrayList separatorIcons;

    /**
     * Extras are an empty Bundle, so the screen reads nothing from the intent.
     */
    public static Intent createIntent(Context who) {
        Intent i = new Intent(who, SettingPswActivity.class);
        i.putExtras(new Bundle());
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_pin);

        inflater = LayoutInflater.from(this);
        pin = (RelativeLayout) findViewById(R.id.set_pin);
        pin.setOnClickListener(this);
        modify = (RelativeLayout) findViewById(R.id.modify);
        modify.setOnClickListener(this);
        arrow = (ImageView) findViewById(R.id.img_arrow);
        logo = (ImageView) findViewById(R.id.logo);
        status = (TextView) findViewById(R.id.status_text);
        statusDefaultText = status.getText();
        ((TextView) findViewById(R.id.txt_header)).getPaint().setFakeBoldText(true);
        // setSkin dereferences pin, modify and logo, so it must run after those three are looked
        // up.
        setSkin();

        container = (LinearLayout) findViewById(R.id.itemContainer);

        String textTitle[] = getResources().getStringArray(R.array.setting_item_title);
        String textValue[] = getResources().getStringArray(R.array.setting_item_value);
        // textValue is indexed with the same i, so the value array needs at least as many entries
        // as the title array.
        itemCount = textTitle.length;

        for (int i = 0; i < itemCount; i++) {
            View tempView = inflater.inflate(R.layout.setting_psw_item, null);
            View background = tempView.findViewById(R.id.layoutMain);
            TextView text1 = (TextView) tempView.findViewById(R.id.text1);
            text1.setText(textTitle[i]);
            ((ImageView) tempView.findViewById(R.id.layoutDeliver)).setVisibility(View.VISIBLE);
            LinearLayout aboveView = (LinearLayout) tempView.findViewById(R.id.layoutAbove);
            TextView text4 = (TextView) tempView.findViewById(R.id.text4);

            // First row gets the top background, last the bottom one and all others the middle
            // one; for three rows i=0 is top, i=1 middle, i=2 bottom. With a single row only the
            // top branch runs, because i==0 is tested first.
            if (0 == i) {
                background.setBackgroundResource(R.drawable.common_top_nor);
                aboveView.setBackgroundResource(R.drawable.common_line_top);
            } else if ((itemCount - 1) == i) {
                background.setBackgroundResource(R.drawable.common_bottom_nor);
                aboveView.setBackgroundResource(R.drawable.common_line_nor);
            } else {
                background.setBackgroundResource(R.drawable.common_middle_nor);
                aboveView.setBackgroundResource(R.drawable.common_line_top);
            }

            text4.setText(textValue[i]);

            // Inserts at i+1, so the container must already hold at least one child; the generated
            // rows end up at child positions 1..itemCount.
            container.addView(tempView, i + 1);
        }

        itemLayouts = new ArrayList();
        checkIcons = new ArrayList();
        rightIcons = new ArrayList();
        itemContainers = new ArrayList();
        itemValues = new ArrayList();
        dividerIcons = new ArrayList();
        separatorIcons = new ArrayList();

        // Walks the same positions 1..itemCount that the first loop filled. Each row's children
        // are read by index: 0 is the clickable body (check icon at 1, right icon at 2), 1 the
        // separator, 2 the value container and 3 the divider.
        for (int i = 1; i <= itemCount; i++) {
            ImageView rightIcon;
            LinearLayout itemMain = (LinearLayout) container.getChildAt(i);
            LinearLayout itemContainer = (LinearLayout) itemMain.getChildAt(0);
            itemLayouts.add(itemContainer);

            LinearLayout tempContainer = (LinearLayout) itemMain.getChildAt(2);
            itemContainers.add(tempContainer);

            TextView valueView = (TextView) tempContainer.getChildAt(0);
            itemValues.add(valueView);

            ImageView checkIcon = (ImageView) itemContainer.getChildAt(1);
            checkIcons.add(checkIcon);
            rightIcon = (ImageView) itemContainer.getChildAt(2);
            rightIcons.add(rightIcon);
            ImageView dividerView = (ImageView) itemMain.getChildAt(3);
            dividerIcons.add(dividerView);
            ImageView separatorView = (ImageView) itemMain.getChildAt(1);
            separatorIcons.add(separatorView);
        }

        ((ImageView) dividerIcons.get(itemCount - 1)).setVisibility(View.GONE);
        ((ImageView) separatorIcons.get(itemCount - 1)).setVisibility(View.GONE);

        // Each row gets its own PswItemClickListener instance.
        for (int i = 0; i < itemCount; i++) {
            ((View) itemLayouts.get(i)).setOnClickListener(new PswItemClickListener(this));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-reads the PIN state every time the screen returns to the front, for example after the
        // modify screen closes.
        checkPin();
    }

    /**
     * Uses the service only when it exists and reports connected. If it exists but is not
     * connected, a PswCallback listener is set instead. With no service at all, nothing changes.
     */
    private void checkPin()
    {
        if (getMocamService() != null && getMocamService().isConnected()) {
            updateStatusViews();
        } else {
            if (getMocamService() != null) {
                getMocamService().setListener(new PswCallback(this));
            }
        }
    }

    /**
     * State 0: safe icon, modify row and arrow hidden, PIN row drawn as a single row. State 4:
     * "disabled" text, safe icon, modify hidden, while the arrow and the PIN row background are
     * left as they were. Any other value, including -1: pay-password icon, modify and arrow shown,
     * with top/bottom backgrounds so the two rows read as one group.
     */
    private void updateStatusViews() {
        int defaultAid = queryPinState();
        // Resetting the text first clears a previous "disabled" label when the state moves away
        // from 4.
        status.setText(statusDefaultText);
        if (defaultAid == 0) {
            logo.setImageDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_set_icon_safe));
            modify.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            pin.setBackgroundResource(R.drawable.common_single_nor);

        } else if (defaultAid == 4) {
            status.setText(R.string.disabled);
            logo.setImageDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_set_icon_safe));
            modify.setVisibility(View.GONE);

        } else {
            logo.setImageDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_set_icon_paypwd));
            modify.setBackgroundResource(R.drawable.common_bottom_nor);
            modify.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            pin.setBackgroundResource(R.drawable.common_top_nor);
        }
    }

    /**
     * Returns -1 when there is no service, which updateStatusViews and onClick both treat as the
     * "any other state" case.
     */
    private int queryPinState() {
        int defaultAid = -1;
        if (getMocamService() != null) {
            // the card's PIN state, as the service reads it from the secure element
            defaultAid = getMocamService().getSecondaryStatus();
        }
        return defaultAid;
    }

    /**
     * Inflates a fresh popup view on every call and repoints txtModify at it.
     */
    private PswDialog createPopup() {
        mPopupView = LayoutInflater.from(this).inflate(R.layout.setting_pin_pop, null);
        txtModify = (TextView) mPopupView.findViewById(R.id.txt_by_modify);
        return new PswDialog(this, this, mPopupView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        // click pin
            case R.id.set_pin:
                int defaultAid;
                // ischeckPin is set before the thread starts, so a second tap while the check runs
                // is only logged. clearChecking resets it.
                if (!ischeckPin) {
                    defaultAid = queryPinState();
                    if (defaultAid == 0) {
                        ischeckPin = true;
                        new Thread(new PswCheckTask(this)).start();
                    } else if (defaultAid == 4) {
                        // The PIN row is made non-clickable while the dialog is up, so repeated
                        // taps cannot stack dialogs.
                        pin.setClickable(false);
                        createPopup().showVerifiedPinInput();
                    } else {
                        createPopup().showPinInput();
                        pin.setClickable(false);
                    }
                } else {
                    Logger2.error("SettingPswActivity", "isCheckPin...");
                }
                break;

            case R.id.modify:
                startActivity(SettingPswModifyActivity.createIntent(this));
                break;
        }
    }

    @Override
    public void setSkin() {
        ThemeBackgroundHelper.setThemeBackground(mContext, findViewById(R.id.header_layout));
        // Both rows start with the top selector; updateStatusViews later replaces these
        // backgrounds according to the PIN state.
        pin.setBackgroundDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.common_menu_bg_top_selector));
        modify.setBackgroundDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.common_menu_bg_top_selector));
        logo.setImageDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_set_icon_safe));
        ImageView image = (ImageView) findViewById(R.id.right_3);
        image.setImageDrawable(SkinManager.getInstance().getDrawable(this, R.drawable.e_mall_set_icon_arrow));
        super.setSkin();
    }

    @Override
    protected void onDestroy()
    {
        // Dismisses the progress dialog before the window goes away.
        onDismissDialog(dialog);
        super.onDestroy();
    }

    @Override
    public void onGroupExpand(int groupPosition)
    {
        // When the last group expands, its first child is selected so it scrolls into view; with 5
        // groups, only expanding position 4 does this.
        if (groupPosition == adapter.getGroupCount() - 1) {
            eListView.setSelectedChild(groupPosition, 0, true);
        }
    }

    /**
     * Checks run in order and the first failure toasts and returns false. "" gives pin_auth,
     * "12345" gives pin_less_six_digits and "12a456" gives pin_number_only. The digit pattern
     * would also match "", but empty input is caught first.
     */
    public static boolean validatePin(SettingPswActivity activity, String pin)
    {
        if (pin == null || pin.equals("")) {
            Toast.makeText(activity, R.string.pin_auth, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (pin.length() != 6) {
            Toast.makeText(activity,  R.string.pin_less_six_digits,  Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!pin.matches("[0-9]*")) {
            Toast.makeText(activity, R.string.pin_number_only, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static void refreshStatusViews(SettingPswActivity activity)
    {
        activity.updateStatusViews();
    }

    public static int getPinState(SettingPswActivity activity)
    {
        return activity.queryPinState();
    }

    public static RelativeLayout getPinLayout(SettingPswActivity activity)
    {
        return activity.pin;
    }

    public static void showProgress(SettingPswActivity activity, String msg, Boolean cancelable)
    {
        // Keeps a dialog that is already showing, so its message and cancelable flag are not
        // changed. A null cancelable would fail when unboxed.
        if (activity.dialog == null || !activity.dialog.isShowing()) {
            activity.dialog = DialogFactory.showProgressDialog(activity, msg, null);
            activity.dialog.setCancelable(cancelable);
        }
    }

    public static boolean clearChecking(SettingPswActivity activity)
    {
        // Always returns false, so a caller can use the result as the new flag value.
        activity.ischeckPin = false;
        return false;
    }

    public static void updateModifyVisibility(SettingPswActivity activity)
    {
        // Needs createPopup to have run first, since txtModify is null before that.
        if (activity.verified) {
            activity.txtModify.setVisibility(View.GONE);
        } else {
            activity.txtModify.setVisibility(View.VISIBLE);
        }
    }

    public static void dismissProgress(SettingPswActivity activity)
    {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }

    /**
     * Stores the PIN on the activity and returns the same string.
     */
    public static String setPin(SettingPswActivity activity, String pin)
    {
        activity.PIN = pin;
        return pin;
    }

    public static String getPin(SettingPswActivity activity)
    {
        return activity.PIN;
    }

    /**
     * Returns the value passed in, after storing it.
     */
    public static boolean setPinVerified(SettingPswActivity activity, boolean verified)
    {
        activity.verified = verified;
        return verified;
    }

    public static boolean isPinVerified(SettingPswActivity activity)
    {
        return activity.verified;
    }

    /**
     * Lets helpers rerun the connected/not-connected check, for example from the service listener.
     */
    public static void triggerCheckPin(SettingPswActivity activity)
    {
        activity.checkPin();
    }

    public static PswDialog openPopup(SettingPswActivity activity)
    {
        return activity.createPopup();
    }

    public static TaskHandler getPinCallback(SettingPswActivity activity)
    {
        return activity.callback;
    }

    public static int getItemCount(SettingPswActivity activity)
    {
        return activity.itemCount;
    }

    /**
     * Returns the activity's own list, so changes made by a caller affect the rows this activity
     * tracks.
     */
    public static List getItemLayouts(SettingPswActivity activity)
    {
        return activity.itemLayouts;
    }

    public static ArrayList getItemContainers(SettingPswActivity activity)
    {
        return activity.itemContainers;
    }

    public static ArrayList getDividerIcons(SettingPswActivity activity)
    {
        return activity.dividerIcons;
    }

    public static ArrayList getSeparatorIcons(SettingPswActivity activity)
    {
        return activity.separatorIcons;
    }

    public static ArrayList getCheckIcons(SettingPswActivity activity)
    {
        return activity.checkIcons;
    }

    public static ArrayList getRightIcons(SettingPswActivity activity)
    {
        return activity.rightIcons;
    }
}

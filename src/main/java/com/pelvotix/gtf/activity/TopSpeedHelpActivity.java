/*
 * Help-center screen with seven question rows, each paired by number with an answer text and an
 * indicator image. onCreate resolves every view by resource name, sets the title, registers the
 * screen in ApplicationConfig.activityList and attaches a separate click listener, built with this
 * activity, to each question row. Static getters expose the private views to other classes. Back
 * closes the screen with finish() alone, without the exit() call the login screen makes.
 */
package com.pelvotix.gtf.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.nornetro.androidapp.action.CyberActionResponse;

import unnamed.TopSpeedHelpToggleListener;
import unnamed.HelpCenterToggleListener;
import unnamed.HelpBottomToggleListener;
import unnamed.HelpSecondToggleListener;
import unnamed.HelpThirdToggleListener;
import unnamed.HelpFourthToggleListener;
import unnamed.HelpFifthToggleListener;
import unnamed.ResourceLookup;

public class TopSpeedHelpActivity extends MobilePayBaseActivity {
    /**
     * Set in onCreate to the newest instance and used as the context for resource lookups.
     */
    public static TopSpeedHelpActivity instance = null;
    /**
     * Answer texts 1 to 7; the number matches the question row and image with the same number.
     */
    private TextView answer1Text;
    private TextView answer2Text;
    private TextView answer3Text;
    private TextView answer4Text;
    private TextView answer5Text;
    private TextView answer6Text;
    private TextView answer7Text;
    /**
     * Clickable question rows; each one has its own listener attached in onCreate.
     */
    private RelativeLayout question1Layout;
    private RelativeLayout question2Layout;
    private RelativeLayout question3Layout;
    private RelativeLayout question4Layout;
    private RelativeLayout question5Layout;
    private RelativeLayout question6Layout;
    private RelativeLayout question7Layout;
    /**
     * Per-question images, resolved from the "qusNImage" ids.
     */
    private ImageView question1Image;
    private ImageView question2Image;
    private ImageView question3Image;
    private ImageView question4Image;
    private ImageView question5Image;
    private ImageView question6Image;
    private ImageView question7Image;
    /**
     * Header text view; onCreate sets its text to the help-center title.
     */
    private TextView titleView;

    @Override
    protected void initComplete() {
        super.initComplete();
    }

    /**
     * Three static accessors per question number (answer text, row layout, image) give other
     * classes the private views; they return null until onCreate has run.
     */
    public static TextView getAnswer1Text(TopSpeedHelpActivity activity) {
        return activity.answer1Text;
    }

    public static RelativeLayout getQuestion1Layout(TopSpeedHelpActivity activity) {
        return activity.question1Layout;
    }

    public static ImageView getQuestion1Image(TopSpeedHelpActivity activity) {
        return activity.question1Image;
    }

    /**
     * Question 2 accessors, same pattern as question 1.
     */
    public static TextView getAnswer2Text(TopSpeedHelpActivity activity) {
        return activity.answer2Text;
    }

    public static RelativeLayout getQuestion2Layout(TopSpeedHelpActivity activity) {
        return activity.question2Layout;
    }

    public static ImageView getQuestion2Image(TopSpeedHelpActivity activity) {
        return activity.question2Image;
    }

    /**
     * Question 3 accessors.
     */
    public static TextView getAnswer3Text(TopSpeedHelpActivity activity) {
        return activity.answer3Text;
    }

    public static RelativeLayout getQuestion3Layout(TopSpeedHelpActivity activity) {
        return activity.question3Layout;
    }

    public static ImageView getQuestion3Image(TopSpeedHelpActivity activity) {
        return activity.question3Image;
    }

    /**
     * Question 4 accessors.
     */
    public static TextView getAnswer4Text(TopSpeedHelpActivity activity) {
        return activity.answer4Text;
    }

    public static RelativeLayout getQuestion4Layout(TopSpeedHelpActivity activity) {
        return activity.question4Layout;
    }

    public static ImageView getQuestion4Image(TopSpeedHelpActivity activity) {
        return activity.question4Image;
    }

    /**
     * Question 5 accessors.
     */
    public static TextView getAnswer5Text(TopSpeedHelpActivity activity) {
        return activity.answer5Text;
    }

    public static RelativeLayout getQuestion5Layout(TopSpeedHelpActivity activity) {
        return activity.question5Layout;
    }

    public static ImageView getQuestion5Image(TopSpeedHelpActivity activity) {
        return activity.question5Image;
    }

    /**
     * Question 6 accessors.
     */
    public static TextView getAnswer6Text(TopSpeedHelpActivity activity) {
        return activity.answer6Text;
    }

    public static RelativeLayout getQuestion6Layout(TopSpeedHelpActivity activity) {
        return activity.question6Layout;
    }

    public static ImageView getQuestion6Image(TopSpeedHelpActivity activity) {
        return activity.question6Image;
    }

    /**
     * Question 7 accessors; the numbering ends at seven, matching the seven row listeners.
     */
    public static TextView getAnswer7Text(TopSpeedHelpActivity activity) {
        return activity.answer7Text;
    }

    public static RelativeLayout getQuestion7Layout(TopSpeedHelpActivity activity) {
        return activity.question7Layout;
    }

    public static ImageView getQuestion7Image(TopSpeedHelpActivity activity) {
        return activity.question7Image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this precedes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = this;
        // Views are resolved through ResourceLookup by name, so each string here must match an id
        // in the topspeed_help layout.
        setContentView(ResourceLookup.getResourceId(instance, "layout", "topspeed_help_cyber_gtf"));
        // Answers use the "ansN" ids, rows the "qusN" ids and images the "qusNImage" ids, each for
        // N from 1 to 7.
        this.answer1Text = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "ans1_cyber_gtf"));
        this.answer2Text = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "ans2_cyber_gtf"));
        this.answer3Text = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "ans3_cyber_gtf"));
        this.answer4Text = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "ans4_cyber_gtf"));
        this.answer5Text = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "ans5_cyber_gtf"));
        this.answer6Text = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "ans6_cyber_gtf"));
        this.answer7Text = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "ans7_cyber_gtf"));
        this.question1Layout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "qus1_cyber_gtf"));
        this.question2Layout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "qus2_cyber_gtf"));
        this.question3Layout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "qus3_cyber_gtf"));
        this.question4Layout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "qus4_cyber_gtf"));
        this.question5Layout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "qus5_cyber_gtf"));
        this.question6Layout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "qus6_cyber_gtf"));
        this.question7Layout = (RelativeLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "qus7_cyber_gtf"));
        this.question1Image = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "qus1Image_cyber_gtf"));
        this.question2Image = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "qus2Image_cyber_gtf"));
        this.question3Image = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "qus3Image_cyber_gtf"));
        this.question4Image = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "qus4Image_cyber_gtf"));
        this.question5Image = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "qus5Image_cyber_gtf"));
        this.question6Image = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "qus6Image_cyber_gtf"));
        this.question7Image = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "qus7Image_cyber_gtf"));
        this.titleView = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "titleName_cyber_gtf"));
        // The title must be set after the view is found; the text is the Chinese for "help
        // center".
        this.titleView.setText("帮助中心");
        // Added to the shared activity list like the other screens, but this screen does not reset
        // ApplicationConfig.issubmited.
        ApplicationConfig.activityList.add(this);
        // Listener class names do not follow row numbers: row 1 uses TopSpeedHelpToggleListener,
        // row 2 HelpCenterToggleListener, row 3 HelpBottomToggleListener, and rows 4 to 7 the
        // Second to Fifth listeners.
        this.question1Layout.setOnClickListener(new TopSpeedHelpToggleListener(this));
        this.question2Layout.setOnClickListener(new HelpCenterToggleListener(this));
        this.question3Layout.setOnClickListener(new HelpBottomToggleListener(this));
        this.question4Layout.setOnClickListener(new HelpSecondToggleListener(this));
        this.question5Layout.setOnClickListener(new HelpThirdToggleListener(this));
        this.question6Layout.setOnClickListener(new HelpFourthToggleListener(this));
        this.question7Layout.setOnClickListener(new HelpFifthToggleListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-press event is consumed; repeats and other keys return false for
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return false;
        }
        // Only closes this screen, leaving the rest of the activity stack in place.
        finish();
        return true;
    }

    @Override
    public void refreshUI(CyberActionResponse response) {
        // This screen sends no requests itself, so it only delegates to the base handling.
        super.refreshUI(response);
    }

    @Override
    protected void onStart() {
        // Only delegates to the base class.
        super.onStart();
    }
}

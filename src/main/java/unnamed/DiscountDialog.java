/*
 * Dialog for picking a discount rate on a seek bar fixed at 0 to 100. While dragging, nothing
 * changes; on release the bar snaps to one of 0, 25, 50, 75 or 100 and the static discountRate is
 * set to the rate string for that step. The submit button is wired to SubmitClickListener2, which
 * reads that static field, hands it to the callback and dismisses the dialog. The layout is
 * inflated in the constructor, so its views can be looked up there, and it is attached in
 * onCreate.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public final class DiscountDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {
    /**
     * Receives the chosen rate string when submit is pressed; package-private so the submit
     * listener can reach it.
     */
    DiscountCallback callback;
    private LinearLayout contentView;
    private Button submitButton;
    public SeekBar seekBar;
    public int progress;
    /**
     * Static, so the last chosen rate outlives dismissal. Each new dialog resets it to "9.5" to
     * match the full bar.
     */
    public static String discountRate = "9.5";

    public DiscountDialog(Context activity, DiscountCallback callback) {
        super(activity, ResourceUtil2.getIdentifier(activity, "style", "CyberDialogTheme"));
        this.callback = callback;
        this.contentView = (LinearLayout) LayoutInflater.from(activity).inflate(ResourceUtil2.getIdentifier(activity, "layout", "cyber_electronic_discount_layout"), null);
        this.seekBar = (SeekBar) this.contentView.findViewById(ResourceUtil2.getIdentifier(activity, "id", "cyber_electronic_seekbar_discount"));
        this.seekBar.setMax(100);
        this.seekBar.setProgress(100);
        discountRate = "9.5";
        // The listener is attached only after the initial setProgress(100), so that call triggers
        // none of this dialog's callbacks.
        this.seekBar.setOnSeekBarChangeListener(this);
        this.submitButton = (Button) this.contentView.findViewById(ResourceUtil2.getIdentifier(activity, "id", "cyber_electronic_discount_submit"));
        this.submitButton.setOnClickListener(new SubmitClickListener2(this));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.contentView);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.progress = seekBar.getProgress();
    }

    /**
     * Left empty, so the rate changes only when a touch ends, never while the bar is moving.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Snap the bar to the nearest of five steps, then map the step to a discount rate
        if (seekBar.getProgress() >= 89) {
            seekBar.setProgress(100);
        } else if (seekBar.getProgress() < 89 && seekBar.getProgress() >= 63) {
            seekBar.setProgress(75);
        } else if (seekBar.getProgress() < 63 && seekBar.getProgress() >= 38) {
            seekBar.setProgress(50);
        } else if (seekBar.getProgress() < 38 && seekBar.getProgress() >= 13) {
            seekBar.setProgress(25);
        } else if (seekBar.getProgress() < 13) {
            seekBar.setProgress(0);
        }

        // Reads the snapped value back, so each of the five steps maps to a single rate, and the
        // rate always agrees with where the bar is drawn.
        if (seekBar.getProgress() == 100) {
            discountRate = "9.5";
        } else if (seekBar.getProgress() == 75) {
            discountRate = "9";
        } else if (seekBar.getProgress() == 50) {
            discountRate = "8";
        } else if (seekBar.getProgress() == 25) {
            discountRate = "7";
        } else if (seekBar.getProgress() == 0) {
            discountRate = "6";
        }
    }
}

package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.credit_card.activity.NuboundActivity;

/**
 * 已绑定信用卡页的"添加"：进入绑定信用卡页
 */
public final class AddCardClickListener implements View.OnClickListener {
    final BoundActivity activity;

    public AddCardClickListener(BoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, NuboundActivity.class));
    }
}

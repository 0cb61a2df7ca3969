/*
 * Handles the confirm button of the default-card dialog. A checked box sets the default-card alert
 * setting. When invokeValidate returns false, the card at activity.selectedPosition becomes the
 * default: if its group aid already equals the selected id, only the local default group is
 * updated; otherwise setDefaultCard is sent and DefaultCardCallback closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.DefaultCardActivity;

public final class DefaultCardConfirmListener extends DebouncedDialogClickListener
{
    final DefaultCardActivity activity;

    public DefaultCardConfirmListener(DefaultCardActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(DialogInterface dialogInterface, int i)
    {
        if(activity.selectAllBox.isChecked())
            MocamSettings.getInstance(DefaultCardActivity.getContextOf(activity)).setDefcardAlert();
        if(!DefaultCardActivity.invokeValidate(activity))
        {
            DefaultCardActivity.dismissDialog(activity);
            AppInfo appinfo = (AppInfo)DefaultCardActivity.getListView(activity).getItemAtPosition(activity.selectedPosition);
            if(DefaultCardActivity.getSelectedId(activity) != null && DefaultCardActivity.getSelectedId(activity).length() > 0 && DefaultCardActivity.getSelectedId(activity).equalsIgnoreCase(appinfo.getGroupAid()))
            {
                MocamDao.updateDefaultGroup(DefaultCardActivity.getContextOf(activity), appinfo.getIndustryFamilyId(), DefaultCardActivity.getSelectedId(activity));
                DefaultCardActivity.showToastOf(activity, appinfo.getAppName() + activity.getString(R.string.default_card_confirm_listener_string_1));
                activity.finish();
                return;
            }
            activity.getMocamApp().getMocamService().setDefaultCard(appinfo.getAppAid(), new DefaultCardCallback(this, DefaultCardActivity.getContextOf(activity)));
            return;
        }
        // When validation returns true the dialog is closed, and errors from close are only
        // printed. An empty list also finishes the activity.
        try
        {
            DefaultCardActivity.getDialog(activity).close(true);
        }
        catch(Exception e) { e.printStackTrace(); }
        if(DefaultCardActivity.getListView(activity).getCount() == 0)
        {
            DefaultCardActivity.dismissDialog(activity);
            activity.finish();
        }
    }
}

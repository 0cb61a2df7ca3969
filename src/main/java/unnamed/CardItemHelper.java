package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.CursorAdapter;

import com.cmcc.wallet.mocam.MocamApp;

/**
 * Shared state for the card list rows: context, adapter, task handler and the one click handler
 * every row uses.
 */
public final class CardItemHelper
{

    public CardItemHelper(Context context1, CursorAdapter cursoradapter, int i, TaskHandler taskhandler)
    {
        downloadConfirmed = false;
        itemClickHandler = new CardItemClickHandler(this);
        context = context1;
        adapter = cursoradapter;
        displayMode = i;
        cardSession = taskhandler;
        app = (MocamApp)context1.getApplicationContext();
    }

    // Marks every occurrence of s1 inside s in red.
    static CharSequence highlightText(String s, String s1)
    {
        Object obj;
        int i;
        if(s1 == null || s1.equals(""))
        {
            obj = s;
        } else
        {
            obj = new SpannableStringBuilder(s);
            int j;
            // Search resumes after each match, so matches never overlap. "abab"/"ab" marks 0-2 and
            // 2-4; "aaa"/"aa" marks only 0-2. A null or empty s1 returns s unstyled.
            for(i = s.indexOf(s1); i != -1; )
            {
                ((SpannableStringBuilder) (obj)).setSpan(new ForegroundColorSpan(0xffff0000), i, s1.length() + i, 33);
                j = i + s1.length();
                // indexOf counts from the substring start, so j is added back to get a position in
                // s.
                i = s.substring(j, s.length()).indexOf(s1);
                if(i != -1)
                    i += j;
            }

        }
        return ((CharSequence) (obj));
    }

    /**
     * HCE AIDs are registered before the download starts. The adapter is redrawn only when
     * downloadApp returns 3.
     */
    static void startDownload(CardItemHelper carditemhelper, AppInfo appinfo)
    {
        AppHelper.getInstance(carditemhelper.context).registerAids(appinfo.getHceAidList());
        if(carditemhelper.app.getLocalAppMgr().downloadApp(appinfo, carditemhelper.cardSession) == 3)
            carditemhelper.adapter.notifyDataSetChanged();
    }

    static void showDetailViews(CardViewHolder cardviewholder)
    {
        cardviewholder.detailView.setVisibility(0);
        cardviewholder.actionButton.setVisibility(0);
        cardviewholder.statusText.setVisibility(0);
    }

    /**
     * Returns the LocalAppMgr record with the same AID, and the given card only when none is
     * found.
     */
    final AppInfo resolveLatestCard(AppInfo appinfo)
    {
        AppInfo latest = app.getLocalAppMgr().getAppInfo(appinfo.getAppAid());
        if(latest != null)
        {
            return latest;
        } else
        {
            return appinfo;
        }
    }

    private int displayMode;
    MocamApp app;
    Context context;
    TaskHandler cardSession;
    boolean downloadConfirmed;
    CardItemClickHandler itemClickHandler;
    float density;
    CursorAdapter adapter;
    String confirmMessage;
    String confirmTitle;
}

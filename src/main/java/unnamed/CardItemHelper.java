/*
 * Holds the card list state shared by its click handler and dialog listeners: context, adapter,
 * app object, task handler and the texts of the large-download dialog. It builds one
 * CardItemClickHandler bound to itself. Static helpers highlight a keyword in red, start a
 * download and show a row's detail views.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CursorAdapter;

import com.cmcc.wallet.mocam.MocamApp;

public final class CardItemHelper
{

    public CardItemHelper(Context context, CursorAdapter adapter, int displayMode, TaskHandler taskHandler)
    {
        downloadConfirmed = false;
        itemClickHandler = new CardItemClickHandler(this);
        this.context = context;
        this.adapter = adapter;
        this.displayMode = displayMode;
        cardSession = taskHandler;
        app = (MocamApp)context.getApplicationContext();
    }

    // Marks every occurrence of keyword inside text in red.
    static CharSequence highlightText(String text, String keyword)
    {
        Object obj;
        int i;
        if(keyword == null || keyword.equals(""))
        {
            // With no keyword, text is returned as it is, so a null text comes back null.
            obj = text;
        } else
        {
            obj = new SpannableStringBuilder(text);
            int j;
            // Search resumes after each match, so matches never overlap. "abab"/"ab" marks 0-2 and
            // 2-4; "aaa"/"aa" marks only 0-2. A null or empty keyword returns text unstyled.
            for(i = text.indexOf(keyword); i != -1; )
            {
                ((SpannableStringBuilder) (obj)).setSpan(new ForegroundColorSpan(0xffff0000), i, keyword.length() + i, 33);
                j = i + keyword.length();
                // indexOf counts from the substring start, so j is added back to get a position in
                // text.
                i = text.substring(j, text.length()).indexOf(keyword);
                if(i != -1)
                    i += j;
            }

        }
        return ((CharSequence) (obj));
    }

    /**
     * The card's HCE aids are registered before LocalAppMgr is asked to download, and only a
     * return of 3 redraws the list here.
     */
    static void startDownload(CardItemHelper helper, AppInfo card)
    {
        AppHelper.getInstance(helper.context).registerAids(card.getHceAidList());
        if(helper.app.getLocalAppMgr().downloadApp(card, helper.cardSession) == 3)
            helper.adapter.notifyDataSetChanged();
    }

    static void showDetailViews(CardViewHolder holder)
    {
        holder.detailView.setVisibility(View.VISIBLE);
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.statusText.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the record LocalAppMgr holds for the same aid, or the passed card when none is held.
     */
    final AppInfo resolveLatestCard(AppInfo card)
    {
        AppInfo latest = app.getLocalAppMgr().getAppInfo(card.getAppAid());
        if(latest != null)
        {
            return latest;
        } else
        {
            return card;
        }
    }

    private int displayMode;
    MocamApp app;
    Context context;
    TaskHandler cardSession;
    /**
     * Set by the click handler when it builds the large-download dialog and read by that dialog's
     * negative button.
     */
    boolean downloadConfirmed;
    CardItemClickHandler itemClickHandler;
    float density;
    CursorAdapter adapter;
    String confirmMessage;
    String confirmTitle;
}

/*
 * Lets the user choose the bank card for the automatic top-up plan. onCreate asks the service for
 * the card list, and loadCardList then rebuilds the list shown from the cards stored by
 * BankCardDao. submitBankCard sends the chosen card with the plan details. Both service calls show
 * a progress dialog when sent, or hand a pending action to connect when the service is not
 * connected. The add button opens AddBankCardNumberActivity.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AutoPaySetBankCardCallback;
import unnamed.AutoPaySetBankCardCancelListener;
import unnamed.AutoPaySetBankCardItemClickListener;
import unnamed.AutoPaySetBankCardModifyCallback;
import unnamed.AutoPaySetBankCardDismissListener;
import unnamed.AutoPaySetBankCardRefreshAction;
import unnamed.AutoPaySetBankCardSaveAction;
import unnamed.BankCard;
import unnamed.BankCardAdapter3;
import unnamed.BankCardDao;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;

public class AutoPayPhoneSetBankCardActivity extends BaseActivity implements View.OnClickListener {

    private final static String TAG = AutoPayPhoneSetBankCardActivity.class.getSimpleName();
    private BankCardAdapter3 cardAdapter;
    private TextView addCardButton;
    /**
     * Holds the BankCard items shown; a new list is made on each loadCardList.
     */
    private List cardList;
    private ListView bankCardList;
    private LoadingDialog2 loadingDialog;
    /**
     * Set from outside through setSelectedCard, which also returns the card.
     */
    private BankCard selectedCard;

    public static BankCard setSelectedCard(AutoPayPhoneSetBankCardActivity activity, BankCard card) {
        activity.selectedCard = card;
        return card;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static LoadingDialog2 getLoadingDialog(AutoPayPhoneSetBankCardActivity activity) {
        return activity.loadingDialog;
    }

    // When the service is not connected yet, the request is retried through a pending action.
    public static void submitBankCard(AutoPayPhoneSetBankCardActivity activity, String userType, String cardNo, String cardType, String phone, String agreementCode) {
        if (activity.getMocamService().isConnected()) {
            int ret = activity.getMocamService().submitAutoPayBankCard(new AutoPaySetBankCardModifyCallback(activity, activity.mContext), userType, cardNo, cardType, phone, agreementCode);
            // The guard also checks isShowing, so a dialog that has closed but is still referenced
            // gets replaced with a new one.
            if (ret != -1 && (activity.loadingDialog == null || !activity.loadingDialog.isShowing())) {
                activity.loadingDialog = DialogFactory.showProgressDialog(activity.mContext, activity.getString(R.string.auto_pay_phone_set_bank_card_loading_dialog), new AutoPaySetBankCardDismissListener(activity, ret));
            }
        } else {
            // The save action keeps every argument so the same submission can run once connected.
            activity.getMocamService().connect(new AutoPaySetBankCardSaveAction(activity, userType, cardNo, cardType, phone, agreementCode));
        }
    }

    public static LoadingDialog2 clearLoadingDialog(AutoPayPhoneSetBankCardActivity activity) {
        activity.loadingDialog = null;
        return null;
    }

    private void queryBankCards() {
        if (this.getMocamService().isConnected()) {
            int ret = this.getMocamService().queryBankCardList(new AutoPaySetBankCardCallback(this, this.mContext));
            // Same guard as in submitBankCard: a second dialog is not stacked on a showing one.
            if (ret != -1 && (this.loadingDialog == null || !this.loadingDialog.isShowing())) {
                this.loadingDialog = DialogFactory.showProgressDialog(this.mContext, this.getString(R.string.auto_pay_phone_set_bank_card_loading_dialog_2), new AutoPaySetBankCardCancelListener(this, ret));
            }
        } else {
            // Retries the card query once the service connects.
            this.getMocamService().connect(new AutoPaySetBankCardRefreshAction(this));
        }

    }

    // Lists only cards that have a type, a number and the active flag set.
    public static void loadCardList(AutoPayPhoneSetBankCardActivity activity) {
        // A card is kept only with a non-empty type, a non-empty number and active flag "1"; a
        // card with type "" or flag "0" is left out.
        activity.cardList = new ArrayList();
        List cards = BankCardDao.getAll(activity.mContext);
        Iterator iterator = cards.iterator();
        while (iterator.hasNext()) {
            BankCard card = (BankCard)iterator.next();
            if (!TextUtils.isEmpty(card.getCardType()) && (!TextUtils.isEmpty(card.getCardNo())) && "1".equals(card.getMcAktFlag())) {
                activity.cardList.add(card);
            }
        }

        // A new adapter and click listener are set on each call, replacing those from the previous
        // load.
        activity.cardAdapter = new BankCardAdapter3(activity, activity, activity.cardList);
        activity.bankCardList.setAdapter(activity.cardAdapter);
        activity.bankCardList.setOnItemClickListener(new AutoPaySetBankCardItemClickListener(activity));
    }

    /**
     * Static entry point to the private queryBankCards.
     */
    public static void refreshBankCards(AutoPayPhoneSetBankCardActivity activity) {
        activity.queryBankCards();
    }

    public static BankCard getSelectedCard(AutoPayPhoneSetBankCardActivity activity) {
        return activity.selectedCard;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_pay_phone_set_bank_card_add_card_button: {
                this.startActivity(new Intent(this, AddBankCardNumberActivity.class));
                break;
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.auto_pay_phone_set_bank_card);
        this.addCardButton = ((TextView)this.findViewById(R.id.auto_pay_phone_set_bank_card_add_card_button));
        this.bankCardList = ((ListView)this.findViewById(R.id.auto_pay_phone_set_bank_card_bank_card_list));
        this.addCardButton.setOnClickListener(this);
        // The first card query runs as soon as the views are bound.
        this.queryBankCards();
    }


}

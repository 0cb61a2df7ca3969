package com.pelvotix.credit_card.util;

import android.content.Context;
import android.content.Intent;

import com.pelvotix.credit_card.activity.StartActivity;

/** Entry of the credit card module: its start screen reads the wallet callback from the "creditCardCallback" extra. */
public class CreditInterfaceClass {

    public static Intent getTransferActivityIntent(Context context, CreditCardCallback callback) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("creditCardCallback", callback);
        return intent;
    }
}

/*
 * Collects a title, message and content view for a SecurityDialog through chained setters, each
 * returning the builder itself; create() then puts only the content view on the dialog held in the
 * static field SecurityDialog.securityDialog and returns that instance.
 */
package com.brinofen.ipos2.dialog;

import android.content.Context;
import android.view.View;

public class SecurityDialog$Builder {

    private Context context;
    private String message;
    private String title;
    private View contentView;

    public SecurityDialog$Builder(Context context) {
        this.context = context;
    }

    /**
     * No new dialog is built here, so the static instance must already exist before create() is
     * called, and every builder hands back whatever that field holds.
     */
    public SecurityDialog create() {
        SecurityDialog.securityDialog.setContentView(contentView);
        return SecurityDialog.securityDialog;
    }

    public SecurityDialog$Builder setMessage(int message) {
        this.message = (String) context.getText(message);
        return this;
    }

    public SecurityDialog$Builder setMessage(String message) {
        this.message = message;
        return this;
    }

    public SecurityDialog$Builder setTitle(int title) {
        this.title = (String) context.getText(title);
        return this;
    }

    public SecurityDialog$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SecurityDialog$Builder setView(View v) {
        contentView = v;
        return this;
    }

}

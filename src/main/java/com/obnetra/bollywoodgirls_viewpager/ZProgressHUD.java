/*
 * A ProgressDialog with a few adapter methods. getInstance builds a new dialog on each call,
 * setSpinnerType passes its int to setProgressStyle, and both dismiss methods close the dialog and
 * ignore the message.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog with a spinner and a message, shown while a tab loads.
 */
public class ZProgressHUD extends ProgressDialog {

    public ZProgressHUD(Context context) {
        super(context);
    }

    public static ZProgressHUD getInstance(Context context) {
        // Nothing is cached, so the caller must hold the instance it later dismisses.
        return new ZProgressHUD(context);
    }

    /** 0 is the spinner. */
    public void setSpinnerType(int spinnerType) {
        setProgressStyle(spinnerType);
    }

    /** Closes the dialog; the outcome's word is not shown, the tab reports a failure itself. */
    public void dismissWithSuccess(String message) {
        dismiss();
    }

    public void dismissWithFailure(String message) {
        dismiss();
    }
}

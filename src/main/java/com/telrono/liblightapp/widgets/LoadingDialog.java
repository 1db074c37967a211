/*
 * A progress dialog created with its message already set; setCancelOnTouch decides whether a touch
 * outside it cancels it.
 */
package com.telrono.liblightapp.widgets;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context, String message) {
		super(context);
		setMessage(message);
	}

	public void setCancelOnTouch(boolean cancel) {
		setCanceledOnTouchOutside(cancel);
	}
}

/*
 * Static helpers that build and show a titled message dialog, with either an OK button alone or
 * both OK and Cancel.
 */
package es.eltavia.prisacom.as.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The older generation's message dialogs.
 */
public class AlertManager {

	public static void showAlertOkDialog(Context context, String message, String title,
			DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, okListener).show();
	}

	public static void showAlertOkCancelDialog(Context context, String message, String title,
			DialogInterface.OnClickListener okListener) {
		// Cancel has no listener, so it only closes the dialog; only OK runs okListener.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, okListener)
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}

/*
 * Builds AlertDialogs without showing them, so callers must call show on the returned Dialog.
 */
package dorvotec.smartamcu.lite.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import dorvotec.smartamcu.lite.R;

public class DialogFactory {
    /**
     * Wraps the caller's context in the AppCompat dialog theme before building, so the dialog uses
     * that theme whatever the caller's theme is. It shows the launcher icon and a single OK
     * button.
     */
    public static Dialog createOkDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        Context themedContext = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
        builder.setTitle(title)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok, okListener);
        return builder.create();
    }

    /**
     * Uses the caller's context as given, with no theme wrapper or icon. Each button runs its own
     * listener, and the dialog is dismissed after either button, even with a null listener.
     */
    public static Dialog createYesNoDialog(Context context, String title, String message, DialogInterface.OnClickListener yesListener,
                                           DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.alert_yes, yesListener)
                .setNegativeButton(R.string.alert_no, noListener);
        return builder.create();
    }
}

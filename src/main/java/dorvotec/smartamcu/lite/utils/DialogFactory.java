package dorvotec.smartamcu.lite.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.d_2;

import dorvotec.smartamcu.lite.R;

public class DialogFactory {
    /**
     * Only this dialog wraps the context in the AppCompat dialog theme. The yes/no dialog uses the
     * caller's context and theme as given.
     */
    public static Dialog createOkDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        Context themedContext = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Dialog);
        d_2.a_2 builder = new d_2.a_2(themedContext);
        builder.p(title)
                .f(R.mipmap.ic_launcher)
                .i(message)
                .m(R.string.alert_ok, okListener);
        return builder.a();
    }

    public static Dialog createYesNoDialog(Context context, String title, String message, DialogInterface.OnClickListener yesListener,
                                           DialogInterface.OnClickListener noListener) {
        d_2.a_2 builder = new d_2.a_2(context);
        builder.p(title)
                .i(message)
                .m(R.string.alert_yes, yesListener)
                .j(R.string.alert_no, noListener);
        return builder.a();
    }
}

// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The android:text binding of TextView: one-way setText, the inverse getTextString, and the
 * watcher that reports user edits back to the binding.
 */
public class TextViewBindingAdapter {

    /** The watcher this adapter added to each view, so a later call can replace it. */
    private static final Map<TextView, TextWatcher> sWatchers = new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Sets the text only when it differs from what the view shows, so that re-binding a value that
     * came from the view itself neither moves the cursor nor fires the watchers again.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Replaces the watcher previously set here with one that forwards to the given callbacks and,
     * after each text change, calls textAttrChanged.onChange().
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        final TextWatcher oldValue;
        synchronized (sWatchers) {
            oldValue = newValue == null ? sWatchers.remove(view) : sWatchers.put(view, newValue);
        }
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    private static boolean haveContentsChanged(CharSequence text, CharSequence oldText) {
        if ((text == null) != (oldText == null)) {
            return true;
        } else if (text == null) {
            return false;
        }
        final int length = text.length();
        if (length != oldText.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != oldText.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}

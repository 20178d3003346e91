/*
 * Text watcher for the mobile number field that enables the login button once 10 characters are
 * entered. It limits the field to 10 characters and closes the keyboard at that point. setData
 * must be called before any text changes, because the callbacks use the field and the button.
 */
package dorvotec.smartamcu.lite.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class MobileNumberWatcher implements TextWatcher {

    private TextInputEditText view;
    private Button loginBtn;
    private DeviceUtils deviceUtils;

    public MobileNumberWatcher(DeviceUtils deviceUtils) {
        this.deviceUtils = deviceUtils;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At 10 or more characters the text is cut to the first 10. For example, pasting 12 digits
        // keeps the first ten. The watcher removes itself around setText so the change does not
        // call it again. Then it moves the cursor to the end and clears focus. Below 10 characters
        // the button is disabled.
        if (s.length() >= 10) {
            deviceUtils.hideKeyboard(view);
            view.removeTextChangedListener(this);
            view.setText(s.subSequence(0, 10));
            if(!StringUtils.isEmpty(view.getText())){
                view.setSelection(view.getText().length());
            }
            view.clearFocus();
            view.addTextChangedListener(this);
            this.loginBtn.setEnabled(true);
        } else {
            this.loginBtn.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Attaches the watched field and the login button. Both must be set before the first text
     * change.
     */
    public void setData(TextInputEditText view, Button loginBtn) {
        this.view = view;
        this.loginBtn = loginBtn;
    }
}

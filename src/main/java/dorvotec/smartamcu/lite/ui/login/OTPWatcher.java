/*
 * Text watcher for the OTP field that accepts at most 6 characters. Once 6 characters are entered
 * it enables and clicks the verify button, so verification starts without a separate tap. setData
 * must be called first to supply the field and the button.
 */
package dorvotec.smartamcu.lite.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class OTPWatcher implements TextWatcher {

    private TextInputEditText textInputEditText;
    private Button verifyButton;
    private DeviceUtils deviceUtils;

    public OTPWatcher(DeviceUtils deviceUtils) {
        this.deviceUtils = deviceUtils;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Needs at least 6 characters that are not all whitespace. The text is then cut to 6, and
        // the watcher removes itself around setText so it does not run again. The keyboard closes
        // and the cursor moves to the end. performClick fires the verify button's click listener.
        // For example, pasting 1234567 keeps 123456 and starts verification. Shorter input
        // disables the button.
        if (s.length() >= 6 && !s.toString().trim().isEmpty()) {
            deviceUtils.hideKeyboard(textInputEditText);
            textInputEditText.removeTextChangedListener(this);
            textInputEditText.setText(s.subSequence(0, 6));
            if(!StringUtils.isEmpty(textInputEditText.getText())){
                textInputEditText.setSelection(textInputEditText.getText().length());
            }
            textInputEditText.clearFocus();
            textInputEditText.addTextChangedListener(this);
            this.verifyButton.setEnabled(true);
            this.verifyButton.performClick();
        } else {
            this.verifyButton.setEnabled(false);
        }
    }

    /**
     * Attaches the OTP field and the verify button. Both must be set before text changes.
     */
    public void setData(TextInputEditText textInputEditText, Button verifyButton) {
        this.textInputEditText = textInputEditText;
        this.verifyButton = verifyButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

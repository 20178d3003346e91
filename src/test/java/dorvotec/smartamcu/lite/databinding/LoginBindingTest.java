package dorvotec.smartamcu.lite.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import dorvotec.smartamcu.lite.ui.login.LoginViewModel;

/**
 * The login screen's binding, as LoginActivity sets it up: view-model changes reach the views, and
 * text the user types reaches the view model (two-way text).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginBindingTest {
    private ActivityController<LoginActivity> controller;
    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

    @Before
    public void startLogin() throws Exception {
        AppHost.installPlayServices();
        AppHost.grantAllPermissions();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // the binding is kept on its root view, as the data-binding runtime does
        binding = (ActivityLoginBinding) content.getChildAt(0).getTag(R.id.dataBinding);
        assertNotNull(binding);
        viewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
        assertSame(viewModel, binding.getViewModel());
        // initVM arrives from a background thread; it clears the fields the tests use
        for (int i = 0; i < 100 && viewModel.otp.get() == null; i++) {
            AppHost.settle(20);
        }
        assertEquals("", viewModel.otp.get());
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void viewModelChangesReachTheViews() throws Exception {
        viewModel.mobileNo.set("9876543210");
        viewModel.showOTPScreen.set(true);
        binding.executePendingBindings();
        assertEquals("9876543210", binding.mobileNumberEt.getText().toString());
        assertEquals("9876543210", binding.autoOtpTextTv.getText().toString());
        assertEquals(View.GONE, binding.loginLl.getVisibility());
        assertEquals(View.VISIBLE, binding.otpLl.getVisibility());

        // without an explicit call, the rebind that the change posts runs on the main looper
        viewModel.otp.set("1234"); // six digits would make the screen verify at once
        viewModel.showOTPScreen.set(false);
        AppHost.settle(0);
        assertEquals("1234", binding.otpEt.getText().toString());
        assertEquals(View.VISIBLE, binding.loginLl.getVisibility());
        assertEquals(View.GONE, binding.otpLl.getVisibility());
    }

    @Test
    public void typedTextReachesTheViewModel() throws Exception {
        binding.mobileNumberEt.setText("9123456780");
        assertEquals("9123456780", viewModel.mobileNo.get());
        binding.otpEt.setText("654");
        assertEquals("654", viewModel.otp.get());

        // the typed number is bound back to the other view that shows it
        binding.executePendingBindings();
        assertEquals("9123456780", binding.autoOtpTextTv.getText().toString());
        assertEquals("9123456780", binding.mobileNumberEt.getText().toString());
    }
}

package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity: zxing-android-embedded 3.6.0 is built against the old
 * support library (not converted to androidx here), and its IntentIntegrator needs this class to load.
 */
public class FragmentActivity extends android.app.Activity {}

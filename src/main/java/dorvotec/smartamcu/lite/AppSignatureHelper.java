/*
 * Produces, for every signature the package manager lists for this app, an 11-character hash of
 * the package name and that signature. getAppSignatures looks up the signatures with
 * GET_SIGNATURES and hands each one, with the package name, to hash. hash then digests, truncates,
 * encodes and cuts the text. A missing package or an unavailable digest is logged, so the caller
 * gets an empty list or one entry fewer.
 */
package dorvotec.smartamcu.lite;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Computes the 11-character app hash the SMS Retriever API expects at the end of an OTP message.
 */
public class AppSignatureHelper extends ContextWrapper {

    /**
     * Worked sizes: 9 bytes are 72 bits, which Base64 turns into exactly 12 characters with no
     * padding, so the cut to 11 cannot go out of range and keeps the first 66 bits.
     */
    private static final String HASH_TYPE = "SHA-256";
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing signature of this package; empty when the package or its signatures
     * cannot be read.
     */
    @SuppressWarnings("deprecation")
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo == null ? null : packageInfo.signatures;
            if (signatures == null) {
                return appCodes;
            }
            for (Signature signature : signatures) {
                // toCharsString gives the signature bytes as hex text, and that text, not the raw
                // bytes, is what gets hashed.
                String hash = hash(packageName, signature.toCharsString());
                // A null hash is skipped, so the list can hold fewer entries than there are
                // signatures.
                if (hash != null) {
                    appCodes.add(hash);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup throws before the loop runs, so the list returned below is empty in this
            // case.
            Timber.e(e, "Unable to find package to obtain hash.");
        }
        return appCodes;
    }

    /**
     * SHA-256 of "packageName signature", first 9 bytes, Base64 without padding or wrapping,
     * first 11 characters.
     */
    private static String hash(String packageName, String signature) {
        // The single space is part of the hashed input; changing the separator changes every hash.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "hash:NoSuchAlgorithm");
        }
        return null;
    }
}

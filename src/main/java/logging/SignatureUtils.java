package logging;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.HashMap;

/**
 * Hashes of the app's signing certificates, cached per algorithm by the caller.
 */
public abstract class SignatureUtils {
    public static final HashMap cache = new HashMap();

    /**
     * Hex digest of the signature, bytes separated by colons, e.g. "AB:01:...".
     */
    public static String getSignatureHash(Signature signature, String algorithm) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(signature.toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            if (hex.length() > 0) {
                hex.append(':');
            }
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}

/*
 * Produces lowercase hexadecimal SHA-1 digests of the UTF-8 bytes of a string.
 */
package app.util2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtils {

    public static String sha1Hex(String in) {
        return digestHex(in, "SHA-1");
    }

    private static String bytesToHex(byte[] b) {
        final StringBuilder stringBuilder = new StringBuilder();
        // Adding 0x100 forces three hex digits and substring(1) keeps two, so 0x0f gives "0f".
        for (byte c : b) stringBuilder.append(Integer.toString((c & 0xff) + 0x100, 16).substring(1));
        return stringBuilder.toString();
    }

    /**
     * Null input comes back as null, and an unavailable algorithm returns the input unchanged.
     */
    private static String digestHex(String in, String algo) {
        try {
            MessageDigest md = MessageDigest.getInstance(algo);
            byte[] textBytes = in.getBytes(StandardCharsets.UTF_8);
            md.update(textBytes, 0, textBytes.length);
            in = bytesToHex(md.digest());
        } catch (NoSuchAlgorithmException | NullPointerException ignore){}
        return in;
    }

}

/*
 * Random ids for the SDK. a() strips the hyphens from a random UUID's text, leaving 32 hex
 * characters. b() fills 16 bytes from one shared SecureRandom and hex-encodes them.
 */
package a.a.a.a.a.c;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Id helper of the SDK, also imported as {@code MessageIdGenerator}: {@link #a()} gives a random id
 * (a request's MessageID, or a default order id), {@link #b()} a random nonce for the request signature.
 */
public final class f {

    private static final SecureRandom RANDOM = new SecureRandom();

    private f() {
    }

    /** A random 32-character hex id. */
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A random nonce: 16 random bytes as hex. */
    public static String b() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder nonce = new StringBuilder();
        for (byte value : bytes) {
            // "%02x" gives exactly two characters for every byte, negative ones too: 0xAB, held as
            // -85, becomes "ab". So the nonce is always 32 characters long.
            nonce.append(String.format("%02x", value));
        }
        return nonce.toString();
    }
}

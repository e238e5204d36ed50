package com.example.lib_shufti_socket_sdk.shadow.io.socket.yeast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A Yeast implementation in Java.
 */
public final class Yeast {

    /**
     * Sixty-four symbols, so each character carries six bits of the value.
     */
    private static char[] alphabet =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();

    private static int length = alphabet.length;

    private static int seed = 0;

    private static Map<Character, Integer> map =
            new HashMap<Character, Integer>(length);

    private static String prev;

    static {
        for (int i = 0; i < length; i++) {
            map.put(alphabet[i], i);
        }
    }

    private Yeast() {
    }

    /**
     * Decodes a string to a long.
     * @param str the string to decode.
     * @return a long representing the given string.
     */
    public static long decode(String str) {
        long decoded = 0;
        for (char ch : str.toCharArray()) {
            // A character outside the alphabet has no entry in map, and unboxing the missing value
            // throws a NullPointerException.
            decoded = decoded * length + map.get(ch);
        }
        return decoded;
    }

    /**
     * Encodes a long to a string.
     * @param num the long to encode.
     * @return a string representing the given long.
     */
    public static String encode(long num) {
        StringBuilder encoded = new StringBuilder();
        // The do-while emits at least one digit, so 0 encodes as "0". Example: 64 gives "0", then
        // 1 gives "10".
        do {
            // A negative num gives a negative remainder here, which is not a valid index into
            // alphabet.
            encoded.insert(0, alphabet[(int) (num % length)]);
        } while ((num = num / length) > 0);
        return encoded.toString();
    }

    /**
     * Returns a timestamp string for the current time in millis.
     * @return a string representing the current time.
     */
    public static String yeast() {
        String now = encode(new Date().getTime());

        // Calls within the same millisecond get ".0", ".1" and so on appended. The counter
        // restarts when the encoded time changes.
        if (!now.equals(prev)) {
            seed = 0;
            prev = now;
            return now;
        } else {
            return now + '.' + encode(seed++);
        }
    }
}

/*
 * Builds random strings from the 36 digits and capital letters held in CHARS.
 */
package cn.jalnofen.lianyi.client.utils;

import java.util.Random;

public class AlgorithmUtils {

    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * A random string of digits and capital letters.
     */
    public static String generateString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each position is drawn from CHARS independently, so repeats are possible, and a
            // length of 0 or less gives an empty string.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}

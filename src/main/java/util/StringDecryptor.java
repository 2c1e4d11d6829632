// Stand-in for the app's string decryptor: returns its argument as given; the hidden strings are not decoded.
package util;

public class StringDecryptor {
    /**
     * Returns its argument unchanged, so null gives null.
     */
    public static String decrypt(String s) {
        return s;
    }
}

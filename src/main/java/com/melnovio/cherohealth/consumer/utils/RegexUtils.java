package com.melnovio.cherohealth.consumer.utils;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers and e-mail addresses.
 */
public class RegexUtils {

    /**
     * A mainland China mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Everything except letters, digits, '-' and '_'.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[^A-Za-z0-9_-]");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Removes every character that is not a letter, digit, '-' or '_', so the value can be put
     * between quotes in hand-built JSON. null stays null.
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return null;
        }
        return SPECIAL_CHARS.matcher(str).replaceAll("").trim();
    }
}

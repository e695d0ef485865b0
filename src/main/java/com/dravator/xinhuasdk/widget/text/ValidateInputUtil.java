package com.dravator.xinhuasdk.widget.text;

import java.util.regex.Pattern;

/**
 * Format checks of what users type in the login and account forms.
 */
public class ValidateInputUtil {

    /** 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkPwd(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}

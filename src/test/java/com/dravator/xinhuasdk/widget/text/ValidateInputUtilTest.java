package com.dravator.xinhuasdk.widget.text;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The format checks of the login, register and password forms.
 */
public class ValidateInputUtilTest {

    @Test
    public void passwordIsSixToSixteenLettersOrDigits() {
        assertTrue(ValidateInputUtil.checkPwd("abc123"));
        assertTrue(ValidateInputUtil.checkPwd("ABCdef0123456789"));
        assertFalse(ValidateInputUtil.checkPwd("abc12"));
        assertFalse(ValidateInputUtil.checkPwd("abcdefgh123456789"));
        assertFalse(ValidateInputUtil.checkPwd("abc 123"));
        assertFalse(ValidateInputUtil.checkPwd("abc_123"));
        assertFalse(ValidateInputUtil.checkPwd(null));
    }

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(ValidateInputUtil.checkMobile("13800138000"));
        assertTrue(ValidateInputUtil.checkMobile("19912345678"));
        assertFalse(ValidateInputUtil.checkMobile("12800138000"));
        assertFalse(ValidateInputUtil.checkMobile("1380013800"));
        assertFalse(ValidateInputUtil.checkMobile("138001380001"));
        assertFalse(ValidateInputUtil.checkMobile("1380013800a"));
        assertFalse(ValidateInputUtil.checkMobile(""));
    }

    @Test
    public void emailNeedsNameAtDomainDotSuffix() {
        assertTrue(ValidateInputUtil.checkEmail("reader@example.com"));
        assertTrue(ValidateInputUtil.checkEmail("first.last+news@mail.example.cn"));
        assertFalse(ValidateInputUtil.checkEmail("reader@example"));
        assertFalse(ValidateInputUtil.checkEmail("reader.example.com"));
        assertFalse(ValidateInputUtil.checkEmail("@example.com"));
        assertFalse(ValidateInputUtil.checkEmail("reader@@example.com"));
    }
}

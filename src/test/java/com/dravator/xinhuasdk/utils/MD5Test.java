package com.dravator.xinhuasdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Passwords go to the backend as get32MD5Str of what the user typed.
 */
public class MD5Test {

    @Test
    public void knownVectorsAsLowercaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.get32MD5Str("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.get32MD5Str(""));
    }
}

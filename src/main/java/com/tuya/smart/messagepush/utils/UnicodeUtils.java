package com.tuya.smart.messagepush.utils;

import java.nio.charset.StandardCharsets;

public class UnicodeUtils {
    /** The text as the bracelet reads it: UTF-16, big endian, no byte order mark. */
    public static byte[] getBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_16BE);
    }
}

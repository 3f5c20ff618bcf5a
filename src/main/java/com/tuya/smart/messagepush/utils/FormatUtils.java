/*
 * Turns phone, music, volume and general notification text into byte frames for a device, and
 * reports whether an app's notifications are switched on in a 32-character DP string. parseNotice
 * picks the encoder by AppPackage. The music, volume and general encoders all end in setByteData,
 * which adds a type byte and a two-byte big-endian payload length, while the phone encoder builds
 * its own four-byte header. isRepeatData keeps one static timestamp, shared by every caller, to
 * flag a call that comes within one second of the previous one. bytesToHexString renders bytes as
 * hex text.
 */
package com.tuya.smart.messagepush.utils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.messagepush.impl.AppPackage;
import com.tuya.smart.messagepush.impl.PhoneType;

import java.util.Formatter;

public class FormatUtils {

    /**
     * 两次解析数据时间控制
     */
    private static long lastTime = 0;
    /**
     * Window in milliseconds: a call to isRepeatData within this many ms of the previous call
     * counts as a repeat.
     */
    private static final int TIME_MESSAGE_INTERVAL_REPEAT = 1000;

    /**
     * 电话状态
     */
    private static final String CALL_STATE_IDLE = "0";
    private static final String CALL_STATE_RINGING = "1";
    private static final String CALL_STATE_OFFHOOK = "2";




    /**
     * DP指令长度
     */
    private static final int DP_VALUE_LENGTH = 32;

    /**
     * 二进制数值
     */
    private static final char SWITCH_OPEN = '1';


    public static boolean isRepeatData() {
        long nowTime = System.currentTimeMillis();
        // The first call compares against lastTime 0, so it is never a repeat. With calls at 5000
        // ms and 5400 ms the gap is 400, so the second call reports true.
        boolean isRepeat = (nowTime - lastTime) < TIME_MESSAGE_INTERVAL_REPEAT;
        L.d("MessagePush", "FormatUtils.isRepeatData: " + (nowTime - lastTime));
        // The timestamp moves on every call, repeat or not, so calls that keep coming less than a
        // second apart keep reporting repeats.
        lastTime = System.currentTimeMillis();
        return isRepeat;
    }

    /**
     * 判读 dp 的指定位置是否为 1，true 查询成功，false 查询失败、或者为 0
     *
     * @param appPackage APP信息枚举类
     * @param dpValue    DP数值
     */
    public static boolean isAppPackageMessage(AppPackage appPackage, String dpValue) {
        //判断是否是设备的指定的APP消息通知，否则不处理
        if (dpValue == null || dpValue.length() != DP_VALUE_LENGTH)
            return false;
        // Index 0 acts as a master switch: if it is not '1', every app is off. For a 32-char value
        // starting "1010", an app whose type is 2 gets true and one whose type is 1 gets false. A
        // type outside 0..31 makes charAt throw.
        if(dpValue.charAt(0) != SWITCH_OPEN)
            return false;
        return (dpValue.charAt(appPackage.getType()) == SWITCH_OPEN);
    }

    /**
     * 解析消息推送
     *
     * @param text        消息文本
     * @param appPackage  APP信息枚举类
     * @param status      电话附加内容
     * @return byte[]
     */
    public static byte[] parseNotice(String text, AppPackage appPackage, String status) {
        // PHONE, Music and Volume have their own layouts; every other AppPackage goes through the
        // general text encoder.
        if (appPackage == AppPackage.PHONE) {
            return parsePhone(text, appPackage, status);
        } else if (appPackage == AppPackage.Music) {
            return parseMusic(text, appPackage);
        } else if (appPackage == AppPackage.Volume) {
            return parseVolume(text, appPackage);
        } else {
            return parseNotice(text, appPackage);
        }
    }

    /********************************************************************
     ******************************私有方法区*******************************
     ********************************************************************/

    /**
     * Phone protocol handling
     */
    private static byte[] parsePhone(String text, AppPackage appPackage, String status) {
        // operation holds the two length bytes: index 0 stays 0, and index 1 counts the state byte
        // plus any status bytes.
        byte[] operation = new byte[2];
        byte[] bytes = null;
        byte[] operationType = null;
        byte type = (byte) (appPackage.getValue() & 0xff);
        byte be = 0x00;
        // Only "0", "1" and "2" are recognised; any other text leaves bytes null and yields an
        // empty array. Status bytes are added only for the ringing state.
        if (CALL_STATE_RINGING.equals(text)) {
            type = (byte) (appPackage.getValue() & 0xff);
            be = PhoneType.CALL_STATE_RINGING.getValue();
            if (status != null && status.length() > 0) {
                operationType = UnicodeUtils.getBytes(status);

                // Example: a status that encodes to 6 bytes gives length 7 and a 10-byte frame
                // [type, 0, 7, ringing, 6 status bytes]. Only the low eight bits of the length are
                // stored.
                operation[1] = (byte) ((operationType.length + 1) & 0xff);
                bytes = new byte[4 + operationType.length];
            } else {
                operation[1] = 0x01;
                bytes = new byte[4];
            }
        } else if (CALL_STATE_OFFHOOK.equals(text)) {
            be = PhoneType.CALL_STATE_OFFHOOK.getValue();
            operation[1] = 0x01;
            bytes = new byte[4];
        } else if (CALL_STATE_IDLE.equals(text)) {
            be = PhoneType.CALL_STATE_IDLE.getValue();
            operation[1] = 0x01;
            bytes = new byte[4];
        }
        // Header layout: type, high length byte, low length byte, call-state byte, then the
        // optional status bytes from offset 4.
        if (bytes != null) {
            bytes[0] = type;
            bytes[1] = operation[0];
            bytes[2] = operation[1];
            bytes[3] = be;
            if (operationType != null) {
                System.arraycopy(operationType, 0, bytes, 4, operationType.length);
            }
        } else {
            bytes = new byte[0];
        }
        return bytes;
    }

    /**
     * Default protocol handling
     *
     * @param text        消息文本
     * @param appPackage  APP信息枚举类
     * @return byte[]
     */
    private static byte[] parseNotice(String text, AppPackage appPackage) {
        // The text bytes come from UnicodeUtils.getBytes and become the payload of a standard
        // frame.
        byte[] _byte = UnicodeUtils.getBytes(text);
        return setByteData(_byte, appPackage.getValue());
    }

    /**
     * Volume protocol handling
     *
     * @param text        消息文本
     * @param appPackage  APP信息枚举类
     * @return byte[]
     */
    private static byte[] parseVolume(String text, AppPackage appPackage) {
        byte type = (byte) (appPackage.getValue() & 0xff);
        // text is read as "current:max". With fewer than two parts an empty array is returned, and
        // parts after the second are ignored.
        String[] volumeData = text.split(":");
        if (volumeData.length < 2) return new byte[0];
        // Each value becomes four big-endian bytes, so "5:15" gives the payload 00 00 00 05 00 00
        // 00 0F and an 11-byte frame with length 00 08. A non-numeric part throws
        // NumberFormatException to the caller.
        byte[] currentVolume = intToByteArray(Integer.parseInt(volumeData[0]));
        byte[] maxVolume = intToByteArray(Integer.parseInt(volumeData[1]));
        byte[] volume = new byte[currentVolume.length + maxVolume.length];
        System.arraycopy(currentVolume, 0, volume, 0, currentVolume.length);
        System.arraycopy(maxVolume, 0, volume, currentVolume.length, maxVolume.length);
        return setByteData(volume, type);
    }

    /**
     * Music protocol handling
     *
     * @param text        消息文本
     * @param appPackage  APP信息枚举类
     * @return byte[]
     */
    private static byte[] parseMusic(String text, AppPackage appPackage) {
        byte type = (byte) (appPackage.getValue() & 0xff);
        // The first character must be a digit holding the play state, and the rest of text is the
        // track text; an empty text makes substring throw.
        int status = Integer.parseInt(text.substring(0, 1));
        // toBinary(n, 1) turns 0 into "0" and 1 into "1", so for those states the first payload
        // byte is 0 or 1.
        String statusBinary = toBinary(status, 1);
        int state = Integer.parseInt(statusBinary);
        byte[] bytes = {(byte) state};
        byte[] music = UnicodeUtils.getBytes(text.substring(1));
        byte[] data = new byte[bytes.length + music.length];
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        System.arraycopy(music, 0, data, bytes.length, music.length);
        return setByteData(data, type);
    }

    /**
     * Get byte data: type byte, two length bytes, then the payload
     *
     * @param byteV    The value of the Byte array passed in
     */
    private static byte[] setByteData(byte[] byteV, byte byteType) {
        byte[] bytes = new byte[2];
        // The length is written big-endian in two bytes: a 300-byte payload gives 0x01, 0x2C. A
        // length above 65535 keeps only its low 16 bits.
        bytes[0] = (byte) ((byteV.length >> 8) & 0xff);
        bytes[1] = (byte) (byteV.length & 0xff);
        // The frame is three header bytes longer than the payload: type at 0, length at 1-2,
        // payload from 3.
        byte[] data = new byte[byteV.length + 3];
        data[0] = (byte) (byteType & 0xff);
        System.arraycopy(bytes, 0, data, 1, bytes.length);
        System.arraycopy(byteV, 0, data, 3, byteV.length);
        return data;
    }

    /**
     * Byte array conversion to String
     */
    public static String bytesToHexString(byte[] bytes, String seperator) {
        // Null or empty input gives "" rather than an exception.
        if (bytes == null || bytes.length == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            Formatter f = new Formatter(sb);
            // %02X prints each byte as two uppercase hex digits, with negative bytes as 80-FF;
            // {0x0A, (byte) 0xFF} with ":" gives "0A:FF".
            f.format("%02X", bytes[0]);
            for (int i = 1; i < bytes.length; ++i) {
                // A null or empty separator puts nothing between the digit pairs.
                if (seperator != null && !seperator.equals("")) {
                    sb.append(seperator);
                }

                f.format("%02X", bytes[i]);
            }

            f.flush();
            f.close();
            return sb.toString();
        }
    }

    /**
     * Return the binary string of n, left-padded with zeros to the given number of digits
     **/
    private static String toBinary(int n, int digits) {
        StringBuilder result = new StringBuilder();
        int count = 1 << digits;
        // Setting bit `digits` and dropping the first character zero-pads n to that width:
        // toBinary(5, 4) turns "10101" into "0101". The padding only holds when n is below
        // 2^digits.
        result.append(Integer.toBinaryString(count | n).substring(1));
        return result.toString();
    }

    /**
     * Convert integer to byte array
     */
    public static byte[] intToByteArray(int a) {
        // Big-endian order, most significant byte first: 15 becomes 00 00 00 0F and -1 becomes FF
        // FF FF FF.
        return new byte[]{
                (byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF),
                (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF)
        };
    }



}

// Stand-in for FastBle's com.clj.fastble.utils.HexUtil (not served here): hex text to bytes and
// back, and the one-byte checksum of the battery's frames.
package com.clj.fastble.utils;

import java.nio.charset.StandardCharsets;

public class HexUtil {

    /** "3A61" gives {0x3A, 0x61}; null or empty text gives null. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The text's UTF-8 bytes as upper-case hex digits: "BT1" gives "425431". */
    public static String convertStringToHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** The low byte of the sum of the bytes that the hex text encodes, as two hex digits. */
    public static String makeChecksum(String hex) {
        int sum = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sum += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return String.format("%02X", sum & 0xFF);
    }
}

/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, taking the key as a hex
 * string and carrying ciphertext as uppercase hex. encrypt and decrypt both turn the key into
 * bytes through hexToBytes, use the same fixed IV and GBK text encoding, and return null on
 * failure. bytesToHex and hexToBytes form the hex codec between them, and demo runs one round
 * trip.
 */
package com.example.mylibrary.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String CHARSET = "GBK";
    /**
     * 加密参数
     */
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * CBC needs a 16-byte IV, which IV.getBytes() supplies; decrypt only recovers text that was
     * encrypted with the same value.
     */
    private static final String IV = "ABCDEF1234123412";


    /**
     * AES加密
     *
     * @param content  需要加密的内容
     * @param password 加密密码（16进制字符串）
     * @return 16进制大写密文，失败时返回null
     */
    public static String encrypt(String content, String password) {
        if (Strings.anyNull(content, password)) {
            return null;
        }
        // Key parsing runs outside the try, so an odd-length password (hexToBytes gives null,
        // SecretKeySpec throws) or a non-hex one throws to the caller instead of returning null; a
        // key that is not 16, 24 or 32 bytes fails in init and returns null.
        byte[] keyData = hexToBytes(password);
        SecretKeySpec key = new SecretKeySpec(keyData, ALGORITHM);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] byteContent = content.getBytes(CHARSET);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));
            byte[] result = cipher.doFinal(byteContent);// 加密
            // PKCS5 pads to whole 16-byte blocks, so 5 bytes of GBK text give 16 bytes of
            // ciphertext and 32 hex characters.
            return bytesToHex(result).toUpperCase();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * AES解密
     *
     * @param content  待解密内容（16进制字符串）
     * @param password 解密密钥（16进制字符串）
     * @return 明文，失败时返回null
     */
    public static String decrypt(String content, String password) {
        if (Strings.anyNull(content, password)) {
            return null;
        }
        try {
            // Here key parsing sits inside the try, so a malformed key gives null.
            byte[] keyData = hexToBytes(password);
            SecretKeySpec key = new SecretKeySpec(keyData, ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));// 初始化
            // Odd-length ciphertext makes hexToBytes return null and doFinal throw, which is
            // caught as null; the bytes must be read back as GBK to match encrypt.
            byte[] result = cipher.doFinal(hexToBytes(content));
            return new String(result, CHARSET);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 16进制直接转换成为字节
     * 例如 FFB4 -- 11111111 10110100
     *
     * @param hexStr 16进制字符串
     * @return 字节数组，输入为null或长度为奇数时返回null
     */
    public static byte[] hexToBytes(String hexStr) {
        if (hexStr == null)
            return null;
        if (hexStr.length() % 2 == 1)
            return null;
        byte[] b = new byte[hexStr.length() / 2];
        for (int i = 0; i != b.length; i++) {
            int j0 = 2 * i;
            int j1 = j0 + 1;
            // Each pair of hex digits becomes one byte: for FFB4, i=0 parses FF to 255, cast to
            // -1, and i=1 parses B4 to -76.
            b[i] = (byte) Integer.parseInt(hexStr.substring(j0, j1 + 1), 16);
        }

        return b;
    }

    /**
     * 字节码转16进制
     *
     * @param b 字节数组
     * @return 16进制大写字符串
     */
    public static String bytesToHex(byte[] b) {
        int i = 0;
        String result = "";
        for (i = 0; i < b.length; ++i) {
            // Masking with 0xFF turns a byte of -1 into 255 (ff) rather than ffffffff, and a
            // one-digit result such as a for 10 gets a leading 0, so each byte takes exactly two
            // characters.
            String hex = (Integer.toHexString(b[i] & 0xFF));
            if (hex.length() == 1) {
                result += ("0" + hex);
            } else {
                result += hex;
            }
        }
        return result.toUpperCase();
    }


    public static void demo(String[] args) throws Exception {
        // 密钥
        String password = "1234123412ABCDEF";
        // Hex-encodes the key string's bytes so that hexToBytes inside encrypt and decrypt gets
        // those same bytes back as the AES key.
        password = bytesToHex(password.getBytes());
        System.out.println(password);
        // 原文
        String content = "flag=61&coachId=1NEbTgXWB5LZU6JCKOPoIbD9B3D&infoId=1PmEdtMjrOIbSZXfEGr58sywDnH&token=YOUR_TOKEN";
        // 加密
        String enString = encrypt(content, password);
        System.out.println(enString);
        // 解密
        String deString = decrypt(enString, password);
        System.out.println(deString);
    }
}

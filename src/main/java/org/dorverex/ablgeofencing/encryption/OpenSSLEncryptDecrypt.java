/*
 * Encrypts strings with AES in CBC mode under a key stretched by PBKDF2 from a password that
 * native code supplies as Base64. The constructor decodes that password once and builds one
 * cipher; each encrypt call draws a new salt and IV, derives a fresh 256-bit key from the password
 * and salt, and returns ciphertext, IV and salt as hex inside CipherText. The PBKDF2 hash name is
 * read from session preferences on every derivation, so rebuilding the key needs the same setting,
 * salt and iteration count.
 */
package org.dorverex.ablgeofencing.encryption;

import app.attendance.SessionPrefs;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSSLEncryptDecrypt {
    public final Cipher cipher;
    public final char[] password;

    public OpenSSLEncryptDecrypt() {
        try {
            // A malformed Base64 value surfaces as IllegalArgumentException, which the catches
            // below do not handle; the decoded password is kept for the life of this object.
            password = new String(Base64.decode(apiKey(), Base64.DEFAULT), StandardCharsets.UTF_8).toCharArray();
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Implemented in native code; if no native implementation is linked, calling it throws
     * UnsatisfiedLinkError.
     */
    private final native String apiKey();

    public static String toHex(byte[] byteArray) throws IOException {
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        char[] chars = new char[byteArray.length * 2];
        int i = 0;
        for (byte b : byteArray) {
            // Masking with 0xFF turns a negative byte into 0..255, so both table indexes stay in
            // range; for example 0x9A gives v = 154, digits '9' (154/16) and 'A' (154%16).
            int v = b & 0xFF;
            chars[i * 2] = hexChars[v / 16];
            chars[(i * 2) + 1] = hexChars[v % 16];
            i++;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (char c : chars) {
            if (++count > 1) {
                builder.append("");
            }
            builder.append(c);
        }
        builder.append("");
        return builder.toString();
    }

    public static byte[] deriveKey(char[] password, byte[] salt) {
        try {
            // With the default setting the factory name is PBKDF2WithHmacSHA512; a stored name the
            // provider lacks makes this throw, wrapped in RuntimeException.
            SecretKeyFactory factory = SecretKeyFactory.getInstance(
                    "PBKDF2WithHmac" + SessionPrefs.getSessionPrefs().getString("algorithm", "SHA512")
            );
            // 256 bits yield a 32-byte key, which selects AES-256 in encrypt.
            PBEKeySpec spec = new PBEKeySpec(
                    password,
                    salt,
                    999, // iterations
                    256  // key length bits
            );
            Key secret = factory.generateSecret(spec);
            byte[] encoded = secret.getEncoded();
            Intrinsics.checkNotNull(encoded);
            return encoded;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Encrypts the UTF-8 bytes of plain with a key derived from a fresh random salt and a fresh
     * random IV; the result carries all three as hex. Synchronized because the one cipher is
     * shared.
     */
    public synchronized CipherText encrypt(String plain) {
        try {
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[16];
            byte[] iv = new byte[16];
            random.nextBytes(salt);
            random.nextBytes(iv);
            // Salt and IV are both 16 bytes; the IV length must equal the AES block size or init
            // rejects it.
            SecretKeySpec key = new SecretKeySpec(deriveKey(password, salt), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            // PKCS5 padding rounds up to whole 16-byte blocks, so 20 input bytes give 32 cipher
            // bytes and 64 hex characters.
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return new CipherText(toHex(encrypted), toHex(iv), toHex(salt));
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static final class CipherText {
        private final String ciphertext;
        private final String iv;
        private final String salt;
        /**
         * Set to 999 by the constructor; it matches the literal in deriveKey but is not read from
         * it, so the two values change together only by hand.
         */
        private final int iterations;

        public CipherText(String ciphertext, String iv, String salt) {
            this.ciphertext = ciphertext;
            this.iv = iv;
            this.salt = salt;

            this.iterations = 999;
        }

        @Override
        public final int hashCode() {
            // Folds the four fields with multiplier 31, using the same fields as equals so equal
            // instances hash alike.
            int result = ciphertext.hashCode() * 31;
            result = (result + iv.hashCode()) * 31;
            result = (result + salt.hashCode()) * 31;
            return Integer.hashCode(iterations) + result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CipherText)) return false;
            CipherText otherCipherText = (CipherText) other;
            if (!Intrinsics.areEqual(this.ciphertext, otherCipherText.ciphertext)) return false;
            if (!Intrinsics.areEqual(this.iv, otherCipherText.iv)) return false;
            if (!Intrinsics.areEqual(this.salt, otherCipherText.salt)) return false;
            return this.iterations == otherCipherText.iterations;
        }

        @Override
        public final String toString() {
            return "CipherText(ciphertext=" + this.ciphertext + ", iv=" + this.iv + ", salt=" + this.salt + ", iterations=" + this.iterations + ")";
        }
    }
}

// Stand-in for the app's attendance server, which cannot be had: reads the app's encrypted request bodies.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server half of OpenSSLEncryptDecrypt: a body is the JSON {"ciphertext","iv","salt",
 * "iterations"} with hex fields; the key is PBKDF2WithHmacSHA512 of the password and salt,
 * 999 iterations, 256 bits, for AES/CBC/PKCS5Padding.
 */
final class Crypto {
    private Crypto() {
    }

    static String decrypt(String body, char[] password) throws GeneralSecurityException {
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        byte[] salt = fromHex(json.get("salt").getAsString());
        byte[] iv = fromHex(json.get("iv").getAsString());
        byte[] ciphertext = fromHex(json.get("ciphertext").getAsString());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512");
        byte[] key = factory.generateSecret(new PBEKeySpec(password, salt, 999, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
    }

    static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}

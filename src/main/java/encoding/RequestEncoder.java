package encoding;

import com.google.gson.Gson;

import org.dorverex.ablgeofencing.common.AppController;

/**
 * Turns a request's JSON into the body the server reads: the JSON of
 * OpenSSLEncryptDecrypt.CipherText {"ciphertext","iv","salt","iterations"}, hex fields.
 */
public final class RequestEncoder {
    private RequestEncoder() {
    }

    /**
     * Uses the app-wide encryptor, so AppController.instance must be set before any request is
     * built.
     */
    public static String encode(String json) {
        return new Gson().toJson(AppController.instance.encryptor.encrypt(json));
    }
}

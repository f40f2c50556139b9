package com.melvetia.abena.social.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose values are encrypted (AES/CBC, key and IV from the SHA-256 of the
 * password) and, with encryptKeys, whose keys are stored as their hash. A value that is missing
 * or can't be read with this password reads as "".
 */
public class SecurePreferences {
    private final SharedPreferences preferences;
    private final byte[] secret;
    private final boolean encryptKeys;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.secret = sha256(secureKey == null ? "" : secureKey);
        this.encryptKeys = encryptKeys;
    }

    public void put(String key, String value) {
        if (value == null) {
            preferences.edit().remove(toKey(key)).commit();
        } else {
            preferences.edit().putString(toKey(key), crypt(Cipher.ENCRYPT_MODE, value)).commit();
        }
    }

    public String getString(String key) {
        String stored = preferences.getString(toKey(key), null);
        if (stored == null) return "";
        try {
            return crypt(Cipher.DECRYPT_MODE, stored);
        } catch (RuntimeException wrongPassword) {
            return "";
        }
    }

    private String toKey(String key) {
        return encryptKeys ? Base64.encodeToString(sha256(key), Base64.NO_WRAP) : key;
    }

    private String crypt(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = new byte[16];
            System.arraycopy(secret, 16, iv, 0, 16);
            cipher.init(mode, new SecretKeySpec(secret, 0, 16, "AES"), new IvParameterSpec(iv));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

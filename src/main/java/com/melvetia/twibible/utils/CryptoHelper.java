/*
 * Builds an AES key from Base64 text returned by AppConfig.getConfigValue and decrypts byte arrays
 * with AES/CBC/PKCS5Padding through the "BC" provider. getInstance creates the shared instance and
 * the AppConfig instance on first use. decrypt is static and needs only a key.
 */
package com.melvetia.twibible.utils;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.speech.AppConfig;

public class CryptoHelper {

	public static CryptoHelper instance;
	
	private static AppConfig keyProvider;
	
	public static CryptoHelper getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new CryptoHelper();
		}
		
		if(keyProvider == null)
		{
			keyProvider = AppConfig.getInstance(context);
		}
		return instance;
	}
	
	public SecretKey getKey()
	{
		byte[] keyByte = Base64.decode(AppConfig.getConfigValue(), Base64.NO_WRAP);
		// The key length is the number of decoded bytes. AES accepts 16, 24 or 32 bytes, and any
		// other length makes cipher init throw.
		SecretKey secretKey = new SecretKeySpec(keyByte, 0, keyByte.length, "AES");
		return secretKey;
	}
	
	public static byte[] decrypt(SecretKey secretKey, byte[] bDataToDecrypt) throws Exception {

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
		// The IV is a zero-filled array of the cipher's block size, 16 bytes for AES, so every
		// call uses the same IV.
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[cipher
				.getBlockSize()]));
		return cipher.doFinal(bDataToDecrypt);
	}
}

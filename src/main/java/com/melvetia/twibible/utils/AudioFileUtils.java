/*
 * Provides static helpers for byte and file handling that share no state: one joins four static
 * string parts held by SelectColor, one writes a byte array to a temporary .mp3 in the app cache
 * directory, and one reads a whole file into memory.
 */
package com.melvetia.twibible.utils;

import android.content.Context;

import com.melvetia.abena.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioFileUtils {
	
	/**
	 * Joins the configuration string parts into one string.
	 * @return the joined string
	 */
	public static String buildConfigString()
	{
		String s = SelectColor.configPartFirst;
		s = s.concat(SelectColor.configPartSecond);
		s = s.concat(SelectColor.configPartThird);
		s = s.concat(SelectColor.configPartLast);
		
		// The two replacements run in order, so each original "e" comes back as "e" and the only
		// change is that any "-3z3" already present ends up as "e".
		s = s.replaceAll("e", "-3z3");
		s = s.replaceAll("-3z3", "e");
		return s;
	}
	
	public static File writeTempMp3(Context context, byte[] bData) throws IOException
	{
		// createTempFile gives the file a unique name in the cache directory; deleteOnExit removes
		// it only when the JVM exits normally.
		File f = File.createTempFile("temp", ".mp3", context.getCacheDir());
		f.deleteOnExit();
		FileOutputStream fos = new FileOutputStream(f);
		try {
			fos.write(bData);
		} finally {
			fos.close();
		}
		return f;
	}
	
	public static byte[] readFileBytes(String path)
	{
		File f = new File(path);
		// The buffer is sized from File.length(), which is 0 for a missing file, so that case logs
		// the exception and returns an empty array.
		byte[] bData = new byte[(int)f.length()];
		BufferedInputStream inputStream = null;
		try {
			
			inputStream = new BufferedInputStream(new FileInputStream(f));
			inputStream.read(bData);
		} catch(FileNotFoundException fe)
		{
			fe.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			AppUtils.closeQuietly(inputStream);
		}
		
		return bData;
	}
}

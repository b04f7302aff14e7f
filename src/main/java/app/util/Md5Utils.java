/*
 * Computes lowercase hex MD5 strings for strings, byte arrays, files and whole directory trees.
 * fileMd5 sends regular files to hashFile and folders to hashDirectory, which recurses back
 * through fileMd5 for each child; errors caught along the way yield an empty string.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Md5Utils {
	protected static final char[] HEX_DIGITS = new char[] {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

	private static void appendHexByte(byte b, StringBuffer buffer)
	{
		// Masking before shifting strips sign extension: byte 0xAB (-85) gives indices 10 and 11,
		// i.e. "ab".
		char hi = HEX_DIGITS[(b & 0xF0) >> 4];
		char lo = HEX_DIGITS[b & 0xF];
		buffer.append(hi);
		buffer.append(lo);
	}

	public static String toHex(byte[] bytes)
	{
		return Md5Utils.toHexRange(bytes, 0, bytes.length);
	}

	private static String toHexRange(byte[] bytes, int start, int nbytes)
	{
		StringBuffer buffer = new StringBuffer(nbytes * 2);
		int end = start + nbytes;
		for (int i = start; i < end; ++i)
		{
			appendHexByte(bytes[i], buffer);
		}
		return buffer.toString();
	}

	private static String hashDirectory(File dir)
	{
		File[] children = dir.listFiles();
		if (children != null)
		{
			// Each entry is a child's name plus that child's hash; sorting makes the result
			// independent of listFiles order, so renaming or changing any child changes the
			// directory hash.
			List<String> names = new ArrayList<String>();
			for (File file : children)
			{	
				String md5 = Md5Utils.fileMd5(file);
				names.add(file.getName() + md5);
			}
			Collections.sort(names);
			StringBuffer fileNames = new StringBuffer();
			for (String name : names)
			{
				fileNames.append(name);
			}
			return Md5Utils.md5(fileNames.toString());
		}
		// listFiles returns null when dir is not a readable directory.
		return "";
	}

	public static String fileMd5(File file)
	{
		try {
			if (file.isFile()) {
				return Md5Utils.hashFile(file);
			} else if (file.isDirectory()) {
				return Md5Utils.hashDirectory(file);
			}
		}catch(IOException e){
			AppLog.error("MD5", file.getAbsolutePath(), e);
		}
		return "";
	}
	

	private static String hashFile(File file) throws IOException{
		InputStream fis = null;
		try{
			MessageDigest md = MessageDigest.getInstance("MD5");
			fis = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			int bytesRead;
			// Reads 1 KB at a time; read returns -1 at end of stream, which ends the loop.
			while((bytesRead = fis.read(buffer)) > 0){
				md.update(buffer, 0, bytesRead);
			}
			byte[] digest = md.digest();
			return Md5Utils.toHex(digest);
		}catch(Exception ignored){
			ignored.printStackTrace();
		}finally{
			if(fis != null) {
				fis.close();
			}
		}
		return "";
	}
	

	/**
	 * getBytes uses the platform default charset, so a non-ASCII string is hashed in that
	 * encoding.
	 */
	public static String md5(String string) { return md5Digest(string.getBytes()); }

	public static String md5Digest(byte[] bytes)
	{
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(bytes);
			byte[] digest = messageDigest.digest();
			return Md5Utils.toHex(digest);
		}
		catch (Exception e)
		{
			return "";
		}
	}
}

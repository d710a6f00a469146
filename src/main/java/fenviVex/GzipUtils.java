/*
 * Converts strings to and from gzip-compressed data held in a String. compress gzips the
 * default-charset bytes of its input and turns the result into text with a named charset;
 * decompress turns that text back into bytes with the same named charset, gunzips them and reads
 * the characters out. Both return null or empty input unchanged.
 */
package fenviVex;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import pu6jDQw_archery.StringDecoder;

public class GzipUtils
{

	public static String compress(String str) throws IOException
	{
		if (str == null || str.length() == 0)
		{
			return str;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(str.getBytes());
		// Closing finishes the gzip stream and writes its trailer into out; reading out before
		// this would give incomplete data.
		gzip.close();

		return out.toString(StringDecoder.decode(new byte[]{}, ""));
	}

	public static String decompress(String str) throws IOException
	{
		if (str == null || str.length() == 0)
		{
			return str;
		}

		// Uses the same charset name that compress used to turn the compressed bytes into text.
		GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(str.getBytes(StringDecoder.decode(new byte[]{}, ""))));

		BufferedReader reader = new BufferedReader(new InputStreamReader(gzip, StringDecoder.decode(new byte[]{}, "")));

		String outStr = "";
		char[] buffer = new char[1024];
		int read;
		// Reads up to 1024 chars per pass and appends them until read returns -1 at the end of the
		// stream.
		while ((read = reader.read(buffer)) != -1)
		{
			outStr += new String(buffer, 0, read);
		}
		reader.close();

		return outStr;
	}
}

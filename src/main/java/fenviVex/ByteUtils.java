package fenviVex;

/**
 * Byte helpers: an int to its 4 bytes and back, a long to its 8 bytes and back, big-endian (network order).
 */
public class ByteUtils
{

	public static byte[] intToBytes(int value)
	{
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}

	public static int bytesToInt(byte[] bytes)
	{
		int value = 0;
		for (int i = 0; i < 4; i++)
		{
			value = (value << 8) | (bytes[i] & 0xff);
		}
		return value;
	}

	public static byte[] longToBytes(long value)
	{
		byte[] bytes = new byte[8];
		for (int i = 7; i >= 0; i--)
		{
			bytes[i] = (byte) value;
			value >>>= 8;
		}
		return bytes;
	}

	public static long bytesToLong(byte[] bytes)
	{
		long value = 0;
		for (int i = 0; i < 8; i++)
		{
			value = (value << 8) | (bytes[i] & 0xff);
		}
		return value;
	}

}

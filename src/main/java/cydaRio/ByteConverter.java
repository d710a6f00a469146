package cydaRio;

public class ByteConverter {

	/**
	 * int转byte[]
	 * 
	 * @param i
	 *            需要转换为byte数组的整型值。
	 * @return byte数组
	 */
	public static byte[] intToBytes(int i) {
		return fenviVex.ByteUtils.intToBytes(i);
	}

	/**
	 * int转byte[]
	 * 
	 * @param i
	 *            需要转换为byte数组的整型值。
	 * @return byte数组
	 */
	public static byte[] intToByteArray(int i) {
		return fenviVex.ByteUtils.intToBytes(i);
	}

	/**
	 * byte[]转int
	 * 
	 * @param bytes
	 *            需要转换成int的数组
	 * @return int值
	 */
	public static int bytesToInt(byte[] bytes) {
		return fenviVex.ByteUtils.bytesToInt(bytes);
	}

	/**
	 * byte[]转int
	 * 
	 * @param bytes
	 *            需要转换成int的数组
	 * @return int值
	 */
	public static int byteArrayToInt(byte[] bytes) {
		return fenviVex.ByteUtils.bytesToInt(bytes);
	}

	/**
	 * long类型转成byte数组
	 */
	public static byte[] longToBytes(long a) {
		return fenviVex.ByteUtils.longToBytes(a);
	}

	/**
	 * byte数组转成long类型
	 */
	public static long bytesToLong(byte[] b) {
		return fenviVex.ByteUtils.bytesToLong(b);
	}

	/**
	 * long类型转成byte数组
	 */
	public static byte[] longToByteArray(long a) {
		return fenviVex.ByteUtils.longToBytes(a);
	}

	/**
	 * byte数组转成long类型
	 */
	public static long byteArrayToLong(byte[] b) {
		return fenviVex.ByteUtils.bytesToLong(b);
	}

}

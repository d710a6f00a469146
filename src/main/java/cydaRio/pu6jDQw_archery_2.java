package cydaRio;

public class pu6jDQw_archery_2 {

	/**
	 * int转byte[]
	 * 
	 * @param i
	 *            需要转换为byte数组的整型值。
	 * @return byte数组
	 */
	public static byte[] PrideRa(int i) {
		return fenviVex.ByteUtils.intToBytes(i);
	}

	/**
	 * int转byte[]
	 * 
	 * @param i
	 *            需要转换为byte数组的整型值。
	 * @return byte数组
	 */
	public static byte[] CHkAr8n_archery(int i) {
		return fenviVex.ByteUtils.intToBytes(i);
	}

	/**
	 * byte[]转int
	 * 
	 * @param bytes
	 *            需要转换成int的数组
	 * @return int值
	 */
	public static int seldeVia(byte[] bytes) {
		return fenviVex.ByteUtils.bytesToInt(bytes);
	}

	/**
	 * byte[]转int
	 * 
	 * @param bytes
	 *            需要转换成int的数组
	 * @return int值
	 */
	public static int K7x0luC_archery(byte[] bytes) {
		return fenviVex.ByteUtils.bytesToInt(bytes);
	}

	/**
	 * long类型转成byte数组
	 */
	public static byte[] w21rm2S_archery(long a) {
		return fenviVex.ByteUtils.longToBytes(a);
	}

	/**
	 * byte数组转成long类型
	 */
	public static long GalleVex(byte[] b) {
		return fenviVex.ByteUtils.bytesToLong(b);
	}

	/**
	 * long类型转成byte数组
	 */
	public static byte[] WAe2qfe_archery(long a) {
		return fenviVex.ByteUtils.longToBytes(a);
	}

	/**
	 * byte数组转成long类型
	 */
	public static long ePB71VZ_archery(byte[] b) {
		return fenviVex.ByteUtils.bytesToLong(b);
	}

}

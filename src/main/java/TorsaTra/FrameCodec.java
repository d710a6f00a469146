/*
 * Turns byte arrays into typed frames and back, and converts between Java strings and UTF-8 bytes
 * with hand-written loops. buildFrame puts a four-byte header in front of the body: one type byte,
 * then a 24-bit big-endian body length. parseFrame reads that header, checks that the declared
 * length fits, and copies out exactly that many bytes into a Frame. PacketFormat also calls the
 * UTF-8 helpers for route strings.
 */
package TorsaTra;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FrameCodec {

	public static final int TYPE_HANDSHAKE = 1;
	public static final int TYPE_HANDSHAKE_ACK = 2;
	public static final int TYPE_HEARTBEAT = 3;
	public static final int TYPE_DATA = 4;
	public static final int TYPE_4 = 4;
	public static final int TYPE_KICK = 5;

	private static void reserved(byte[] buf) {

	}

	/**
	 * The lead byte picks the sequence length: below 0x80 one byte, below 0xE0 two, below 0xF0
	 * three, otherwise four. The code point is built from the low bits of each byte, and
	 * continuation bytes are not checked. Example: 0xC3 0xA9 gives (0x03<<6)+0x29 = 0xE9. A
	 * multi-byte sequence cut off at the end reads past the array and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String decodeUtf8(byte[] bytes) {
		int unicode;
		int iterator = 0;
		int len = bytes.length;

		List<Integer> unicodes = new LinkedList<>();
		while (iterator < len) {
			int byte1 = bytes[iterator] & 0xff;
			if (byte1 < 0x80) {
				unicode = byte1;
				iterator++;
			} else if (byte1 < 0xE0) {
				int byte2 = bytes[iterator + 1] & 0xff;
				unicode = ((byte1 & 0x3f) << 6) + (byte2 & 0x3f);
				iterator += 2;
			} else if (byte1 < 0xF0) {
				int byte2 = bytes[iterator + 1] & 0xff;
				int byte3 = bytes[iterator + 2] & 0xff;
				unicode = ((byte1 & 0x0f) << 12) + ((byte2 & 0x3f) << 6)
						+ (byte3 & 0x3f);
				iterator += 3;
			} else {
				int byte2 = bytes[iterator + 1] & 0xff;
				int byte3 = bytes[iterator + 2] & 0xff;
				int byte4 = bytes[iterator + 3] & 0xff;
				unicode = ((byte1 & 0x07) << 18) + ((byte2 & 0x3f) << 12)
						+ ((byte3 & 0x3f) << 6) + (byte4 & 0x3f);
				iterator += 4;
			}
			unicodes.add(unicode);
		}

		int[] uniArr = new int[unicodes.size()];
		for (int i = 0; i < unicodes.size(); i++) {
			uniArr[i] = unicodes.get(i);
		}
		// String(int[], int, int) accepts supplementary code points, so four-byte sequences become
		// surrogate pairs.
		return new String(uniArr, 0, unicodes.size());
	}

	public static byte[] encodeUtf8(String text) {
		// Three bytes per char is always enough: a BMP char needs at most three, and a
		// supplementary code point needs four bytes for its two chars.
		byte[] output = new byte[text.length() * 3];
		int counter = 0;
		int[] unicodes;
		for (int i = 0; i < text.length(); i++) {
			int point = text.codePointAt(i);

			if (point <= 0x7F) {
				unicodes = new int[1];
				unicodes[0] = point;
			} else if (point <= 0x7FF) {
				unicodes = new int[2];
				unicodes[0] = 0xC0 | point >> 6;
				unicodes[1] = 0x80 | point & 0x3F;
			} else if (point > 0xFFFF) {
				unicodes = new int[4];
				unicodes[0] = 0xF0 | point >> 18;
				unicodes[1] = 0x80 | (point >> 12) & 0x3F;
				unicodes[2] = 0x80 | (point >> 6) & 0x3F;
				unicodes[3] = 0x80 | point & 0x3F;
				// codePointAt already combined the low surrogate at i+1, so that char is skipped.
				i++;
			} else {
				unicodes = new int[3];
				unicodes[0] = 0xE0 | point >> 12;
				unicodes[1] = 0x80 | (point & 0xFC0) >> 6;
				unicodes[2] = 0x80 | point & 0x3F;
			}

			for (int j = 0; j < unicodes.length; j++) {
				output[counter] = (byte) unicodes[j];
				counter++;
			}
		}
		return Arrays.copyOfRange(output, 0, counter);
	}

	// 帧头：1 字节类型 + 3 字节长度
	public static byte[] buildFrame(int type, byte[] buf) {

		int length = buf != null ? buf.length : 0;
		// Only the low 24 bits of length reach the header; for example, 300 is written as 0x00
		// 0x01 0x2C. A null buf gives a header-only frame with length 0.
		byte[] bytes = new byte[length + 4];
		bytes[0] = (byte) type;
		byte l1 = (byte) (length >> 16);
		byte l2 = (byte) (length >> 8);
		byte l3 = (byte) (length);
		bytes[1] = l1;
		bytes[2] = l2;
		bytes[3] = l3;

		if (buf != null) {
			for (int i = 0; i < buf.length; i++) {
				bytes[4 + i] = buf[i];
			}
		}

		return bytes;
	}
	public static Frame parseFrame(byte[] buffer) {

		buffer = Arrays.copyOf(buffer, buffer.length);

		if (buffer.length < 4) {
			throw new IllegalArgumentException("frame header incomplete");
		}

		int index = 0;
		// The byte is sign-extended, so only types 0 to 127 come back as written.
		int type = buffer[index++];

		byte l1 = buffer[index++];
		byte l2 = buffer[index++];
		byte l3 = buffer[index++];

		long temp = l1 & 0xff;
		long temp2 = (temp << 16) | ((l2 & 0xff) << 8) | ((l3 & 0xff) << 0);
		int length = (int) temp2;

		// A buffer shorter than the declared body is rejected, and bytes after the body are
		// ignored.
		if (length > buffer.length - index) {
			throw new IllegalArgumentException("frame length exceeds buffer");
		}

		byte[] body;
		if (length > 0) {
			body = new byte[length];
		} else {
			body = new byte[] {};
		}

		for (int i = 0; i < body.length; i++) {
			body[i] = buffer[index++];
		}

		return new Frame(type, body);
	}

	/**
	 * Holds a type and the body array it is given, without copying it.
	 */
	public static class Frame {
		int type;

		byte[] body;

		public Frame(int type, byte[] body) {
			super();
			this.type = type;
			this.body = body;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public byte[] getBody() {
			return body;
		}

		public void setBody(byte[] body) {
			this.body = body;
		}

	}

}

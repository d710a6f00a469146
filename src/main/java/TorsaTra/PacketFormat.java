/*
 * Encodes and decodes packets carried inside frame bodies. The first byte holds a flag in bit 0
 * and a three-bit type above it. Request and response types then carry a base-128 varint id, and
 * request, notify and push types carry a route. The route is a two-byte big-endian code when the
 * flag is set, or otherwise a length byte followed by UTF-8 text. All remaining bytes are the
 * body. encodePacket first sums the field sizes, then fills an exact-size array through
 * writeTypeFlag, writeVarint, writeRoute and appendBytes, each returning the next offset.
 */
package TorsaTra;

import java.util.Arrays;

import org.json.JSONObject;

public class PacketFormat {

	/**
	 * 有无 id 的数据类型：1、3，没有 id，数据类型：0、2，有 id
	 */
	public final static int TYPE_REQUEST = 0;
	public final static int TYPE_NOTIFY = 1;
	public final static int TYPE_RESPONSE = 2;
	public final static int TYPE_PUSH = 3;

	public final static int TYPE_5 = 5;

	// flag flag字段意义
	public final static int FLAG_ON = 1; // 开
	public final static int FLAG_SET = 1;
	public final static int ID_TYPE_2 = 2;
	public final static int BIT_ONE = 1;
	public final static int MASK_TYPE = 7;
	public final static int MAX_UNSIGNED_SHORT = 65535;

	public static final String TEXT_VALUE = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

	public static Packet parsePacket(byte[] buffer) {
		byte[] buf = buffer;
		buf = Arrays.copyOf(buf, buf.length);
		int packetLength = buf.length;

		if (packetLength < 1) {
			throw new IllegalArgumentException("packet is empty");
		}

		// 第一个字节为 Type、Flag
		int index = 1;

		// Example: 0x05 gives flag 1 and type (0x05>>1)&7 = 2. Types 4 to 7 carry no id and no
		// route, so everything after this byte becomes the body.
		int temp = 0xFF & buf[0];
		int flag = temp & BIT_ONE;
		int type = temp >> BIT_ONE;
		type &= MASK_TYPE;

		int id = 0;
		if (hasVarintId(type)) {
			checkAvailable(index, 1, packetLength);
			byte firstByte = buf[index];// id
			int shift = 0;
			// Each byte adds its low seven bits times 2^(7*shift), and a byte below 128 ends the
			// id; for example, 0xAC 0x02 gives 44 + 2*128 = 300. The check inside the loop stops a
			// run of high-bit bytes from reading past the buffer.
			while (true) {

				checkAvailable(index, 1, packetLength);
				firstByte = buf[index];// id
				int firstByteInt = 0xFF & firstByte;
				double power = Math.pow(2, shift * 7);

				double firstByteMask = firstByteInt & 0x7f;
				firstByteMask *= power;

				double tempIdDouble = id;
				tempIdDouble += firstByteMask;
				id = (int) tempIdDouble;

				index++;
				shift++;

				if (firstByteInt < 128) {
					break;
				}
			}

		}

		String route = null;

		if (hasRoute(type)) {
			// Starting from "" means a zero-length route decodes as "", so a null route written by
			// encodePacket comes back as "".
			route = "";
			if (flag != 0) {

				checkAvailable(index, 2, packetLength);
				int temp2 = buf[index];
				temp2 = 0xFF & temp2;

				index++;
				int temp3 = buf[index];
				temp3 = 0xFF & temp3;

				// The code becomes decimal text, so bytes 0x02 0x01 give route "513".
				int routeCode = (temp2 << 8) | temp3;

				route += routeCode;

				index++;
			} else {
				checkAvailable(index, 1, packetLength);
				byte lengthByte = buf[index];

				int length = 0xFF & lengthByte;
				// A length byte larger than the remaining data throws here instead of reading past
				// the end.
				checkAvailable(index + 1, length, packetLength);
				if (length > 0) {
					byte[] routeBytes = new byte[length];
					copyBytes(routeBytes, 0, buf, index + 1, length);
					route = FrameCodec.decodeUtf8(routeBytes);
				}

				index += (length + 1);
			}

		}

		// 有效数据域
		int bodyLength = packetLength - index;
		byte[] body = new byte[bodyLength];
		copyBytes(body, 0, buf, index, bodyLength);

		return new Packet(id, type, flag, route, body);
	}

	public static byte[] encodePacket(int id, int type, int flag, String route, byte[] data)
			throws gqJlqka_archery.CodecException {
		byte[] buf = null;

		// This first pass only counts bytes, and its counts must match what the write helpers emit
		// into the allocated array.
		int index = 0;
		index++;// Type、Flag两个字段

		if (hasVarintId(type)) {
			int idLength = varintLength(id);
			index += idLength;
		}

		byte[] routeBytes = null;

		if (hasRoute(type)) {
			if (flag != 0) {
				routeBytes = new byte[4];
				try {
					// The route must be decimal text. It is stored as a four-byte big-endian int
					// so that writeRoute can range-check it. A null or non-numeric route surfaces
					// as a CodecException wrapping the NumberFormatException.
					java.nio.ByteBuffer.wrap(routeBytes).putInt(Integer.parseInt(route));
				} catch (NumberFormatException e) {
					throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), e);
				}

				index += 2;
			} else {
				index++;

				if (route != null) {
					routeBytes = FrameCodec.encodeUtf8(route);

					// The length travels in one byte, so routes over 255 UTF-8 bytes are refused.
					if (routeBytes.length > 0xFF) {
						throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
					}

					index += routeBytes.length;
				}
			}

		}

		if (data != null) {
			index += data.length;
		}

		buf = new byte[index];

		index = 0;
		index = writeTypeFlag(type, flag, buf, index);

		if (hasVarintId(type)) {
			index = writeVarint(id, buf, index);
		}

		if (hasRoute(type)) {
			index = writeRoute(flag, routeBytes, buf, index);
		}

		if (data != null) {
			index = appendBytes(data, buf, index);
		}

		return buf;
	}

	/**
	 * 是否有值字段
	 */
	public static boolean hasRoute(int type) {
		if (type == TYPE_REQUEST || type == TYPE_NOTIFY || type == TYPE_PUSH) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Counts seven-bit groups to match writeVarint for non-negative values: 0 and 127 give 1, and
	 * 300 gives 2.
	 */
	public static int varintLength(int value) {
		int count = 0;
		int tmp = value;
		do {
			count++;
			tmp >>= 7;
		} while (tmp > 0);
		return count;
	}

	/**
	 * Writes the low seven bits first and sets bit 7 on all but the last byte: 300 gives 44
	 * written as 0xAC, then 0x02.
	 */
	public static int writeVarint(int value, byte[] target, int offset) {
		while (true) {
			int remainder = value % 0x80;
			value = (int) Math.floor(value / 0x80);

			if (value != 0) {
				remainder += 0x80;
			}

			target[offset++] = (byte) remainder;

			if (value == 0) {
				break;
			}
		}

		return offset;
	}

	/**
	 * Only types 0 to 3 pass, so TYPE_5 cannot be encoded. Any nonzero flag becomes 1 in bit 0.
	 */
	public static int writeTypeFlag(int type, int flag, byte[] target, int offset) throws gqJlqka_archery.CodecException {
		if (type != TYPE_REQUEST && type != TYPE_NOTIFY && type != TYPE_RESPONSE && type != TYPE_PUSH) {
			throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + type);
		}

		int newFlag = 0;
		if (flag != 0) {
			newFlag = FLAG_ON;
		}

		int newType = type << 1;

		target[offset++] = (byte) (newType | newFlag);

		return offset;
	}

	/**
	 * With the flag set, codes above 65535 are rejected because only two bytes are written.
	 * Without the flag, a null route writes a single zero length byte.
	 */
	public static int writeRoute(int flag, byte[] routeBytes, byte[] target, int offset)
			throws gqJlqka_archery.CodecException {
		if (flag != 0) {
			if (routeBytes.length != 4) {
				throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
			}

			int routeCode = java.nio.ByteBuffer.wrap(routeBytes).getInt();

			if (routeCode > MAX_UNSIGNED_SHORT) {
				throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
			}

			target[offset++] = (byte) (routeCode >> 8);
			target[offset++] = (byte) routeCode;
		} else {
			if (routeBytes != null) {

				target[offset++] = (byte) routeBytes.length;
				copyBytes(target, offset, routeBytes, 0, routeBytes.length);

				offset += routeBytes.length;
			} else {
				target[offset++] = 0;
			}
		}

		return offset;
	}

	/**
	 * 是否有ID字段
	 */
	public static boolean hasVarintId(int type) {
		if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * parsePacket leaves json null until setJson is called.
	 */
	public static class Packet {

		int id;
		int type;
		int flag;
		String route;
		byte[] body;
		JSONObject json;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getFlag() {
			return flag;
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public String getRoute() {
			return route;
		}

		public void setRoute(String text) {
			this.route = text;
		}

		public byte[] getBody() {
			return body;
		}

		public void setBody(byte[] body) {
			this.body = body;
		}

		public JSONObject getJson() {
			return json;
		}

		public void setJson(JSONObject json) {
			this.json = json;
		}

		public Packet(int id, int type, int flag, String route, byte[] body) {
			this.id = id;
			this.type = type;
			this.flag = flag;
			this.route = route;
			this.body = body;
		}

		public String toString() {
			return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + this.id
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + this.type
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + this.flag
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + this.route
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + Arrays.toString(this.body)
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")
					+ (this.json != null ? this.json.toString() : "")
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
		}

		public String describeFlagAndRoute() {
			return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + this.flag
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")
					+ this.route;
		}

		public String describeValue() {
			return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + this.flag
					+ pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")
					+ this.route + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")
					+ (this.json != null ? this.json.toString() : "");
		}
	}

	/**
	 * Returns the offset just past the copied bytes, so calls can be chained.
	 */
	public static int appendBytes(byte[] src, byte[] target, int offset) {
		copyBytes(target, offset, src, 0, src.length);

		offset += src.length;

		return offset;
	}

	/**
	 * Comparing count with packetLength - offset keeps offset + count from overflowing int.
	 */
	private static void checkAvailable(int offset, int count, int packetLength) {
		if (offset < 0 || count < 0 || count > packetLength - offset) {
			throw new IllegalArgumentException("packet truncated");
		}
	}

	public static void copyInts(int[] dest, int destPos, int[] src, int srcPos, int len) {
		for (int i = 0; i < len; i++) {
			dest[destPos++] = src[srcPos++];
		}
	}

	/**
	 * The destination comes first here, unlike System.arraycopy.
	 */
	public static void copyBytes(byte[] dest, int destPos, byte[] src, int srcPos, int len) {
		for (int i = 0; i < len; i++) {
			dest[destPos++] = src[srcPos++];
		}
	}
}

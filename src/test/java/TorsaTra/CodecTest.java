/*
 * Round-trips frames through FrameCodec and packets through PacketFormat, and checks that
 * malformed input is refused. Frames are tested for each type from TYPE_HANDSHAKE to TYPE_KICK
 * with a 70000-byte body. Packets are tested for each type from TYPE_REQUEST to TYPE_PUSH with id
 * 300000 and a multi-byte UTF-8 route, and with flag 1 routes given as numeric codes. Parsing
 * rejects bad bytes with IllegalArgumentException, while encoding rejects bad arguments with
 * gqJlqka_archery.CodecException.
 */
package TorsaTra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {
    /**
     * Mixes characters of one, two, three and four UTF-8 bytes, the last written as a surrogate
     * pair, so the route's byte length differs from its char count.
     */
    private static final String TEXT = "gold \u00e9 \u4e2d \ud83c\udff9";

    /**
     * 70000 is more than 65535, so the body's length does not fit in 16 bits. Multiplying the
     * index by 31 and keeping the low byte varies the content, so shifted or dropped bytes fail
     * the compare.
     */
    private static byte[] longBody() {
        byte[] body = new byte[70000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31);
        }
        return body;
    }

    @Test
    public void framesRoundTripForEachTypeWithALongBody() {
        byte[] body = longBody();
        for (int type = FrameCodec.TYPE_HANDSHAKE; type <= FrameCodec.TYPE_KICK; type++) {
            FrameCodec.Frame frame = FrameCodec.parseFrame(FrameCodec.buildFrame(type, body));
            assertEquals(type, frame.getType());
            assertArrayEquals(body, frame.getBody());
        }
        // A null body builds a frame whose parsed body is empty, not null.
        assertEquals(0, FrameCodec.parseFrame(FrameCodec.buildFrame(FrameCodec.TYPE_HEARTBEAT, null)).getBody().length);
    }

    @Test
    public void packetsRoundTripForEachTypeWithAMultiByteIdAndRouteCodesPast255() throws Exception {
        assertArrayEquals(TEXT.getBytes(StandardCharsets.UTF_8), FrameCodec.encodeUtf8(TEXT));
        byte[] body = longBody();
        int id = 300000;
        for (int type = PacketFormat.TYPE_REQUEST; type <= PacketFormat.TYPE_PUSH; type++) {
            PacketFormat.Packet named = PacketFormat.parsePacket(PacketFormat.encodePacket(id, type, 0, TEXT, body));
            // Only requests and responses carry an id; the other types parse with id 0, whatever
            // id was passed.
            boolean hasId = type == PacketFormat.TYPE_REQUEST || type == PacketFormat.TYPE_RESPONSE;
            assertEquals(type, named.getType());
            assertEquals(hasId ? id : 0, named.getId());
            // Responses carry no route, so theirs parses as null; the other types keep TEXT.
            assertEquals(type == PacketFormat.TYPE_RESPONSE ? null : TEXT, named.getRoute());
            assertArrayEquals(body, named.getBody());
        }
        // With flag 1 the route is a decimal code: 200, then 300, which needs more than one byte,
        // then 65535, which is the top code because 65536 is refused below.
        for (int code : new int[]{200, 300, 65535}) {
            PacketFormat.Packet coded = PacketFormat.parsePacket(PacketFormat.encodePacket(0, PacketFormat.TYPE_PUSH, 1, String.valueOf(code), body));
            assertEquals(1, coded.getFlag());
            assertEquals(String.valueOf(code), coded.getRoute());
            assertArrayEquals(body, coded.getBody());
        }
    }

    @Test
    public void badFramesAndPacketsAreRefused() {
        // Three bytes are refused as a frame. So is a frame built from a 10-byte body and then cut
        // to 9 bytes, which is shorter than its header plus body.
        assertThrows(IllegalArgumentException.class, () -> FrameCodec.parseFrame(new byte[]{4, 0, 0}));
        byte[] frame = FrameCodec.buildFrame(FrameCodec.TYPE_DATA, new byte[10]);
        assertThrows(IllegalArgumentException.class, () -> FrameCodec.parseFrame(Arrays.copyOf(frame, 9)));

        // An empty array and three short, malformed byte arrays, each refused on parse.
        assertThrows(IllegalArgumentException.class, () -> PacketFormat.parsePacket(new byte[0]));
        assertThrows(IllegalArgumentException.class, () -> PacketFormat.parsePacket(new byte[]{0, (byte) 0x85}));
        assertThrows(IllegalArgumentException.class, () -> PacketFormat.parsePacket(new byte[]{6, 5, 'a', 'b'}));
        assertThrows(IllegalArgumentException.class, () -> PacketFormat.parsePacket(new byte[]{7, 1}));

        // Encoding refuses type 5, a route code of 65536, a non-numeric route with flag 1, and a
        // 256-byte plain route.
        assertThrows(gqJlqka_archery.CodecException.class, () -> PacketFormat.encodePacket(0, 5, 0, "", new byte[0]));
        assertThrows(gqJlqka_archery.CodecException.class, () -> PacketFormat.encodePacket(0, PacketFormat.TYPE_NOTIFY, 1, "65536", new byte[0]));
        assertThrows(gqJlqka_archery.CodecException.class, () -> PacketFormat.encodePacket(0, PacketFormat.TYPE_NOTIFY, 1, "join", new byte[0]));
        char[] longRoute = new char[256];
        Arrays.fill(longRoute, 'r');
        assertThrows(gqJlqka_archery.CodecException.class, () -> PacketFormat.encodePacket(0, PacketFormat.TYPE_NOTIFY, 0, new String(longRoute), new byte[0]));
    }
}

/*
 * Runs a PomeloClient against a MockWebServer WebSocket. The scripted server end puts each binary
 * frame the client sends into `received` and sends frames back through `serverSide`. Each test
 * connects, expects the client's handshake frame, and answers with a handshake code. It then reads
 * the client's frames with next() and the listener events collected in `seen`. Frames are built
 * and parsed with FrameCodec and data packets with PacketFormat, so the tests also fix the frame
 * types the client uses for handshake, ack, heartbeat, data and kick.
 */
package PrideRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.server.GameTestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import TorsaTra.FrameCodec;
import TorsaTra.PacketFormat;

@RunWith(RobolectricTestRunner.class)
public class PomeloClientTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Frames arrive on the server's socket thread, and the blocking queue hands them to the test
     * thread.
     */
    private final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
    /**
     * Synchronized because listener callbacks and the test's reads can run on different threads.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set in onOpen on the server's thread; volatile, so the test thread sees it before calling
     * send().
     */
    private volatile WebSocket serverSide;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A scripted server end: it records what the client sends and answers a close with a close. */
    private PomeloClient connect() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                serverSide = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                received.add(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answering the close with the same code and reason completes the close handshake,
                // which lets the client's close listener fire.
                webSocket.close(code, reason);
            }
        }));
        PomeloClient client = new PomeloClient(server.url("/").toString().replaceFirst("^http", "ws"));
        client.setStatusListener((status, msg) -> seen.add("status " + status));
        client.setErrorListener(msg -> seen.add("error"));
        client.setTextListener(text -> seen.add("text " + text));
        client.setCloseListener(() -> seen.add("closed"));
        client.connect();
        // The client speaks first, with a handshake frame, before the server sends anything.
        assertEquals(FrameCodec.TYPE_HANDSHAKE, next().getType());
        return client;
    }

    private void handshake(int code) throws Exception {
        send(FrameCodec.TYPE_HANDSHAKE, new JSONObject().put(Protocol.CODE, code).toString().getBytes("UTF-8"));
    }

    private void send(int type, byte[] body) {
        serverSide.send(ByteString.of(FrameCodec.buildFrame(type, body)));
    }

    /**
     * Polls for up to 5 s in 10 ms steps and idles the main looper on each pass, so work the
     * client posts there can run and send. It throws AssertionError when nothing arrives.
     */
    private FrameCodec.Frame next() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            byte[] frame = received.poll(10, TimeUnit.MILLISECONDS);
            if (frame != null) {
                return FrameCodec.parseFrame(frame);
            }
        }
        throw new AssertionError("the client sent nothing");
    }

    private static void await(BooleanSupplier condition) {
        GameTestSupport.await("the condition", 5000, condition);
    }

    @Test
    public void handshakesAnswersHeartbeatsAndGetsEachReplyUnderItsId() throws Exception {
        PomeloClient client = connect();
        handshake(Protocol.CODE_OK);
        assertEquals(FrameCodec.TYPE_HANDSHAKE_ACK, next().getType());
        // The client answers a server heartbeat with a heartbeat of its own.
        await(client::isReady);
        send(FrameCodec.TYPE_HEARTBEAT, null);
        assertEquals(FrameCodec.TYPE_HEARTBEAT, next().getType());

        Map<Integer, JSONObject> replies = new ConcurrentHashMap<>();
        for (int i = 0; i < 130; i++) {
            final int n = i;
            assertTrue(client.request("shoot." + i, new JSONObject().put("n", i), (from, json) -> replies.put(n, json)));
        }
        List<PacketFormat.Packet> requests = new ArrayList<>();
        for (int i = 0; i < 130; i++) {
            FrameCodec.Frame frame = next();
            assertEquals(FrameCodec.TYPE_DATA, frame.getType());
            requests.add(PacketFormat.parsePacket(frame.getBody()));
        }
        // Replies go back in reverse order, so each callback must be matched by its packet id, not
        // by order of arrival.
        Collections.reverse(requests);
        for (PacketFormat.Packet request : requests) {
            JSONObject body = new JSONObject(FrameCodec.decodeUtf8(request.getBody()));
            assertEquals("shoot." + body.getInt("n"), request.getRoute());
            byte[] reply = FrameCodec.encodeUtf8(new JSONObject().put("ring", body.getInt("n")).toString());
            // Each reply carries its request's id and no route, and echoes n as ring, so reply i
            // must land under key i.
            send(FrameCodec.TYPE_DATA, PacketFormat.encodePacket(request.getId(), PacketFormat.TYPE_RESPONSE, 0, null, reply));
        }
        await(() -> replies.size() == 130);
        for (int i = 0; i < 130; i++) {
            assertEquals(i, replies.get(i).getInt("ring"));
        }
        // Only the handshake's status reached the status listener; no error or close happened
        // during the exchange.
        assertEquals("[status 200]", seen.toString());
    }

    @Test
    public void refusalsBadPackagesStrayRepliesAndKicksEndAsTheListenersAreTold() throws Exception {
        PomeloClient refused = connect();
        // The refused handshake reaches the status listener as 501, and then the client closes
        // without becoming ready. A later request returns false and its callback never runs.
        handshake(Protocol.CODE_OLD_CLIENT);
        await(() -> seen.contains("closed"));
        assertFalse(refused.isReady());
        assertFalse(refused.request("shoot", new JSONObject(), (from, json) -> seen.add("reply")));
        assertEquals("[status 501, closed]", seen.toString());

        seen.clear();
        PomeloClient client = connect();
        handshake(Protocol.CODE_OK);
        assertEquals(FrameCodec.TYPE_HANDSHAKE_ACK, next().getType());
        // Three bad inputs follow, each reported once to the error listener: an unknown frame type
        // 9, a response for id 77 that no request is waiting for, and an empty data body that
        // cannot parse as a packet.
        send(9, null);
        send(FrameCodec.TYPE_DATA, PacketFormat.encodePacket(77, PacketFormat.TYPE_RESPONSE, 0, null, "{}".getBytes("UTF-8")));
        send(FrameCodec.TYPE_DATA, new byte[0]);
        // The kick's JSON body goes to the text listener unchanged, and then the client closes.
        send(FrameCodec.TYPE_KICK, "{\"reason\":\"restart\"}".getBytes("UTF-8"));
        await(() -> seen.contains("closed"));
        assertFalse(client.isReady());
        assertEquals("[status 200, error, error, error, text {\"reason\":\"restart\"}, closed]", seen.toString());
    }
}

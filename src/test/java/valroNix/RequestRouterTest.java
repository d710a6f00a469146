/*
 * Runs RequestRouter against a local MockWebServer and checks how it races WebSocket URLs. The
 * first URL that upgrades is reported through onSuccess, and an empty list or all URLs failing
 * gives a single onFailure. A new race on the same router cancels the earlier one. The shared
 * listener appends each winning URL, or failed, to results and then cancels the winning attempt,
 * and the main looper is idled so callbacks posted to it are counted.
 */
package valroNix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.server.GameTestSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestRouterTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> results = new ArrayList<>();
    private final AtomicInteger slowOpen = new AtomicInteger();
    /**
     * Counted down once /slow has slept and is about to answer, so the last test can tell whether
     * the late winner was served at all.
     */
    private final CountDownLatch slowServed = new CountDownLatch(1);

    private final RequestRouter.Listener listener = new RequestRouter.Listener() {
        @Override
        public void onSuccess(ConnectionAttempt request, Response response) {
            results.add(request.getUrl());
            request.setListener(new WebSocketListener() { });
            request.cancel();
        }

        @Override
        public void onFailure() {
            results.add("failed");
        }
    };

    /**
     * "/" answers; "/slow" answers after a while and counts its open links; any other path is not found. The
     * racer's weights are kept under a hidden pref key (""), which other values share: they start empty here.
     */
    @Before
    public void setUp() throws Exception {
        lanvaRo.PrefUtil.putAndCommitKey(com.appsflyer.AppGlobals.getContext(), "", "");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().equals("/")) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() { });
                }
                if (request.getPath().equals("/slow")) {
                    Thread.sleep(500);
                    slowServed.countDown();
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            slowOpen.incrementAndGet();
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                            slowOpen.decrementAndGet();
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            slowOpen.decrementAndGet();
                        }
                    });
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString().replaceFirst("^http", "ws");
    }

    private static void await(BooleanSupplier condition) {
        GameTestSupport.await("the condition", 8000, condition);
    }

    @Test
    public void theUrlThatAnswersWinsTheRace() throws Exception {
        // /nowhere gets 404, which fails the upgrade, so only / can win even though it is listed
        // second.
        new RequestRouter().fetch(new String[]{url("/nowhere"), url("/")}, listener);
        await(() -> !results.isEmpty());
        assertEquals(url("/"), results.get(0));
    }

    @Test
    public void noUrlFailsAtOnceAndEveryUrlFailingIsReportedOnce() throws Exception {
        // With no URLs the failure arrives before fetch returns, so no wait is needed.
        new RequestRouter().fetch(new String[0], listener);
        assertEquals("[failed]", results.toString());

        new RequestRouter().fetch(new String[]{url("/nowhere"), url("/gone")}, listener);
        await(() -> results.size() > 1);
        // Idling a further second gives a duplicate report time to arrive; the assertion then
        // proves this race added failed once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("[failed, failed]", results.toString());
    }

    @Test
    public void aNewRaceCancelsTheOldOneSoItsLateWinnerIsNotLeftOpen() throws Exception {
        RequestRouter router = new RequestRouter();
        router.fetch(new String[]{url("/slow")}, listener);
        // This fetch starts while /slow is still sleeping in the dispatcher, so / can be the only
        // result only if the first race is cancelled.
        router.fetch(new String[]{url("/")}, listener);
        await(() -> !results.isEmpty());
        // If /slow was served, its socket may open late; the short sleep and the wait for slowOpen
        // to return to 0 check that the cancelled race did not leave it open.
        if (slowServed.await(1, java.util.concurrent.TimeUnit.SECONDS)) {
            Thread.sleep(300);
            await(() -> slowOpen.get() == 0);
        }
        // Flushes any late callback, so a result from the cancelled race would show up in the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[" + url("/") + "]", results.toString());
    }
}

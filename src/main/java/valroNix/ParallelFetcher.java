/*
 * Opens a connection to every URL at once, and the first socket to open wins. Each opening gets a
 * rank in finishOrder, and the first one also sets winner and reports success. After each
 * callback, finishIfReady decides whether to stop; when it does, it turns ranks into weights,
 * cancels every request but the winner's and saves the weights.
 */
package valroNix;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import androidx.annotation.Nullable;

public class ParallelFetcher extends FetchStrategy {

    private boolean done;
    private int responseCount;
    private int finishCounter = 0;

    @Override
    String getName() {
        return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    }

    ParallelFetcher(RequestRouter router) {
        super(router);
    }

    private void finishIfReady() {
        // done makes the weighting, cancelling and saving happen only once.
        if (done) return;

        int livingCount = 0;
        for (Attempt a : attempts) {
            if (a.request.getState() == ConnectionAttempt.State.gypNOcQ_archery) livingCount++;
        }
        // 当前最慢的请求还在傻等，那么结束
        if ((finished && livingCount <= 1) || livingCount == 0) {
            done = true;
            for (Attempt a : attempts) {
                if (a.finishOrder != 0 && a.finishOrder != attempts.length) {
                    // earlier finishers get a higher weight
                    a.weightEntry.setWeight(2 * attempts.length - a.finishOrder - (responseCount) - 1);
                }

                if (a != winner) {
                    a.request.cancel();
                }
            }
            // 记录权重
            router.saveWeights();
        }
    }

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            for (int i = 0; i < attempts.length; i++) {
                final Attempt attempt = attempts[i];
                // The callback is shared by all attempts, so the opened socket is matched to its
                // attempt by identity.
                if (attempt != null && attempt.request != null && attempt.request == request) {
                    responseCount++;
                    attempt.finishOrder = ++finishCounter;
                    if (!finished) {
                        finished = true;
                        winner = attempt;
                        router.onAttemptSuccess(ParallelFetcher.this, (ConnectionAttempt) request, response);
                    }
                }
            }
            finishIfReady();
        }

        @Override
        public void onClosed(WebSocket request, int code, String reason) {
            finishIfReady();
            // Close and failure callbacks also let the router learn of a race in which every
            // request ended.
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable exception, @Nullable Response response) {
            finishIfReady();
            checkAllFailed();
        }
    };



    @Override
    public void start() {
        super.start();
        for (Attempt attempt : attempts) {
            // super.start has already sorted the attempts, so requests are created in weight
            // order. With no URLs the loop does nothing, and start has already reported failure.
            attempt.request = new ConnectionAttempt(attempt.url, callback);
        }
    }
}

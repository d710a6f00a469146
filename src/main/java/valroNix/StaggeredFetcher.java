/*
 * Opens the URLs one at a time in weight order, with growing gaps timed on a main-looper Handler.
 * The first socket to open wins. It stops further launches, cancels and clears the other attempts,
 * sets its own weight from its launch index, saves the weights and reports success. Close and
 * failure callbacks only run checkAllFailed.
 */
package valroNix;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;

public class StaggeredFetcher extends FetchStrategy {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    StaggeredFetcher(RequestRouter router) {
        super(router);
    }

    private int nextIndex = 0;

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            // Only the first opening counts; later openings, and any after cancel, are ignored.
            if (!finished) {
                finished = true;
                // Removing the pending runnable stops any further URLs from being launched.
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < attempts.length; i++) {
                    Attempt a = attempts[i];
                    if (a != null && a.request != null) {
                        if (a.request == request) {
                            winner = a;
                            if (a.order != 0) {
                                // The first attempt launched (order 0) keeps weight 0; order 1
                                // gives 2 and order 2 gives 5.
                                a.weightEntry.setWeight(a.order*3 - 1);
                            }
                        } else {
                            a.request.cancel();
                            // Losing attempts are cleared from the array, and cancel and
                            // checkAllFailed skip null slots.
                            attempts[i] = null;
                        }
                    }
                }

                // 记录权重
                router.saveWeights();

                router.onAttemptSuccess(StaggeredFetcher.this, (ConnectionAttempt) request, response);
            }
        }

        @Override
        public void onClosed(WebSocket request, int code, String reason) {
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable exception, Response response) {
            checkAllFailed();
        }
    };

    Runnable mRunnable = new Runnable() {
        public void run() {
            // This check also makes an empty array a no-op.
            if (nextIndex > attempts.length-1) return;

            Attempt attempt = attempts[nextIndex];
            attempt.order = nextIndex;
            attempt.request = new ConnectionAttempt(attempt.url, callback);

            // The last index is launched without scheduling another run.
            if (nextIndex >= attempts.length-1) {
                return;
            }
            nextIndex++;
            // The gaps grow: index 1 starts 2 s after index 0, and index 2 starts 3 s after index
            // 1.
            mHandler.postDelayed(mRunnable, (nextIndex + 1) * 1000);
        }
    };

    @Override
    String getName() {
        return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    void cancel() {
        // The pending launch is removed before super.cancel, so no request is created after
        // cancelling.
        mHandler.removeCallbacks(mRunnable);
        super.cancel();
    }

    @Override
    public void start() {
        super.start();
        // The first URL is launched at once on the caller's thread; the later ones run on the main
        // looper.
        mRunnable.run();
    }
}

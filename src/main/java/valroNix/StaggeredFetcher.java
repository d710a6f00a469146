package valroNix;

import Juipg50_archery.JgbWzcR_archery_2;
import Juipg50_archery.ZenmeRix_2;
import Juipg50_archery.LanteNex_2;

import android.os.Handler;
import android.os.Looper;

public class StaggeredFetcher extends FetchStrategy {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    StaggeredFetcher(RequestRouter router) {
        super(router);
    }

    private int nextIndex = 0;

    JgbWzcR_archery_2 callback = new JgbWzcR_archery_2() {
        @Override
        public void pu6jDQw_archery(ZenmeRix_2 request, LanteNex_2 response) {
            if (!finished) {
                finished = true;
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < attempts.length; i++) {
                    Attempt a = attempts[i];
                    if (a != null && a.request != null) {
                        if (a.request == request) {
                            winner = a;
                            if (a.order != 0) {
                                a.weightEntry.setWeight(a.order*3 - 1);
                            }
                        } else {
                            a.request.cancel();
                            attempts[i] = null;
                        }
                    }
                }

                // 记录权重
                router.saveWeights();

                router.onAttemptSuccess(StaggeredFetcher.this, (SyriLio_2) request, response);
            }
        }

        @Override
        public void alteFen(ZenmeRix_2 request, int httpStatusCode, String errorMessage) {
            checkAllFailed();
        }

        @Override
        public void pu6jDQw_archery(ZenmeRix_2 request, Throwable exception, LanteNex_2 response) {
            checkAllFailed();
        }
    };

    Runnable mRunnable = new Runnable() {
        public void run() {
            if (nextIndex > attempts.length-1) return;

            Attempt attempt = attempts[nextIndex];
            attempt.order = nextIndex;
            attempt.request = new SyriLio_2(attempt.url, callback);

            if (nextIndex >= attempts.length-1) {
                return;
            }
            nextIndex++;
            mHandler.postDelayed(mRunnable, (nextIndex + 1) * 1000);
        }
    };

    @Override
    String getName() {
        return pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
    }

    @Override
    public void start() {
        super.start();
        mRunnable.run();
    }
}
